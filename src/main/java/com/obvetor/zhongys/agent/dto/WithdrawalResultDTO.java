/*
 * Holds the JSON response to a withdrawal request, wrapped in the usual code, message and data
 * envelope. Data carries bank code, name and number, the applied, fee and real amounts, an
 * extractCash string, an id, a serial number and integer nature and status codes. Gson fills the
 * fields through their @SerializedName keys. Neither class implements Serializable.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class WithdrawalResultDTO {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        @SerializedName("bankCode")
        private String bankCode;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("bankNo")
        private String bankNo;
        /**
         * A String while the related amounts are doubles, so a JSON number here keeps its literal
         * text: 100.00 arrives as "100.00", not 100.0.
         */
        @SerializedName("extractCash")
        private String extractCash;
        /**
         * The applied, fee and real amounts are three separate values; nothing here computes or
         * checks that real equals applied minus fee, so with 100.0 applied and 2.0 fee the real
         * field holds whatever the server sent.
         */
        @SerializedName("extractCashApplyAmount")
        private double extractCashApplyAmount;
        @SerializedName("extractCashFee")
        private double extractCashFee;
        @SerializedName("extractCashRealAmount")
        private double extractCashRealAmount;
        @SerializedName("id")
        private String id;
        @SerializedName("nature")
        private int nature;
        @SerializedName("serialNo")
        private String serialNo;
        /**
         * nature and status read 0 when their keys are absent, so a real 0 cannot be told apart
         * from a missing key.
         */
        @SerializedName("status")
        private int status;

        public String getBankCode() {
            return bankCode;
        }

        public String getBankName() {
            return bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public String getExtractCash() {
            return extractCash;
        }

        public double getExtractCashApplyAmount() {
            return extractCashApplyAmount;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public double getExtractCashRealAmount() {
            return extractCashRealAmount;
        }

        public String getId() {
            return id;
        }

        public int getNature() {
            return nature;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public int getStatus() {
            return status;
        }

        public void setBankCode(String bankCode) {
            this.bankCode = bankCode;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        public void setExtractCash(String extractCash) {
            this.extractCash = extractCash;
        }

        public void setExtractCashApplyAmount(double extractCashApplyAmount) {
            this.extractCashApplyAmount = extractCashApplyAmount;
        }

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public void setExtractCashRealAmount(double extractCashRealAmount) {
            this.extractCashRealAmount = extractCashRealAmount;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
