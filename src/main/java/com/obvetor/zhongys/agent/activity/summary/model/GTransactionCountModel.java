/*
 * A read-only envelope whose data pairs a transaction count with a summed amount; the amount is a
 * binary double, so values such as 0.1 are not held exactly and should not be compared with ==.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class GTransactionCountModel implements Serializable {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private double sumTransAmount;
        private int transNum;

        public double getSumTransAmount() {
            return sumTransAmount;
        }

        public int getTransNum() {
            return transNum;
        }
    }
}
