/*
 * Holds a list response of code, message and a data block with a total and rows. Each row has the
 * activation fields of the cash-back rows in GFreecashBackModel except creditStatus and merName.
 * The outer class and both nested classes are Serializable, so the whole parsed response can go
 * through Java serialization as one object graph. Fields bind by name with no annotations. Wrapper
 * fields read as null when omitted and the one double reads as 0.0.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import java.io.Serializable;
import java.util.List;

public class GFreezecashListModel implements Serializable{

    /**
     * Integer, null when the response omits it. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer code;
    /**
     * Null when the response carried no data block.
     */
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {
        /**
         * Kept apart from rows and never checked against rows.size().
         */
        private Integer total;
        /**
         * Null rather than empty when the key is missing.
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

        /**
         * Has no creditStatus or merName field, so any such keys in the JSON are dropped by a
         * name-based mapper.
         */
        public static class RowsBean implements Serializable{
            /**
             * Primitive double, so a missing amount reads as 0.0, the same as a real zero.
             */
            private double activationRealProfit;
            private String activityEndTime;
            /**
             * creditTime, activityEndTime and transTime are raw strings with no fallback, so each
             * may be null.
             */
            private String creditTime;
            private Integer machineType;
            private String merId;
            private String proceedsTemplateName;
            /**
             * Integer, so null marks a flag the server did not send, distinct from 0.
             */
            private Integer repeatFlag;
            private String serialNo;
            private String snCode;
            private String transTime;

            public double getActivationRealProfit() {
                return activationRealProfit;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getCreditTime() {
                return creditTime;
            }

            public Integer getMachineType() {
                return machineType;
            }

            public String getMerId() {
                return merId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public Integer getRepeatFlag() {
                return repeatFlag;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setActivationRealProfit(double activationRealProfit) {
                this.activationRealProfit = activationRealProfit;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setCreditTime(String creditTime) {
                this.creditTime = creditTime;
            }

            public void setMachineType(Integer machineType) {
                this.machineType = machineType;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setRepeatFlag(Integer repeatFlag) {
                this.repeatFlag = repeatFlag;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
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
