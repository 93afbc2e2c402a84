/*
 * Maps a statistics reply with three profit totals, an overall total, a credited total and a
 * to-be-credited total, held in one DataDTO inside the code, message and data envelope. It has the
 * same shape as the allowance statistics type, but its SerializedName keys lack the allowance
 * part, so each type reads only its own reply.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Totals of a profit-share kind over a period. */
public class FenRunstatisticalDTO {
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
     * The doubles default to 0.0 when a key is missing and carry binary rounding, so format them
     * for display rather than comparing them for exact equality.
     */
    public static class DataDTO {
        @SerializedName("totalRealProfit")
        private double totalRealProfit;
        @SerializedName("creditTotalRealProfit")
        private double creditTotalRealProfit;
        @SerializedName("toBeCreditTotalRealProfit")
        private double toBeCreditTotalRealProfit;

        public double getTotalRealProfit() {
            return totalRealProfit;
        }

        public void setTotalRealProfit(double totalRealProfit) {
            this.totalRealProfit = totalRealProfit;
        }

        public double getCreditTotalRealProfit() {
            return creditTotalRealProfit;
        }

        public void setCreditTotalRealProfit(double creditTotalRealProfit) {
            this.creditTotalRealProfit = creditTotalRealProfit;
        }

        public double getToBeCreditTotalRealProfit() {
            return toBeCreditTotalRealProfit;
        }

        public void setToBeCreditTotalRealProfit(double toBeCreditTotalRealProfit) {
            this.toBeCreditTotalRealProfit = toBeCreditTotalRealProfit;
        }
    }
}
