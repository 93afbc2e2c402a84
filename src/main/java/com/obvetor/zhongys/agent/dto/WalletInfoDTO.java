/*
 * Holds a wallet-detail JSON response in the same code, message and data envelope as the other
 * DTOs here. Data describes the withdrawable balance, the withdrawal fee and its lower and upper
 * limits, the bound bank card, an acceptance time window and several integer status codes. Gson
 * writes the fields directly by reflection using the @SerializedName keys. Neither class
 * implements Serializable, so writing an instance with ObjectOutputStream throws
 * NotSerializableException.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class WalletInfoDTO {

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

    /**
     * Money values are doubles, so a JSON value such as 0.1 is stored as the nearest binary
     * fraction and sums can drift slightly; for example 0.1 + 0.2 gives 0.30000000000000004, so
     * display code has to round to the needed decimals.
     */
    public static class DataDTO {

        /**
         * A missing key leaves 0.0, which reads the same as a zero balance.
         */
        @SerializedName("ableExtractCash")
        private double ableExtractCash;
        @SerializedName("acceptanceEndTime")
        private String acceptanceEndTime;
        /**
         * This annotation binds to acceptanceStartTime despite the blank line, because a Java
         * annotation applies to the next declaration; both window times stay raw strings.
         */
        @SerializedName("acceptanceStartTime")

        private String acceptanceStartTime;
        /**
         * The card number is a String, so leading zeros and long digit runs survive unchanged
         * where a numeric type would drop or round them.
         */
        @SerializedName("bankCardNo")
        private String bankCardNo;
        @SerializedName("bankIconUrl")
        private String bankIconUrl;
        @SerializedName("bankName")
        private String bankName;
        @SerializedName("cardHolderName")
        private String cardHolderName;
        @SerializedName("dayType")
        private int dayType;
        @SerializedName("extractCashFee")
        private double extractCashFee;
        /**
         * The lower and upper limits are independent values; nothing here checks that lower does
         * not exceed upper or that ableExtractCash falls between them.
         */
        @SerializedName("extractCashLowerLimit")
        private double extractCashLowerLimit;
        @SerializedName("extractCashUpperLimit")
        private double extractCashUpperLimit;
        /**
         * An int, not a boolean: Gson accepts a number such as 0 or 1 here, but a JSON true or
         * false makes parsing throw a JsonSyntaxException.
         */
        @SerializedName("isSettlementCard")
        private int isSettlementCard;
        @SerializedName("nature")
        private int nature;
        @SerializedName("paymentChannel")
        private int paymentChannel;
        @SerializedName("signStatus")
        private int signStatus;
        @SerializedName("status")
        private int status;

        public double getAbleExtractCash() {
            return ableExtractCash;
        }

        public String getAcceptanceEndTime() {
            return acceptanceEndTime;
        }

        public String getAcceptanceStartTime() {
            return acceptanceStartTime;
        }

        public String getBankCardNo() {
            return bankCardNo;
        }

        public String getBankIconUrl() {
            return bankIconUrl;
        }

        public String getBankName() {
            return bankName;
        }

        public String getCardHolderName() {
            return cardHolderName;
        }

        public int getDayType() {
            return dayType;
        }

        public double getExtractCashFee() {
            return extractCashFee;
        }

        public double getExtractCashLowerLimit() {
            return extractCashLowerLimit;
        }

        public double getExtractCashUpperLimit() {
            return extractCashUpperLimit;
        }

        public int getIsSettlementCard() {
            return isSettlementCard;
        }

        public int getNature() {
            return nature;
        }

        public int getPaymentChannel() {
            return paymentChannel;
        }

        public int getSignStatus() {
            return signStatus;
        }

        public int getStatus() {
            return status;
        }

        public void setAbleExtractCash(double ableExtractCash) {
            this.ableExtractCash = ableExtractCash;
        }

        public void setAcceptanceEndTime(String acceptanceEndTime) {
            this.acceptanceEndTime = acceptanceEndTime;
        }

        public void setAcceptanceStartTime(String acceptanceStartTime) {
            this.acceptanceStartTime = acceptanceStartTime;
        }

        public void setBankCardNo(String bankCardNo) {
            this.bankCardNo = bankCardNo;
        }

        public void setBankIconUrl(String bankIconUrl) {
            this.bankIconUrl = bankIconUrl;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public void setCardHolderName(String cardHolderName) {
            this.cardHolderName = cardHolderName;
        }

        public void setDayType(int dayType) {
            this.dayType = dayType;
        }

        public void setExtractCashFee(double extractCashFee) {
            this.extractCashFee = extractCashFee;
        }

        public void setExtractCashLowerLimit(double extractCashLowerLimit) {
            this.extractCashLowerLimit = extractCashLowerLimit;
        }

        public void setExtractCashUpperLimit(double extractCashUpperLimit) {
            this.extractCashUpperLimit = extractCashUpperLimit;
        }

        public void setIsSettlementCard(int isSettlementCard) {
            this.isSettlementCard = isSettlementCard;
        }

        public void setNature(int nature) {
            this.nature = nature;
        }

        public void setPaymentChannel(int paymentChannel) {
            this.paymentChannel = paymentChannel;
        }

        public void setSignStatus(int signStatus) {
            this.signStatus = signStatus;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
