/*
 * Carries two arrears sums, the amount still to be deducted and the amount already deducted, in a
 * Gson-mapped response with code and message. An absent key leaves its sum at 0.0.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Arrears sums: to be deducted and deducted. */
public class GArrearsDetailsModel {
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
        @SerializedName("amountToBePaid")
        private double amountToBePaid;
        @SerializedName("amountPaid")
        private double amountPaid;

        public double getAmountToBePaid() {
            return amountToBePaid;
        }

        public void setAmountToBePaid(double amountToBePaid) {
            this.amountToBePaid = amountToBePaid;
        }

        public double getAmountPaid() {
            return amountPaid;
        }

        public void setAmountPaid(double amountPaid) {
            this.amountPaid = amountPaid;
        }
    }
}
