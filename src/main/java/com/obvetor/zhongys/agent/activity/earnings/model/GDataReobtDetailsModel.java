/*
 * Holds a response whose data is a plain list of detail records rather than a total-plus-rows
 * wrapper, so the only count is data.size(). Each record carries partner, merchant, template and
 * serial-number fields, a creditTime string and a single Integer flowRealProfit. All fields are
 * wrapper or reference types bound by field name with no annotations, so an omitted key reads as
 * null. Both classes are Serializable, so the list can be handed on as one object.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import java.io.Serializable;
import java.util.List;

public class GDataReobtDetailsModel implements Serializable{

    /**
     * Integer, so a missing code is null and unboxing it into an int throws NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * Null when the key is missing and empty when the server sends an empty array. Check both
     * before calling data.get(0).
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One detail record. It has no transTime, orderId, cost or tax fields, so such keys in the
     * JSON are dropped by a name-based mapper.
     */
    public static class DataBean implements Serializable{
        private String copartnerCode;
        private String copartnerId;
        /**
         * Null when absent. Unboxing a null level into an int throws NullPointerException.
         */
        private Integer copartnerLevel;
        private String copartnerName;
        /**
         * Raw string with no parsing or fallback, so it may be null.
         */
        private String creditTime;
        /**
         * Integer holds whole amounts only, so 12 is kept while a value such as 12.5 does not fit
         * this field.
         */
        private Integer flowRealProfit;
        /**
         * id is a string, so its exact characters, leading zeros included, are kept.
         */
        private String id;
        private Integer machineType;
        private String merId;
        private String merName;
        /**
         * Template id and name both arrive per record, so no lookup is needed here.
         */
        private String proceedsTemplateId;
        private String proceedsTemplateName;
        private String snCode;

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

        public String getCreditTime() {
            return creditTime;
        }

        public Integer getFlowRealProfit() {
            return flowRealProfit;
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

        public String getProceedsTemplateId() {
            return proceedsTemplateId;
        }

        public String getProceedsTemplateName() {
            return proceedsTemplateName;
        }

        public String getSnCode() {
            return snCode;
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

        public void setCreditTime(String creditTime) {
            this.creditTime = creditTime;
        }

        public void setFlowRealProfit(Integer flowRealProfit) {
            this.flowRealProfit = flowRealProfit;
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

        public void setProceedsTemplateId(String proceedsTemplateId) {
            this.proceedsTemplateId = proceedsTemplateId;
        }

        public void setProceedsTemplateName(String proceedsTemplateName) {
            this.proceedsTemplateName = proceedsTemplateName;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }
    }
}
