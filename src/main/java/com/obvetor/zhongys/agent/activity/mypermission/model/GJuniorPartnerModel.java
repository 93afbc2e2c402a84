/*
 * Response envelope for the junior partners a rate rule applies to. It holds a code, a message and
 * a DataDTO page with a total and RowsDTO rows. Each row has the same fields as
 * GADDJuniorPartnerModel's DataDTO plus a creation time. That type is a flat list without a total,
 * so the two shapes cannot be used interchangeably.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the junior partners a rate rule applies to.
 */
public class GJuniorPartnerModel implements Serializable {
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so check it before reading total or rows.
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
     * The page: total count and rows.
     */
    public static class DataDTO implements Serializable {
        /**
         * total is separate from rows.size(), and nothing keeps them in step.
         */
        private int total;
        /**
         * May be null, so check it before iterating.
         */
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
         * One junior partner of the rule.
         */
        public static class RowsDTO implements Serializable {
            /**
             * Each row carries its own ruleId and partner id, so a row names both the rule and the
             * partner.
             */
            private String ruleId;
            private String copartnerId;
            private String copartnerName;
            private String recommendCode;
            private String mobile;
            /**
             * Stored as received, with no check on its form.
             */
            private String headIcon;
            /**
             * Kept as text, with no date parsing here.
             */
            private String createTime;

            public String getRuleId() {
                return ruleId;
            }

            public void setRuleId(String ruleId) {
                this.ruleId = ruleId;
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

            public String getRecommendCode() {
                return recommendCode;
            }

            public void setRecommendCode(String recommendCode) {
                this.recommendCode = recommendCode;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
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
