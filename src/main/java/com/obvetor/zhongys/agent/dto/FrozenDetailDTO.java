/*
 * Holds the detail of one frozen record inside a response envelope: code and message describe the
 * call, and data carries the record itself. Readers go through getData() and then the DataDTO
 * getters. data is null whenever nothing has set it, so callers check it before reading any field.
 * The outer and nested classes both implement Serializable, because Java serialization needs every
 * object in the graph to be serializable.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * One frozen record in detail.
 */
public class FrozenDetailDTO implements Serializable {
    private int code;
    private String message;
    /**
     * Null until set; the record's own fields exist only on this nested object, not on the
     * envelope.
     */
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
     * The record.
     */
    public static class DataDTO implements Serializable {
        private String auditId;
        private String merInfo;
        /**
         * auditStatus and frozenMode are plain ints, so an unset value reads as 0, which cannot be
         * told apart from a real 0.
         */
        private int auditStatus;
        private int frozenMode;
        private String frozenReason;
        private String issueRemark;
        /**
         * addDate stays as the text it was given; nothing here parses or checks its format.
         */
        private String addDate;

        public String getAuditId() {
            return auditId;
        }

        public void setAuditId(String auditId) {
            this.auditId = auditId;
        }

        public String getMerInfo() {
            return merInfo;
        }

        public void setMerInfo(String merInfo) {
            this.merInfo = merInfo;
        }

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
        }

        public int getFrozenMode() {
            return frozenMode;
        }

        public void setFrozenMode(int frozenMode) {
            this.frozenMode = frozenMode;
        }

        public String getFrozenReason() {
            return frozenReason;
        }

        public void setFrozenReason(String frozenReason) {
            this.frozenReason = frozenReason;
        }

        public String getIssueRemark() {
            return issueRemark;
        }

        public void setIssueRemark(String issueRemark) {
            this.issueRemark = issueRemark;
        }

        public String getAddDate() {
            return addDate;
        }

        public void setAddDate(String addDate) {
            this.addDate = addDate;
        }
    }
}
