/*
 * Holds one page of per-transaction withdrawal fee and profit records, wrapped in the code,
 * message and data envelope with a rows list and a total. Each row ties a device serial code and
 * merchant name to an order, a transaction amount and time, fee figures, a proceeds template and
 * withdrawal credit fields. Amounts here are Strings, not doubles, so Gson keeps the literal text
 * of each JSON value and callers must parse it before doing arithmetic. Every level implements
 * Serializable, so a parsed page can go through Java serialization while its rows list is
 * serializable.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WithdrawalfeeDTO implements Serializable{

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

    public static class DataDTO implements Serializable{

        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * total is taken as sent and is independent of rows.size(); nothing here checks that the
         * two agree.
         */
        @SerializedName("total")
        private int total;

        /**
         * Returns the stored list itself, so caller edits change this page; an absent key leaves
         * it null and an empty array gives an empty list.
         */
        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * The int fields accept a quoted JSON number, so "1" is parsed as 1, but a value such as
         * "yes" or 1.5 makes Gson throw a JsonSyntaxException for the whole page.
         */
        public static class RowsDTO implements Serializable {

            /**
             * Kept as text: a JSON number 3.50 arrives as "3.50" with its trailing zero. Parsing
             * it with new BigDecimal keeps both decimals, while Double.parseDouble gives 3.5.
             */
            @SerializedName("extractionFee")
            private String extractionFee;
            /**
             * An int, not a boolean, so any integer arrives unchanged and a JSON true or false
             * makes parsing fail.
             */
            @SerializedName("isflagWithdrawalMonth")
            private int isflagWithdrawalMonth;
            @SerializedName("machineType")
            private int machineType;
            @SerializedName("merCappingFee")
            private String merCappingFee;
            @SerializedName("merName")
            private String merName;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("payType")
            private int payType;
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("proceedsTemplateName")
            private String proceedsTemplateName;
            /**
             * The serial code is a String, so leading zeros and long digit runs are kept exactly.
             */
            @SerializedName("snCode")
            private String snCode;
            /**
             * Transaction amount as text; a JSON 100 arrives as "100" and a JSON 100.00 as
             * "100.00", so string comparison of two amounts is unreliable without parsing first.
             */
            @SerializedName("transAmount")
            private String transAmount;
            @SerializedName("transTime")
            private String transTime;
            @SerializedName("withdrawalCalculationType")
            private int withdrawalCalculationType;
            /**
             * The credit date stays the raw JSON string; no date parsing or time zone handling
             * happens here.
             */
            @SerializedName("withdrawalCreditDate")
            private String withdrawalCreditDate;
            @SerializedName("withdrawalCreditStatus")
            private int withdrawalCreditStatus;
            /**
             * withdrawalRealProfit and withdrawalRealProfitSum are separate strings; the sum is
             * not computed from the rows, and nothing here checks that the two agree.
             */
            @SerializedName("withdrawalRealProfit")
            private String withdrawalRealProfit;
            @SerializedName("withdrawalRealProfitSum")
            private String withdrawalRealProfitSum;

            public String getExtractionFee() {
                return extractionFee;
            }

            public int getIsflagWithdrawalMonth() {
                return isflagWithdrawalMonth;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getMerCappingFee() {
                return merCappingFee;
            }

            public String getMerName() {
                return merName;
            }

            public String getOrderId() {
                return orderId;
            }

            public int getPayType() {
                return payType;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getTransAmount() {
                return transAmount;
            }

            public String getTransTime() {
                return transTime;
            }

            public int getWithdrawalCalculationType() {
                return withdrawalCalculationType;
            }

            public String getWithdrawalCreditDate() {
                return withdrawalCreditDate;
            }

            public int getWithdrawalCreditStatus() {
                return withdrawalCreditStatus;
            }

            public String getWithdrawalRealProfit() {
                return withdrawalRealProfit;
            }

            public String getWithdrawalRealProfitSum() {
                return withdrawalRealProfitSum;
            }

            public void setExtractionFee(String extractionFee) {
                this.extractionFee = extractionFee;
            }

            public void setIsflagWithdrawalMonth(int isflagWithdrawalMonth) {
                this.isflagWithdrawalMonth = isflagWithdrawalMonth;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMerCappingFee(String merCappingFee) {
                this.merCappingFee = merCappingFee;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }

            public void setWithdrawalCalculationType(int withdrawalCalculationType) {
                this.withdrawalCalculationType = withdrawalCalculationType;
            }

            public void setWithdrawalCreditDate(String withdrawalCreditDate) {
                this.withdrawalCreditDate = withdrawalCreditDate;
            }

            public void setWithdrawalCreditStatus(int withdrawalCreditStatus) {
                this.withdrawalCreditStatus = withdrawalCreditStatus;
            }

            public void setWithdrawalRealProfit(String withdrawalRealProfit) {
                this.withdrawalRealProfit = withdrawalRealProfit;
            }

            public void setWithdrawalRealProfitSum(String withdrawalRealProfitSum) {
                this.withdrawalRealProfitSum = withdrawalRealProfitSum;
            }
        }
    }
}
