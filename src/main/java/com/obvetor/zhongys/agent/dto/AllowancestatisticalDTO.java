/*
 * Maps a statistics reply with three allowance totals onto Java fields through Gson's
 * SerializedName keys, and the code, message and data envelope wraps a single DataDTO. Accessors
 * pass values through unchanged, with no rounding or validation.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Totals of the trading allowance over a period. */
public class AllowancestatisticalDTO {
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

    /**
     * The three sums arrive as JSON numbers and are held as double, so a value such as 0.1 is only
     * a binary approximation; format them for display rather than printing them raw.
     */
    public static class DataDTO {
        /**
         * A missing key leaves 0.0, so an absent total cannot be told apart from a real zero.
         */
        @SerializedName("totalAllowanceRealProfit")
        private double totalAllowanceRealProfit;
        @SerializedName("creditTotalAllowanceRealProfit")
        private double creditTotalAllowanceRealProfit;
        @SerializedName("toBeCreditTotalAllowanceRealProfit")
        private double toBeCreditTotalAllowanceRealProfit;

        public double getTotalAllowanceRealProfit() {
            return totalAllowanceRealProfit;
        }

        public void setTotalAllowanceRealProfit(double totalAllowanceRealProfit) {
            this.totalAllowanceRealProfit = totalAllowanceRealProfit;
        }

        public double getCreditTotalAllowanceRealProfit() {
            return creditTotalAllowanceRealProfit;
        }

        public void setCreditTotalAllowanceRealProfit(double creditTotalAllowanceRealProfit) {
            this.creditTotalAllowanceRealProfit = creditTotalAllowanceRealProfit;
        }

        public double getToBeCreditTotalAllowanceRealProfit() {
            return toBeCreditTotalAllowanceRealProfit;
        }

        public void setToBeCreditTotalAllowanceRealProfit(double toBeCreditTotalAllowanceRealProfit) {
            this.toBeCreditTotalAllowanceRealProfit = toBeCreditTotalAllowanceRealProfit;
        }
    }
}
