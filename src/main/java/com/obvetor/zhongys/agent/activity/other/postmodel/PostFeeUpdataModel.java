/*
 * Carries fee settings for an update request as a plain bean. It holds five string entries (debit
 * card, credit card, withdrawal, scan above and scan follow), each paired with a Double rate or
 * fee, plus a dmCode string. The getters and setters only read and write these fields, with no
 * validation or conversion.
 */
package com.obvetor.zhongys.agent.activity.other.postmodel;

public class PostFeeUpdataModel {

    private String debitCard;
    private String creditCard;
    private String withdrawal;
    /**
     * Boxed Doubles stay null until set, so a caller that unboxes them must set them first or
     * check for null.
     */
    private Double debitCardRateFee;
    private Double creditCardRateFee;
    private Double withdrawalFee;
    private String dmCode;

    /**
     * The scan pair follows the same value-plus-rate pattern as the card fields above.
     */
    private String scanAbove;
    private Double scanAboveRateFee;
    private String scanFollow;
    private Double scanFollowRateFee;

    public String getCreditCard() {
        return creditCard;
    }

    public Double getCreditCardRateFee() {
        return creditCardRateFee;
    }

    public String getDebitCard() {
        return debitCard;
    }

    public Double getDebitCardRateFee() {
        return debitCardRateFee;
    }

    public String getDmCode() {
        return dmCode;
    }

    public String getScanAbove() {
        return scanAbove;
    }

    public Double getScanAboveRateFee() {
        return scanAboveRateFee;
    }

    public String getScanFollow() {
        return scanFollow;
    }

    public Double getScanFollowRateFee() {
        return scanFollowRateFee;
    }

    public String getWithdrawal() {
        return withdrawal;
    }

    public Double getWithdrawalFee() {
        return withdrawalFee;
    }

    public void setCreditCard(String creditCard) {
        this.creditCard = creditCard;
    }

    public void setCreditCardRateFee(Double creditCardRateFee) {
        this.creditCardRateFee = creditCardRateFee;
    }

    public void setDebitCard(String debitCard) {
        this.debitCard = debitCard;
    }

    public void setDebitCardRateFee(Double debitCardRateFee) {
        this.debitCardRateFee = debitCardRateFee;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }

    public void setScanAbove(String scanAbove) {
        this.scanAbove = scanAbove;
    }

    public void setScanAboveRateFee(Double scanAboveRateFee) {
        this.scanAboveRateFee = scanAboveRateFee;
    }

    public void setScanFollow(String scanFollow) {
        this.scanFollow = scanFollow;
    }

    public void setScanFollowRateFee(Double scanFollowRateFee) {
        this.scanFollowRateFee = scanFollowRateFee;
    }

    public void setWithdrawal(String withdrawal) {
        this.withdrawal = withdrawal;
    }

    public void setWithdrawalFee(Double withdrawalFee) {
        this.withdrawalFee = withdrawalFee;
    }
}
