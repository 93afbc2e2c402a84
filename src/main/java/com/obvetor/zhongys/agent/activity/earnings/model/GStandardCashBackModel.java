/*
 * Holds a list response of stage rows, made of code, message and a data block with a total and
 * rows. Each row carries stage fields, activity start and end times, settleMethod, standardTerm,
 * sumTransAmount and several stage profit amounts. Three getters, for creditTime, receiveInfo and
 * receiveTime, replace a null or empty value with "-", while every other getter returns the stored
 * value unchanged. The outer class and both nested ones are Serializable, so a parsed response can
 * be passed whole.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.List;

public class GStandardCashBackModel implements Serializable{

    /**
     * Integer, so a missing code is null, and unboxing it into an int throws NullPointerException.
     */
    private Integer code;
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

    /**
     * total is kept apart from rows and never checked against rows.size().
     */
    public static class DataBean implements Serializable{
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
         * Mixes wrapper and primitive fields. The Integer ones read as null when omitted, while
         * the int and double ones read as 0 or 0.0.
         */
        public static class RowsBean implements Serializable{
            private String activityEndTime;
            private String activityStartTime;
            /**
             * An Integer whole amount, held beside stageRealProfit, totalStageRealProfit and
             * toBeCreditStageRealProfit, which are doubles.
             */
            private Integer creditStageRealProfit;
            private Integer creditStatus;
            private String creditTime;
            private Integer machineType;
            private String merId;
            private String merName;
            private String proceedsTemplateName;
            /**
             * Raw string with no "-" fallback in its getter, so it can come back null.
             */
            private String reachStandardTime;
            private String serialNo;
            private String snCode;
            private String stageName;
            private double stageRealProfit;
            private Integer stageStatus;
            /**
             * Stored raw. The "-" substitution for receiveInfo and receiveTime happens only in
             * their getters.
             */
            private String receiveInfo;
            private String receiveTime;
            /**
             * Primitive int, so a missing key reads as 0.
             */
            private int standardTerm;
            private int settleMethod;//激活完成日 1  活动开始日 0
            /**
             * Primitive double, so an absent sum reads as 0.0.
             */
            private double sumTransAmount;
            /**
             * totalStageRealProfit and toBeCreditStageRealProfit are separate server values.
             * Nothing here derives one from the other or from creditStageRealProfit, so a total of
             * 100.0 with 40.0 to be credited is stored as given.
             */
            private double totalStageRealProfit;
            private double toBeCreditStageRealProfit;


            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public Integer getCreditStageRealProfit() {
                return creditStageRealProfit;
            }

            public Integer getCreditStatus() {
                return creditStatus;
            }

            /**
             * TextUtils.isEmpty is true for null and for "", so both come back as "-". A value of
             * " " is not empty and is returned unchanged.
             */
            public String getCreditTime() {
                return TextUtils.isEmpty(creditTime)?"-":creditTime;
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

            public String getReachStandardTime() {
                return reachStandardTime;
            }

            /**
             * Same rule as getCreditTime: null or "" becomes "-", and any other text is returned
             * as stored.
             */
            public String getReceiveInfo() {
                return TextUtils.isEmpty(receiveInfo)?"-":receiveInfo;
            }

            /**
             * Null or "" becomes "-", so this getter never returns null.
             */
            public String getReceiveTime() {
                return TextUtils.isEmpty(receiveTime)?"-":receiveTime;
            }

            public String getSerialNo() {
                return serialNo;
            }

            /**
             * A missing settleMethod key leaves 0, which reads the same as the 0 value in the
             * field's comment, so an absent value cannot be told apart from that mode.
             */
            public int getSettleMethod() {
                return settleMethod;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getStageName() {
                return stageName;
            }

            public double getStageRealProfit() {
                return stageRealProfit;
            }

            public Integer getStageStatus() {
                return stageStatus;
            }

            /**
             * Returns 0 when the server sent no standardTerm.
             */
            public int getStandardTerm() {
                return standardTerm;
            }

            public double getSumTransAmount() {
                return sumTransAmount;
            }

            public double getToBeCreditStageRealProfit() {
                return toBeCreditStageRealProfit;
            }

            public double getTotalStageRealProfit() {
                return totalStageRealProfit;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public void setCreditStageRealProfit(Integer creditStageRealProfit) {
                this.creditStageRealProfit = creditStageRealProfit;
            }

            public void setCreditStatus(Integer creditStatus) {
                this.creditStatus = creditStatus;
            }

            /**
             * Stores the raw value, null or empty included. Only the getter substitutes "-", so
             * serializing a row keeps the original empty value.
             */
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

            public void setReachStandardTime(String reachStandardTime) {
                this.reachStandardTime = reachStandardTime;
            }

            public void setReceiveInfo(String receiveInfo) {
                this.receiveInfo = receiveInfo;
            }

            public void setReceiveTime(String receiveTime) {
                this.receiveTime = receiveTime;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public void setSettleMethod(int settleMethod) {
                this.settleMethod = settleMethod;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setStageRealProfit(Integer stageRealProfit) {
                this.stageRealProfit = stageRealProfit;
            }

            public void setStageStatus(Integer stageStatus) {
                this.stageStatus = stageStatus;
            }

            public void setStandardTerm(int standardTerm) {
                this.standardTerm = standardTerm;
            }

            public void setSumTransAmount(Integer sumTransAmount) {
                this.sumTransAmount = sumTransAmount;
            }

            public void setToBeCreditStageRealProfit(double toBeCreditStageRealProfit) {
                this.toBeCreditStageRealProfit = toBeCreditStageRealProfit;
            }

            public void setTotalStageRealProfit(double totalStageRealProfit) {
                this.totalStageRealProfit = totalStageRealProfit;
            }
        }
    }
}
