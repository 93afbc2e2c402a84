/*
 * Same paged transaction-row shape as TradingDTO, with identical JSON keys and Serializable at
 * every level. Here, though, merCappingFee, transAmount and transRealProfit are doubles, so
 * callers get numbers they can compare or add directly. It has no transRealProfitSum field, so
 * Gson skips that key if the response carries it. Gson sets fields by reflection, so the getters
 * and setters matter only to application code.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Without a declared serialVersionUID the runtime computes one from the class structure. Any field
 * change therefore breaks loading of objects serialized before it.
 */
public class TradingListDTO implements Serializable {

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
     * Serializable here and in RowsDTO because Java serialization walks into every non-transient
     * field. A non-serializable nested type would make writing the outer object throw
     * NotSerializableException.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("total")
        private int total;
        /**
         * rows is null when absent. Gson's ArrayList keeps it serializable; a list set by hand
         * must be serializable as well.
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
             * The int codes in a row default to 0 when their keys are missing or null.
             */
            @SerializedName("isflagProceedsMonth")
            private int isflagProceedsMonth;
            @SerializedName("machineType")
            private int machineType;
            /**
             * As a double, merCappingFee accepts a JSON number or a numeric string such as "3.5",
             * and a missing key gives 0.0. Text that does not parse as a number makes Gson throw,
             * and the whole response fails to load.
             */
            @SerializedName("merCappingFee")
            private double merCappingFee;
            @SerializedName("merName")
            private String merName;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("payType")
            private int payType;
            @SerializedName("proceedsCalculationType")
            private int proceedsCalculationType;
            /**
             * proceedsCreditDate and transTime remain raw strings; no date parsing happens here.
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
            /**
             * Doubles use binary fractions, so a transAmount of 0.1 added to 0.2 gives
             * 0.30000000000000004, and 12.50 is held as 12.5. Display or exact totals therefore
             * need rounding or BigDecimal.
             */
            @SerializedName("transAmount")
            private double transAmount;
            @SerializedName("transRealProfit")
            private double transRealProfit;
            @SerializedName("transTime")
            private String transTime;

            public int getIsflagProceedsMonth() {
                return isflagProceedsMonth;
            }

            public int getMachineType() {
                return machineType;
            }

            public double getMerCappingFee() {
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

            public double getTransAmount() {
                return transAmount;
            }

            public double getTransRealProfit() {
                return transRealProfit;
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

            public void setMerCappingFee(double merCappingFee) {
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

            public void setTransAmount(double transAmount) {
                this.transAmount = transAmount;
            }

            public void setTransRealProfit(double transRealProfit) {
                this.transRealProfit = transRealProfit;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
