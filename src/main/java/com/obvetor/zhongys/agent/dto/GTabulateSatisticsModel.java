/*
 * Holds a response with a status code, a message and a flat list of entries, each mixing order and
 * transaction fields with eposX and tposX counts, sums and proportions. Unlike the annotated
 * models beside it, none of these classes carries a JSONField annotation, so keys are matched to
 * properties only by the mapper's default naming. Callers check getCode and then iterate
 * getData(). No value is validated or derived, and every getter returns exactly what was set.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GTabulateSatisticsModel {

    private int code;
    private String message;
    /**
     * Null when the key is absent, so check it before iterating.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Every entry has the same shape, so one entry may carry only some of these values, with the
     * rest left at 0 or null.
     */
    public static class DataDTO {

        /**
         * The four proportion fields are ints holding whatever was set; nothing here recomputes
         * them from eposTransNum, eposSumTransAmount or their tpos counterparts.
         */
        private int eposAmountProportion;
        private int eposNumProportion;
        /**
         * Amounts are doubles, so a decimal such as 0.1 is held as the nearest binary value, and
         * adding many of them can drift in the last digits.
         */
        private double eposSumTransAmount;
        private int eposTransNum;
        /**
         * A String here, but an int in the rows of GSilentMer.
         */
        private String merId;
        private String merName;
        private String orderId;
        /**
         * A bare int with no constants defined in this class; a missing key reads as 0.
         */
        private int payType;
        private String snCode;
        /**
         * time and transTime are separate raw strings; neither is parsed, and each is set on its
         * own.
         */
        private String time;
        private int tposAmountProportion;
        private int tposNumProportion;
        private double tposSumTransAmount;
        private int tposTransNum;
        private double transAmount;
        private String transTime;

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

        public String getMerId() {
            return merId;
        }

        public String getMerName() {
            return merName;
        }

        public String getOrderId() {
            return orderId;
        }

        public int getPayType() {
            return payType;
        }

        public String getSnCode() {
            return snCode;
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

        public double getTransAmount() {
            return transAmount;
        }

        public String getTransTime() {
            return transTime;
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

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setPayType(int payType) {
            this.payType = payType;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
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

        public void setTransAmount(double transAmount) {
            this.transAmount = transAmount;
        }

        public void setTransTime(String transTime) {
            this.transTime = transTime;
        }
    }
}
