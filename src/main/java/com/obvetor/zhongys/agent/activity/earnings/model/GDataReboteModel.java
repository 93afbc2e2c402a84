/*
 * Holds a list response of code, message and a data block with a total and rows, where each row
 * carries partner, merchant, order, template and serial-number fields. Rows also carry several
 * money amounts, a tax rate and four time strings. No field has @SerializedName, so a
 * reflection-based JSON mapper binds each key to the field of the same name, and renaming a field
 * changes the key it reads. Every field is a wrapper or reference type, so any key the server
 * omits comes out null rather than 0. The nested classes are Serializable along with the outer
 * one, so the whole graph can be passed as one object.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import java.io.Serializable;
import java.util.List;

public class GDataReboteModel implements Serializable{

    private Integer code;
    private DataBean data;
    private String message;

    /**
     * Returns the Integer as stored. Assigning it to an int unboxes it and throws
     * NullPointerException when the response had no code.
     */
    public Integer getCode() {
        return code;
    }

    /**
     * Null when the response carried no data block.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * total is kept apart from rows and is never checked against rows.size().
     */
    public static class DataBean implements Serializable{
        private Integer total;
        /**
         * Null rather than empty when the key is missing.
         */
        private List<RowsBean> rows;

        public Integer getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One row. Every numeric field is a wrapper, so null marks a value the server left out,
         * distinct from a real 0 or 0.0.
         */
        public static class RowsBean implements Serializable{
            /**
             * Amounts are Double. Reading one into a double unboxes it, so a null here throws
             * NullPointerException unless checked first.
             */
            private Double cashBackAmount;
            private String copartnerCode;
            private String copartnerId;
            /**
             * Integer level, null when absent. Unboxing it for a comparison such as level > 1
             * throws on null.
             */
            private Integer copartnerLevel;
            private String copartnerName;
            /**
             * createTime, creditTime, transTime and updateTime are unparsed strings, so any
             * ordering or date arithmetic needs parsing by the caller.
             */
            private String createTime;
            private String creditTime;
            /**
             * flowCost, flowOriginalProfit and flowRealProfit arrive as separate values. Nothing
             * here derives one from the others, so each is stored exactly as sent.
             */
            private Double flowCost;
            private Double flowOriginalProfit;
            private Double flowRealProfit;
            /**
             * Integer, so it takes whole numbers only, unlike the Double amounts beside it.
             */
            private Integer flowTaxFee;
            /**
             * id and orderId are strings, so leading zeros and long digit runs survive unchanged.
             */
            private String id;
            private Integer machineType;
            private String merId;
            private String merName;
            private String orderId;
            /**
             * Both the template id and its name arrive in each row, so no lookup is done here to
             * get the name.
             */
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            private String snCode;
            /**
             * Whole-number Integer, stored with no scaling. A rate sent as 6 stays 6.
             */
            private Integer taxRate;
            private String transTime;
            private String updateTime;

            public Double getCashBackAmount() {
                return cashBackAmount;
            }

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public Integer getCopartnerLevel() {
                return copartnerLevel;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreditTime() {
                return creditTime;
            }

            public Double getFlowCost() {
                return flowCost;
            }

            public Double getFlowOriginalProfit() {
                return flowOriginalProfit;
            }

            public Double getFlowRealProfit() {
                return flowRealProfit;
            }

            public Integer getFlowTaxFee() {
                return flowTaxFee;
            }

            public String getId() {
                return id;
            }

            public Integer getMachineType() {
                return machineType;
            }

            public String getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getOrderId() {
                return orderId;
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

            public Integer getTaxRate() {
                return taxRate;
            }

            public String getTransTime() {
                return transTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCashBackAmount(Double cashBackAmount) {
                this.cashBackAmount = cashBackAmount;
            }

            public void setCopartnerCode(String copartnerCode) {
                this.copartnerCode = copartnerCode;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerLevel(Integer copartnerLevel) {
                this.copartnerLevel = copartnerLevel;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreditTime(String creditTime) {
                this.creditTime = creditTime;
            }

            public void setFlowCost(Double flowCost) {
                this.flowCost = flowCost;
            }

            public void setFlowOriginalProfit(Double flowOriginalProfit) {
                this.flowOriginalProfit = flowOriginalProfit;
            }

            public void setFlowRealProfit(Double flowRealProfit) {
                this.flowRealProfit = flowRealProfit;
            }

            public void setFlowTaxFee(Integer flowTaxFee) {
                this.flowTaxFee = flowTaxFee;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMachineType(Integer machineType) {
                this.machineType = machineType;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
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

            public void setTaxRate(Integer taxRate) {
                this.taxRate = taxRate;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
