/*
 * Holds a response whose single data object carries two parallel sets of figures, one prefixed
 * epos and one tpos. Each set has a total, an activation count and rate, a live count and rate,
 * and a copartner id. Nothing here computes the rates from the counts; they are stored as sent, so
 * display code must not assume eposActivationRate equals eposActivationNum divided by
 * eposTotalNum. No annotations are present, so keys are matched to properties only by the mapper's
 * default naming.
 */
package com.obvetor.zhongys.agent.dto;

public class GToolsAnalysisNumModel {

    private int code;
    /**
     * Null when the response has no data key, so check getData() before reading any figure.
     */
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        /**
         * epos and tpos are bare ints kept apart from the count fields, and this class gives them
         * no meaning.
         */
        private int epos;
        private int eposActivationNum;
        /**
         * The rates are doubles with no fixed scale here: nothing shows whether 0.5 or 50 stands
         * for one half, so the scale has to be known from the sender before formatting.
         */
        private double eposActivationRate;
        /**
         * The copartner ids are Strings, unlike the int counts, and are null when absent.
         */
        private String eposCopartnerId;
        private int eposLiveNum;
        private double eposLiveRate;
        /**
         * Counts read 0 both for a real zero and for a missing key; likewise, a rate of 0.0 does
         * not show whether its total was zero.
         */
        private int eposTotalNum;
        private int tpos;
        private int tposActivationNum;
        private double tposActivationRate;
        private String tposCopartnerId;
        private int tposLiveNum;
        private double tposLiveRate;
        private int tposTotalNum;

        public int getEpos() {
            return epos;
        }

        public int getEposActivationNum() {
            return eposActivationNum;
        }

        public double getEposActivationRate() {
            return eposActivationRate;
        }

        public String getEposCopartnerId() {
            return eposCopartnerId;
        }

        public int getEposLiveNum() {
            return eposLiveNum;
        }

        public double getEposLiveRate() {
            return eposLiveRate;
        }

        public int getEposTotalNum() {
            return eposTotalNum;
        }

        public int getTpos() {
            return tpos;
        }

        public int getTposActivationNum() {
            return tposActivationNum;
        }

        public double getTposActivationRate() {
            return tposActivationRate;
        }

        public String getTposCopartnerId() {
            return tposCopartnerId;
        }

        public int getTposLiveNum() {
            return tposLiveNum;
        }

        public double getTposLiveRate() {
            return tposLiveRate;
        }

        public int getTposTotalNum() {
            return tposTotalNum;
        }

        public void setEpos(int epos) {
            this.epos = epos;
        }

        public void setEposActivationNum(int eposActivationNum) {
            this.eposActivationNum = eposActivationNum;
        }

        public void setEposActivationRate(double eposActivationRate) {
            this.eposActivationRate = eposActivationRate;
        }

        public void setEposCopartnerId(String eposCopartnerId) {
            this.eposCopartnerId = eposCopartnerId;
        }

        public void setEposLiveNum(int eposLiveNum) {
            this.eposLiveNum = eposLiveNum;
        }

        public void setEposLiveRate(double eposLiveRate) {
            this.eposLiveRate = eposLiveRate;
        }

        public void setEposTotalNum(int eposTotalNum) {
            this.eposTotalNum = eposTotalNum;
        }

        public void setTpos(int tpos) {
            this.tpos = tpos;
        }

        public void setTposActivationNum(int tposActivationNum) {
            this.tposActivationNum = tposActivationNum;
        }

        public void setTposActivationRate(double tposActivationRate) {
            this.tposActivationRate = tposActivationRate;
        }

        public void setTposCopartnerId(String tposCopartnerId) {
            this.tposCopartnerId = tposCopartnerId;
        }

        public void setTposLiveNum(int tposLiveNum) {
            this.tposLiveNum = tposLiveNum;
        }

        public void setTposLiveRate(double tposLiveRate) {
            this.tposLiveRate = tposLiveRate;
        }

        public void setTposTotalNum(int tposTotalNum) {
            this.tposTotalNum = tposTotalNum;
        }
    }
}
