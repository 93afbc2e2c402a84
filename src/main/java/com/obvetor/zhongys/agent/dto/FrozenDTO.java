/*
 * Maps one page of frozen merchant funds: the envelope holds a DataDTO with a total and a list of
 * RowsDTO. The envelope, page and row types all implement Serializable, so a whole page can be
 * written with Java serialization when its list instance is serializable. No annotations bind the
 * fields, so any mapping to reply keys rests on the field names. Each row has the same fields as
 * the flat frozen record type.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the frozen merchant funds (one row per frozen record).
 */
public class FrozenDTO implements Serializable {
    private int code;
    private String message;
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
     * The page: total count and rows.
     */
    public static class DataDTO implements Serializable {
        /**
         * Held apart from rows and never checked against rows.size(); a reply with total 0 and a
         * non-empty list keeps both values as sent.
         */
        private int total;
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * One frozen record: auditStatus 0 to be submitted, 1 in review, 2 passed, 3 refused; frozenMode 0-3.
         */
        public static class RowsDTO implements Serializable {
            /**
             * auditId and merId are strings kept as sent, and they may be null when the reply
             * omits them.
             */
            private String auditId;
            private String merId;
            private String merInfo;
            /**
             * A primitive int, so an unset status reads 0 and looks like the first documented
             * state rather than a missing one.
             */
            private int auditStatus;
            /**
             * frozenMode is the int used for branching and frozenModeName is its text. The two are
             * stored independently and are not checked against each other.
             */
            private int frozenMode;
            private String frozenModeName;
            private String frozenReason;
            private String issueRemark;
            /**
             * addDate is kept as the raw string sent, so sorting or date math needs to parse it
             * first.
             */
            private String addDate;

            public String getAuditId() {
                return auditId;
            }

            public void setAuditId(String auditId) {
                this.auditId = auditId;
            }

            public String getMerId() {
                return merId;
            }

            public void setMerId(String merId) {
                this.merId = merId;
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

            public String getFrozenModeName() {
                return frozenModeName;
            }

            public void setFrozenModeName(String frozenModeName) {
                this.frozenModeName = frozenModeName;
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
}
