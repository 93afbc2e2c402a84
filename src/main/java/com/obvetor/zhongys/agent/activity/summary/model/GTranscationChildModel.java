/*
 * Holds a code, a message and one DataBean made of a total and a list of RowsBean rows. Each row
 * has fields such as merId, merName, payType, orderId, snCode, transTime and the transaction
 * amounts. The classes only store and return what their setters receive: total is not derived from
 * rows, and the rows are neither checked nor sorted.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class GTranscationChildModel implements Serializable {

    /**
     * Integer, so a missing code stays null; comparing it with an int literal unboxes it and
     * throws NullPointerException.
     */
    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored apart from rows, so nothing here keeps it equal to rows.size(); it is null until
         * setTotal runs.
         */
        private Integer total;
        /**
         * Null until setRows runs; getRows returns this list itself, so adding to it changes the
         * model.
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

        public static class RowsBean implements Serializable {

            /**
             * time and transTime are both raw strings with no parsing, so nothing ties one to the
             * other or checks their format.
             */
            private String time;
            private String merId;
            /**
             * Boxed Integer, and no set of allowed values is checked here; it is null when never
             * set.
             */
            private Integer payType;
            private String merName;
            private Integer transNum;
            private Integer proportion;
            /**
             * Primitive double, so an unset amount reads 0.0, while the boxed Integer fields
             * beside it read null.
             */
            private double transAmount;
            /**
             * An Integer, unlike the double transAmount, so it holds whole values only and is null
             * when never set; a caller comparing the two must convert one side.
             */
            private Integer sumTransAmount;
            private String orderId;
            /**
             * orderId and snCode are plain strings with no format or uniqueness check, so
             * duplicates across rows are kept as given.
             */
            private String snCode;
            private String transTime;

            public String getTime() {
                return time;
            }

            public String getMerId() {
                return merId;
            }

            public Integer getPayType() {
                return payType;
            }

            public String getMerName() {
                return merName;
            }

            public Integer getTransNum() {
                return transNum;
            }

            public Integer getProportion() {
                return proportion;
            }

            public double getTransAmount() {
                return transAmount;
            }

            public Integer getSumTransAmount() {
                return sumTransAmount;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setTime(String time) {
                this.time = time;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setPayType(Integer payType) {
                this.payType = payType;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setTransNum(Integer transNum) {
                this.transNum = transNum;
            }

            public void setProportion(Integer proportion) {
                this.proportion = proportion;
            }

            public void setTransAmount(double transAmount) {
                this.transAmount = transAmount;
            }

            public void setSumTransAmount(Integer sumTransAmount) {
                this.sumTransAmount = sumTransAmount;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
