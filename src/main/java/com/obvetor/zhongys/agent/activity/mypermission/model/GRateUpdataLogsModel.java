/*
 * Response envelope for the rate-rule change log. It holds a code, a message and a DataDTO page of
 * RowsDTO entries. Each entry records the rule name, the partner name, an addedType, rate and fee
 * values before and after the change, and a creation time. Number fields are boxed, so absent
 * values stay null instead of becoming 0.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the change log of rate-permission rules.
 */
public class GRateUpdataLogsModel implements Serializable {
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
         * total is kept apart from rows.size(), and nothing keeps them equal.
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
         * One change: the rule, who changed it, the values before and after.
         */
        public static class RowsDTO implements Serializable {
            private String ruleName;
            private String copartnerName;
            /**
             * Boxed Integer, so a missing value stays null, and unboxing it into an int throws
             * NullPointerException.
             */
            private Integer addedType;
            /**
             * Boxed Doubles, so null means absent, not zero, and arithmetic must check for null
             * first. For example, afterRate minus beforeRate throws if either is null. Being
             * binary doubles, a value such as 0.6 may print with extra digits unless it is
             * formatted.
             */
            private Double beforeRate;
            private Double afterRate;
            /**
             * The fee pair follows the same null and formatting rules as the rate pair.
             */
            private Double beforeFee;
            private Double afterFee;
            /**
             * Kept as text, with no date parsing here.
             */
            private String createTime;

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public Integer getAddedType() {
                return addedType;
            }

            public void setAddedType(Integer addedType) {
                this.addedType = addedType;
            }

            public Double getBeforeRate() {
                return beforeRate;
            }

            public void setBeforeRate(Double beforeRate) {
                this.beforeRate = beforeRate;
            }

            public Double getAfterRate() {
                return afterRate;
            }

            public void setAfterRate(Double afterRate) {
                this.afterRate = afterRate;
            }

            public Double getBeforeFee() {
                return beforeFee;
            }

            public void setBeforeFee(Double beforeFee) {
                this.beforeFee = beforeFee;
            }

            public Double getAfterFee() {
                return afterFee;
            }

            public void setAfterFee(Double afterFee) {
                this.afterFee = afterFee;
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
