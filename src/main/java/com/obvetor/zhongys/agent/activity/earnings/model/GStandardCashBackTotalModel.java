/*
 * Holds a status code, a message and one nested DataBean of three profit figures. Getters and
 * setters are its only behaviour, so each value is exactly what was last set, with nothing
 * computed or checked.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import java.io.Serializable;

public class GStandardCashBackTotalModel implements Serializable {

    /**
     * Boxed, so it stays null when never set; comparing it with an int without a null check throws
     * a NullPointerException on unboxing.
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
     * Static nested, so it can be built without an outer instance. Its fields are primitive
     * doubles, so an unset figure reads as 0.0 and cannot be told apart from a real zero.
     */
    public static class DataBean implements Serializable {

        private double creditStageRealProfit;
        private double toBeCreditStageRealProfit;
        private double totalStageRealProfit;

        public double getCreditStageRealProfit() {
            return creditStageRealProfit;
        }

        public double getToBeCreditStageRealProfit() {
            return toBeCreditStageRealProfit;
        }

        public double getTotalStageRealProfit() {
            return totalStageRealProfit;
        }

        public void setCreditStageRealProfit(double creditStageRealProfit) {
            this.creditStageRealProfit = creditStageRealProfit;
        }

        public void setToBeCreditStageRealProfit(double toBeCreditStageRealProfit) {
            this.toBeCreditStageRealProfit = toBeCreditStageRealProfit;
        }

        public void setTotalStageRealProfit(double totalStageRealProfit) {
            this.totalStageRealProfit = totalStageRealProfit;
        }
    }
}
