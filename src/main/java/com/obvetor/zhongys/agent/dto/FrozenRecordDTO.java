/*
 * Holds the history of one frozen record inside a response envelope whose data is a list of steps,
 * each with its status, reasons, remark, submitter, times and attached images. A caller walks
 * getData() and reads auditStatus to decide how to show each step. The list and each step's imgVOS
 * are null when unset, not empty. Every class down to the image implements Serializable, which
 * Java serialization needs for the whole graph.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The history of a frozen record: the applications and audits.
 */
public class FrozenRecordDTO implements Serializable {
    private int code;
    private String message;
    /**
     * Steps keep the order they were given; nothing here sorts them by time.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One step: auditStatus 0 frozen, 1 submitted, 2 remark, other = audited.
     */
    public static class DataDTO implements Serializable {
        /**
         * A missing status reads as 0, the same value as the frozen step, since an int has no
         * null.
         */
        private int auditStatus;
        private String frozenReason;
        private String issueRemark;
        private String remark;
        private String submitBy;
        /**
         * submitTime and auditTime stay as received strings, and text order matches time order
         * only for fixed-width formats, so parse them before comparing them as dates.
         */
        private String submitTime;
        private String auditTime;
        /**
         * Null when no images were set, so loops must check for null as well as for size zero.
         */
        private List<ImgVOSDTO> imgVOS;

        public int getAuditStatus() {
            return auditStatus;
        }

        public void setAuditStatus(int auditStatus) {
            this.auditStatus = auditStatus;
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

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSubmitBy() {
            return submitBy;
        }

        public void setSubmitBy(String submitBy) {
            this.submitBy = submitBy;
        }

        public String getSubmitTime() {
            return submitTime;
        }

        public void setSubmitTime(String submitTime) {
            this.submitTime = submitTime;
        }

        public String getAuditTime() {
            return auditTime;
        }

        public void setAuditTime(String auditTime) {
            this.auditTime = auditTime;
        }

        public List<ImgVOSDTO> getImgVOS() {
            return imgVOS;
        }

        public void setImgVOS(List<ImgVOSDTO> imgVOS) {
            this.imgVOS = imgVOS;
        }

        /**
         * A proof image.
         */
        public static class ImgVOSDTO implements Serializable {
            /**
             * type is free text; nothing here ties it to a known set of values.
             */
            private String type;
            private String url;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
