/*
 * Holds a code, a message and a list of DataDTO rows. Each row gives a time label plus, for the
 * epos and tpos fields alike, a transaction number, a summed amount and two proportions. Every
 * field carries a fastjson @JSONField annotation naming its JSON key, and fastjson reads and
 * writes those keys through the getters and setters. The classes store values only; no totals or
 * proportions are computed here.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GTransactionListModel implements Serializable {

    @JSONField(name = "code")
    private int code;
    /**
     * Null when the key is absent or never set; code, a primitive int, reads 0 in that case.
     */
    @JSONField(name = "data")
    private List<DataDTO> data;
    @JSONField(name = "message")
    private String message;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested class, so fastjson can create it through its default constructor without an
     * enclosing instance.
     */
    public static class DataDTO {

        /**
         * The four proportion fields are primitive ints: they hold whole numbers only, and an
         * unset one reads 0.
         */
        @JSONField(name = "eposAmountProportion")
        private int eposAmountProportion;
        @JSONField(name = "eposNumProportion")
        private int eposNumProportion;
        /**
         * Summed amounts are doubles, so arithmetic on them carries binary floating-point
         * rounding; for example 0.1 + 0.2 gives 0.30000000000000004.
         */
        @JSONField(name = "eposSumTransAmount")
        private double eposSumTransAmount;
        @JSONField(name = "eposTransNum")
        private int eposTransNum;
        /**
         * The time label is kept as the raw string, with no parsing or ordering applied.
         */
        @JSONField(name = "time")
        private String time;
        @JSONField(name = "tposAmountProportion")
        private int tposAmountProportion;
        @JSONField(name = "tposNumProportion")
        private int tposNumProportion;
        @JSONField(name = "tposSumTransAmount")
        private double tposSumTransAmount;
        @JSONField(name = "tposTransNum")
        private int tposTransNum;

        public int getEposAmountProportion() {
            return eposAmountProportion;
        }

        public int getEposNumProportion() {
            return eposNumProportion;
        }

        public double getEposSumTransAmount() {
            return eposSumTransAmount;
        }

        public int getEposTransNum() {
            return eposTransNum;
        }

        public String getTime() {
            return time;
        }

        public int getTposAmountProportion() {
            return tposAmountProportion;
        }

        public int getTposNumProportion() {
            return tposNumProportion;
        }

        public double getTposSumTransAmount() {
            return tposSumTransAmount;
        }

        public int getTposTransNum() {
            return tposTransNum;
        }

        public void setEposAmountProportion(int eposAmountProportion) {
            this.eposAmountProportion = eposAmountProportion;
        }

        public void setEposNumProportion(int eposNumProportion) {
            this.eposNumProportion = eposNumProportion;
        }

        public void setEposSumTransAmount(double eposSumTransAmount) {
            this.eposSumTransAmount = eposSumTransAmount;
        }

        public void setEposTransNum(int eposTransNum) {
            this.eposTransNum = eposTransNum;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public void setTposAmountProportion(int tposAmountProportion) {
            this.tposAmountProportion = tposAmountProportion;
        }

        public void setTposNumProportion(int tposNumProportion) {
            this.tposNumProportion = tposNumProportion;
        }

        public void setTposSumTransAmount(double tposSumTransAmount) {
            this.tposSumTransAmount = tposSumTransAmount;
        }

        public void setTposTransNum(int tposTransNum) {
            this.tposTransNum = tposTransNum;
        }

    }
}
