/*
 * Holds a list response of activation rows, made of code, message and a data block with a total
 * and rows. Each row carries activationRealProfit, creditStatus, repeatFlag, an activity end time,
 * and merchant, template, serial-number and time fields. The outer class is not Serializable while
 * DataDTO and RowsDTO are, so the data block can go through Java serialization on its own but the
 * whole response cannot. Fields bind by name with no annotations. Wrappers read as null when
 * omitted, while the one primitive, activationRealProfit, reads as 0.0.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import java.io.Serializable;
import java.util.List;

public class GFreecashBackModel {
    /**
     * Integer, so a missing code is null, and unboxing it into an int throws NullPointerException.
     */
    private Integer code;
    /**
     * Null when the response carried no data block.
     */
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

    /**
     * Serializable, unlike the enclosing class, so getData() can be passed on by itself.
     */
    public static class DataDTO implements Serializable {
        /**
         * Kept apart from rows and never checked against rows.size().
         */
        private Integer total;
        /**
         * Null rather than empty when the key is missing.
         */
        private List<RowsDTO> rows;

        public Integer getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO implements Serializable {
            /**
             * Primitive double, unlike the wrapper fields beside it, so a missing amount shows as
             * 0.0 rather than null.
             */
            private double activationRealProfit;
            /**
             * Raw string, stored with no parsing.
             */
            private String activityEndTime;
            /**
             * Integer, so null means the server sent no status, distinct from a status of 0.
             */
            private Integer creditStatus;
            private String creditTime;
            private Integer machineType;
            private String merId;
            private String merName;
            private String proceedsTemplateName;
            /**
             * Stored as received. No value is mapped to a meaning in this class.
             */
            private Integer repeatFlag;
            /**
             * serialNo and snCode are both kept as strings, so their exact characters survive.
             */
            private String serialNo;
            private String snCode;
            private String transTime;

            public double getActivationRealProfit() {
                return activationRealProfit;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public Integer getCreditStatus() {
                return creditStatus;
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

            public String getMerName() {
                return merName;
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

            public void setCreditStatus(Integer creditStatus) {
                this.creditStatus = creditStatus;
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

            public void setMerName(String merName) {
                this.merName = merName;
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
