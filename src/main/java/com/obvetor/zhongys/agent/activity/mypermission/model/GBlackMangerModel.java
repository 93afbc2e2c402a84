/*
 * Response envelope for a function's blacklist, with a code, a message and a DataBean page of
 * RowsBean partners. Each row keeps its own id and the partner's copartnerId as separate strings,
 * plus code, account, certify status and creation time. Field names differ from BlackMangerModel,
 * for example certifyStatus against certificationStatus and copartnerName against name, so filling
 * one from the other needs an explicit mapping.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the partners on a function's blacklist.
 */
public class GBlackMangerModel implements Serializable {
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so check it before calling getRows().
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * The page: total count and rows.
     */
    public static class DataBean implements Serializable {
        /**
         * total is held apart from rows, and nothing makes it equal rows.size().
         */
        private int total;
        /**
         * May be null, so check it before iterating.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * One blacklisted partner; certifyStatus 0 = not certified.
         */
        public static class RowsBean implements Serializable {
            /**
             * The row id and the partner id are both kept, so use the one the target request
             * expects.
             */
            private String id;
            private String copartnerId;
            private String copartnerName;
            private String copartnerCode;
            private String account;
            /**
             * Primitive int, so an absent value reads as 0 and cannot be told apart from the
             * not-certified state given above.
             */
            private int certifyStatus;
            /**
             * Kept as text, with no date parsing here.
             */
            private String createTime;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public void setCopartnerCode(String copartnerCode) {
                this.copartnerCode = copartnerCode;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public int getCertifyStatus() {
                return certifyStatus;
            }

            public void setCertifyStatus(int certifyStatus) {
                this.certifyStatus = certifyStatus;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
