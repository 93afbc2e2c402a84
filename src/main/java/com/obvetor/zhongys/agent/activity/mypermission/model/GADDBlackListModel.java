/*
 * Response envelope for the add-to-blacklist picker. It holds a code and message, then a DataBean
 * page with a total and a list of RowsBean partners. Every nested class is also Serializable,
 * which Java serialization of the whole object requires.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the partners that can be added to a function's blacklist.
 */
public class GADDBlackListModel implements Serializable {
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String message;
    /**
     * Stays null when not filled, so check it before calling getRows().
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
         * total and rows.size() are separate values, and nothing here keeps them equal.
         */
        private int total;
        /**
         * May be null, so callers must check before iterating.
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
         * One partner; id is the partner id sent when adding.
         */
        public static class RowsBean implements Serializable {
            private String id;
            private String realName;
            private String account;
            private String recommendCode;
            /**
             * Primitive int, so an absent status reads as 0.
             */
            private int certifyStatus;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getRealName() {
                return realName;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public String getAccount() {
                return account;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public String getRecommendCode() {
                return recommendCode;
            }

            public void setRecommendCode(String recommendCode) {
                this.recommendCode = recommendCode;
            }

            public int getCertifyStatus() {
                return certifyStatus;
            }

            public void setCertifyStatus(int certifyStatus) {
                this.certifyStatus = certifyStatus;
            }
        }
    }
}
