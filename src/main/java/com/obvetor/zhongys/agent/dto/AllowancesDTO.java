/*
 * Mirrors a Gson response envelope: code, message and a data block holding a total count and a
 * list of rows. Each RowsDTO is one flat record with snCode, orderId, merName, amounts, credit
 * status and date, template id and name, and several int type codes. The total is set
 * independently, so nothing here ties it to rows.size(); a page of 20 rows may come with a total
 * of 135.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class AllowancesDTO implements Serializable {
    /**
     * Stays 0 when the key is missing, so a missing code and a code of 0 look the same.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the response has no data key or sends null, so check it before calling getRows.
     */
    @SerializedName("data")
    private DataDTO data;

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

    public static class DataDTO implements Serializable {
        @SerializedName("total")
        private int total;
        /**
         * Null when the key is absent rather than an empty list; an empty JSON array yields an
         * empty list.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;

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
         * Every field is a primitive or a String, so a record missing a numeric key reads as 0 or
         * 0.0 instead of failing.
         */
        public static class RowsDTO implements Serializable {
            @SerializedName("calculationType")
            private int calculationType;
            @SerializedName("snCode")
            private String snCode;
            /**
             * An int, not a boolean; any value the payload carries is kept as is, so callers
             * decide which numbers count as set.
             */
            @SerializedName("isflagAllowanceMonth")
            private int isflagAllowanceMonth;
            @SerializedName("machineType")
            private int machineType;
            /**
             * Kept as the raw string from the payload; sorting rows by time needs parsing, because
             * string order matches time order only for fixed-width formats such as yyyy-MM-dd
             * HH:mm:ss.
             */
            @SerializedName("transTime")
            private String transTime;
            @SerializedName("orderId")
            private String orderId;
            @SerializedName("payType")
            private int payType;
            @SerializedName("merName")
            private String merName;
            /**
             * Amounts here are doubles, and adding 0.1 and 0.2 gives 0.30000000000000004, so round
             * or format when summing rows for display.
             */
            @SerializedName("transAmount")
            private double transAmount;
            /**
             * Held independently of transAmount; nothing here derives one from the other.
             */
            @SerializedName("allowanceRealProfit")
            private double allowanceRealProfit;
            /**
             * Paired with creditDate below; a row can carry a status while creditDate is null.
             */
            @SerializedName("creditStatus")
            private int creditStatus;
            @SerializedName("merCappingFee")
            private double merCappingFee;
            @SerializedName("creditDate")
            private String creditDate;
            @SerializedName("proceedsTemplateName")
            private String proceedsTemplateName;
            /**
             * Template id and name arrive as two separate strings, and nothing here keeps them
             * consistent.
             */
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;

            /**
             * Every accessor in this class returns or stores the field directly, without
             * conversion or defaulting.
             */
            public double getAllowanceRealProfit() {
                return allowanceRealProfit;
            }

            public int getCalculationType() {
                return calculationType;
            }

            public String getCreditDate() {
                return creditDate;
            }

            public int getCreditStatus() {
                return creditStatus;
            }

            public int getIsflagAllowanceMonth() {
                return isflagAllowanceMonth;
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

            public String getTransTime() {
                return transTime;
            }

            public void setAllowanceRealProfit(double allowanceRealProfit) {
                this.allowanceRealProfit = allowanceRealProfit;
            }

            public void setCalculationType(int calculationType) {
                this.calculationType = calculationType;
            }

            public void setCreditDate(String creditDate) {
                this.creditDate = creditDate;
            }

            public void setCreditStatus(int creditStatus) {
                this.creditStatus = creditStatus;
            }

            public void setIsflagAllowanceMonth(int isflagAllowanceMonth) {
                this.isflagAllowanceMonth = isflagAllowanceMonth;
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

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
