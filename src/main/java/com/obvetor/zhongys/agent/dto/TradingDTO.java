/*
 * Gson mapping for a paged list of transaction rows, each a flat record with merchant name, order
 * id, serial code, pay type, amounts, profit figures and proceeds-credit status. All three levels
 * implement Serializable, so a parsed response can be written and read back through Java object
 * serialization. It mirrors TradingListDTO key for key, except that the monetary fields are
 * strings here and it adds transRealProfitSum. Choosing one class or the other decides whether
 * those values keep their exact text or become doubles.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Any field change
 * then makes previously serialized copies fail to load with InvalidClassException.
 */
public class TradingDTO implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * DataDTO must itself be Serializable because it is a field of the outer class; otherwise
     * writing a TradingDTO throws NotSerializableException. The same holds for RowsDTO inside the
     * rows list.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("total")
        private int total;
        /**
         * List is an interface and not Serializable by type. Serialization works because Gson
         * fills the field with an ArrayList, which is serializable; a list set by hand must be
         * serializable too.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO implements Serializable {

            /**
             * isflagProceedsMonth, machineType, payType, proceedsCalculationType and
             * proceedsCreditStatus are int codes read as sent; a missing or null key gives 0.
             */
            @SerializedName("isflagProceedsMonth")
            private int isflagProceedsMonth;
            @SerializedName("machineType")
            private int machineType;
            /**
             * merCappingFee, transAmount, transRealProfit and transRealProfitSum are strings. Gson
             * accepts a JSON string or number here and keeps the digits, so a server value of
             * 12.50 reads as "12.50", while TradingListDTO's double would hold 12.5.
             */
            @SerializedName("merCappingFee")
            private String merCappingFee;
            @SerializedName("merName")
            private String merName;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("payType")
            private int payType;
            @SerializedName("proceedsCalculationType")
            private int proceedsCalculationType;
            /**
             * proceedsCreditDate is an unparsed string, like transTime below.
             */
            @SerializedName("proceedsCreditDate")
            private String proceedsCreditDate;
            @SerializedName("proceedsCreditStatus")
            private int proceedsCreditStatus;
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("proceedsTemplateName")
            private String proceedsTemplateName;
            @SerializedName("snCode")
            private String snCode;
            @SerializedName("transAmount")
            private String transAmount;
            @SerializedName("transRealProfit")
            private String transRealProfit;
            /**
             * transRealProfitSum is the one key absent from TradingListDTO. Nothing here computes
             * it from transRealProfit; it is only what the server sends.
             */
            @SerializedName("transRealProfitSum")
            private String transRealProfitSum;
            /**
             * transTime stays as text, so any ordering or date math must parse it first.
             */
            @SerializedName("transTime")
            private String transTime;

            public int getIsflagProceedsMonth() {
                return isflagProceedsMonth;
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

            public int getProceedsCalculationType() {
                return proceedsCalculationType;
            }

            public String getProceedsCreditDate() {
                return proceedsCreditDate;
            }

            public int getProceedsCreditStatus() {
                return proceedsCreditStatus;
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

            public String getTransRealProfit() {
                return transRealProfit;
            }

            public String getTransRealProfitSum() {
                return transRealProfitSum;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setIsflagProceedsMonth(int isflagProceedsMonth) {
                this.isflagProceedsMonth = isflagProceedsMonth;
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

            public void setProceedsCalculationType(int proceedsCalculationType) {
                this.proceedsCalculationType = proceedsCalculationType;
            }

            public void setProceedsCreditDate(String proceedsCreditDate) {
                this.proceedsCreditDate = proceedsCreditDate;
            }

            public void setProceedsCreditStatus(int proceedsCreditStatus) {
                this.proceedsCreditStatus = proceedsCreditStatus;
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

            public void setTransRealProfit(String transRealProfit) {
                this.transRealProfit = transRealProfit;
            }

            public void setTransRealProfitSum(String transRealProfitSum) {
                this.transRealProfitSum = transRealProfitSum;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
