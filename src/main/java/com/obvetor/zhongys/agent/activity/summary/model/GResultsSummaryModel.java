/*
 * Holds a code, a message and one DataBean of summary figures: activityMachineNum, merchantNum and
 * copartnerNum as Integers, and resultsSummaryNum as a double. The classes only store values given
 * to their setters; nothing is computed from them.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;

public class GResultsSummaryModel implements Serializable {

    private Integer code;
    private String message;
    /**
     * A single object rather than a list; null until setData runs.
     */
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

        private Integer activityMachineNum;
        private Integer merchantNum;
        private Integer copartnerNum;
        /**
         * Primitive double, unlike the three Integer fields beside it. When never set it reads
         * 0.0, so absent and zero look the same, while an unset Integer field reads null.
         */
        private double resultsSummaryNum;

        public Integer getActivityMachineNum() {
            return activityMachineNum;
        }

        public Integer getMerchantNum() {
            return merchantNum;
        }

        public Integer getCopartnerNum() {
            return copartnerNum;
        }

        public double getResultsSummaryNum() {
            return resultsSummaryNum;
        }

        public void setActivityMachineNum(Integer activityMachineNum) {
            this.activityMachineNum = activityMachineNum;
        }

        public void setMerchantNum(Integer merchantNum) {
            this.merchantNum = merchantNum;
        }

        public void setCopartnerNum(Integer copartnerNum) {
            this.copartnerNum = copartnerNum;
        }

        public void setResultsSummaryNum(double resultsSummaryNum) {
            this.resultsSummaryNum = resultsSummaryNum;
        }
    }
}
