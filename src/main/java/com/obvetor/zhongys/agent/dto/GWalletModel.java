/*
 * Holds a response envelope of an int code, a message and a list of per-account total records,
 * each holding an account type and five double totals. The class is plain getters and setters with
 * no JSON annotations, so any mapper binds it by bean property names. Unlike GUnionModel,
 * getMessage has no fallback and returns null when no message was set.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GWalletModel {

    private int code;
    private String message;
    /**
     * Null when absent; an empty list and a missing list are different states for callers
     * iterating it.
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
     * One entry per account record. The totals are stored independently, so no total is derived
     * from or checked against another.
     */
    public static class DataDTO {

        /**
         * Primitive int: a missing "accountType" reads as 0.
         */
        private int accountType;
        private double activeAmountTotal;
        private double amountTotal;
        private double debtAmountTotal;
        private double profitAmountTotal;
        /**
         * Every total defaults to 0.0 when its key is absent, which looks the same as a real zero
         * balance.
         */
        private double serviceFeeAmountTotal;

        public int getAccountType() {
            return accountType;
        }

        public double getActiveAmountTotal() {
            return activeAmountTotal;
        }

        public double getAmountTotal() {
            return amountTotal;
        }

        public double getDebtAmountTotal() {
            return debtAmountTotal;
        }

        public double getProfitAmountTotal() {
            return profitAmountTotal;
        }

        public double getServiceFeeAmountTotal() {
            return serviceFeeAmountTotal;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setActiveAmountTotal(double activeAmountTotal) {
            this.activeAmountTotal = activeAmountTotal;
        }

        public void setAmountTotal(double amountTotal) {
            this.amountTotal = amountTotal;
        }

        public void setDebtAmountTotal(double debtAmountTotal) {
            this.debtAmountTotal = debtAmountTotal;
        }

        public void setProfitAmountTotal(double profitAmountTotal) {
            this.profitAmountTotal = profitAmountTotal;
        }

        public void setServiceFeeAmountTotal(double serviceFeeAmountTotal) {
            this.serviceFeeAmountTotal = serviceFeeAmountTotal;
        }
    }
}
