/*
 * Holds a response envelope with a code, a message and a DataDTO of running figures: machine,
 * partner and merchant counts as int, and profit and transaction amounts as double. No mapping
 * annotations appear, so any name-based JSON mapping must match these field names exactly, and
 * renaming a field changes the key it reads.
 */
package com.obvetor.zhongys.agent.dto;

public class RealTimeStatisticalDataDTO {

    /**
     * Until set, code stays 0 and data and message stay null.
     */
    private int code;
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

    /**
     * Counts are int, so none can hold a value above 2147483647. Amounts are double and carry
     * binary rounding; for example, 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class DataDTO {

        private int activityMachineNum;
        private int newCopartnerNum;
        private int newMerchantNum;
        private double profitCreditAmount;
        private double profitRealTimeAmount;
        private int standardMachineNum;
        private double transactionAmount;

        public int getActivityMachineNum() {
            return activityMachineNum;
        }

        public int getNewCopartnerNum() {
            return newCopartnerNum;
        }

        public int getNewMerchantNum() {
            return newMerchantNum;
        }

        public double getProfitCreditAmount() {
            return profitCreditAmount;
        }

        public double getProfitRealTimeAmount() {
            return profitRealTimeAmount;
        }

        public int getStandardMachineNum() {
            return standardMachineNum;
        }

        public double getTransactionAmount() {
            return transactionAmount;
        }

        public void setActivityMachineNum(int activityMachineNum) {
            this.activityMachineNum = activityMachineNum;
        }

        public void setNewCopartnerNum(int newCopartnerNum) {
            this.newCopartnerNum = newCopartnerNum;
        }

        public void setNewMerchantNum(int newMerchantNum) {
            this.newMerchantNum = newMerchantNum;
        }

        public void setProfitCreditAmount(double profitCreditAmount) {
            this.profitCreditAmount = profitCreditAmount;
        }

        public void setProfitRealTimeAmount(double profitRealTimeAmount) {
            this.profitRealTimeAmount = profitRealTimeAmount;
        }

        public void setStandardMachineNum(int standardMachineNum) {
            this.standardMachineNum = standardMachineNum;
        }

        public void setTransactionAmount(double transactionAmount) {
            this.transactionAmount = transactionAmount;
        }
    }
}
