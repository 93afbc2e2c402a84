/*
 * Holds a response for one freeze record: code and message at the top and a single DataDTO, not a
 * list. Both classes implement Serializable, so the record can be written as one object graph.
 * code, freezingSources and frozenState are Integer and stay null when unset, unlike the int
 * versions in the list rows. Amounts are double and read 0.0 when unset.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class FreezeDetailsDTO implements Serializable {

    /**
     * Integer, so comparing getCode() with an int unboxes it and throws NullPointerException when
     * it is null; check for null first.
     */
    private Integer code;
    private DataDTO data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO implements Serializable {

        private String createTime;
        /**
         * Each numeric code sits next to a Txt field holding its text; both are stored as
         * received, and nothing here keeps them in step.
         */
        private Integer freezingSources;
        private String freezingSourcesId;
        private String freezingSourcesTxt;
        private Integer frozenState;
        private String frozenStateTxt;
        /**
         * id, serialNo and freezingSourcesId are text and stay null until set.
         */
        private String id;
        /**
         * Amounts are double, so e.g. 0.1 + 0.2 gives 0.30000000000000004; round or use BigDecimal
         * before showing sums.
         */
        private double preFrozenAmount;
        private String remarks;
        private String serialNo;
        private double transAmount;

        public String getCreateTime() {
            return createTime;
        }

        public Integer getFreezingSources() {
            return freezingSources;
        }

        public String getFreezingSourcesId() {
            return freezingSourcesId;
        }

        public String getFreezingSourcesTxt() {
            return freezingSourcesTxt;
        }

        /**
         * May return null; unboxing it into an int without a check throws NullPointerException.
         */
        public Integer getFrozenState() {
            return frozenState;
        }

        public String getFrozenStateTxt() {
            return frozenStateTxt;
        }

        public String getId() {
            return id;
        }

        public double getPreFrozenAmount() {
            return preFrozenAmount;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public double getTransAmount() {
            return transAmount;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setFreezingSources(Integer freezingSources) {
            this.freezingSources = freezingSources;
        }

        public void setFreezingSourcesId(String freezingSourcesId) {
            this.freezingSourcesId = freezingSourcesId;
        }

        public void setFreezingSourcesTxt(String freezingSourcesTxt) {
            this.freezingSourcesTxt = freezingSourcesTxt;
        }

        public void setFrozenState(Integer frozenState) {
            this.frozenState = frozenState;
        }

        public void setFrozenStateTxt(String frozenStateTxt) {
            this.frozenStateTxt = frozenStateTxt;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setPreFrozenAmount(double preFrozenAmount) {
            this.preFrozenAmount = preFrozenAmount;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }
    }
}
