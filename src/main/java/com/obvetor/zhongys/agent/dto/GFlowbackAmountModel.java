/*
 * Carries three flow-fee cashback totals in a Gson-mapped response: the total, the part already
 * credited and the part still to be credited. Each field is read from the JSON key in its
 * @SerializedName, and an absent key leaves it at 0.0.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Totals of the flow-fee cashback over a period. */
public class GFlowbackAmountModel {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Nothing here checks that the credited and to-be-credited parts add up to the total; the
         * three are separate values.
         */
        @SerializedName("totalFlowRealProfit")
        private double totalFlowRealProfit;
        /**
         * These sums are doubles and so only approximate, since 0.1 stored as a double is slightly
         * off; rounding to fixed decimals avoids stray digits when they are shown or added.
         */
        @SerializedName("creditTotalFlowRealProfit")
        private double creditTotalFlowRealProfit;
        @SerializedName("toBeCreditTotalFlowRealProfit")
        private double toBeCreditTotalFlowRealProfit;

        public double getTotalFlowRealProfit() {
            return totalFlowRealProfit;
        }

        public void setTotalFlowRealProfit(double totalFlowRealProfit) {
            this.totalFlowRealProfit = totalFlowRealProfit;
        }

        public double getCreditTotalFlowRealProfit() {
            return creditTotalFlowRealProfit;
        }

        public void setCreditTotalFlowRealProfit(double creditTotalFlowRealProfit) {
            this.creditTotalFlowRealProfit = creditTotalFlowRealProfit;
        }

        public double getToBeCreditTotalFlowRealProfit() {
            return toBeCreditTotalFlowRealProfit;
        }

        public void setToBeCreditTotalFlowRealProfit(double toBeCreditTotalFlowRealProfit) {
            this.toBeCreditTotalFlowRealProfit = toBeCreditTotalFlowRealProfit;
        }
    }
}
