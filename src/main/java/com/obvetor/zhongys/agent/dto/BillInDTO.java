/*
 * Maps a reply with two ledger sums, the credited amount and the paid-out amount, wrapped in the
 * usual code, message and data envelope and bound by SerializedName keys.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Credited and paid-out sums of a wallet ledger. */
public class BillInDTO {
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
     * Both amounts are doubles that default to 0.0 when a key is missing. Neither is derived from
     * the other, and nothing here sums or nets them.
     */
    public static class DataDTO {
        @SerializedName("creditAmount")
        private double creditAmount;
        @SerializedName("payOutAmount")
        private double payOutAmount;

        public double getCreditAmount() {
            return creditAmount;
        }

        public void setCreditAmount(double creditAmount) {
            this.creditAmount = creditAmount;
        }

        public double getPayOutAmount() {
            return payOutAmount;
        }

        public void setPayOutAmount(double payOutAmount) {
            this.payOutAmount = payOutAmount;
        }
    }
}
