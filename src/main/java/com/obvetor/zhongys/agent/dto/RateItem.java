/*
 * Holds a before rate and an after rate as Strings, plus an int transaction type, with no
 * annotations and no conversion.
 */
package com.obvetor.zhongys.agent.dto;

public class RateItem {
    private String afterRate;
    private String beforeRate;
    /**
     * transactionType defaults to 0 when it is never set.
     */
    private int transactionType;

    public String getAfterRate() {
        return this.afterRate;
    }

    public String getBeforeRate() {
        return this.beforeRate;
    }

    public int getTransactionType() {
        return this.transactionType;
    }

    public void setAfterRate(String afterRate) {
        this.afterRate = afterRate;
    }

    public void setBeforeRate(String beforeRate) {
        this.beforeRate = beforeRate;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }
}
