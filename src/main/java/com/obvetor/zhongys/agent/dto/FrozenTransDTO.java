/*
 * Holds the transactions under one frozen record in a response envelope whose data list has one
 * entry per transaction, with its system number, pay type, time, amount and out state. All three
 * classes are Serializable, so the object can pass through Java serialization whole.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The transactions a frozen record holds.
 */
public class FrozenTransDTO implements Serializable {
    private int code;
    private String message;
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One transaction: payType 1-3, outState 0-4.
     */
    public static class DataDTO implements Serializable {
        private String sysno;
        /**
         * An unset payType reads 0, outside its 1-3 range, while an unset outState reads 0, which
         * is inside its range and looks the same as a real 0.
         */
        private int payType;
        private String transTime;
        /**
         * The amount is kept as text exactly as received, so it carries no binary rounding; parse
         * it, for example with BigDecimal, before doing arithmetic.
         */
        private String transAmount;
        private int outState;

        public String getSysno() {
            return sysno;
        }

        public void setSysno(String sysno) {
            this.sysno = sysno;
        }

        public int getPayType() {
            return payType;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public String getTransTime() {
            return transTime;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }

        public String getTransAmount() {
            return transAmount;
        }

        public void setTransAmount(String transAmount) {
            this.transAmount = transAmount;
        }

        public int getOutState() {
            return outState;
        }

        public void setOutState(int outState) {
            this.outState = outState;
        }
    }
}
