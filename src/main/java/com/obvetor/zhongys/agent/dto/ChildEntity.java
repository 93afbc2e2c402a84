/*
 * Holds one transaction record and the profit figures derived from it, mapped to JSON through Gson
 * annotations. Each @SerializedName gives the exact JSON key, so renaming a Java field does not
 * change which key is read. The profit fields come in two mirrored groups, one for proceeds and
 * one for withdrawal, and each group has its own calculation type, month flag, credit date, credit
 * status, real profit and profit sum. Getters and setters only move values in and out; nothing is
 * checked or derived.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a record be written with Java serialization, and that works
 * because every field is a String or an int, so no further type has to be Serializable.
 */
public class ChildEntity  implements Serializable{
    /**
     * Money values such as this fee are kept as text exactly as received, so any sum or comparison
     * must parse them first, and a missing key leaves null.
     */
    @SerializedName("extractionFee")
    private String extractionFee;

    /**
     * Primitive int flags and codes stay 0 when the JSON key is absent or null, so a real 0 cannot
     * be told apart from a missing value.
     */
    @SerializedName("isflagProceedsMonth")
    private int isflagProceedsMonth;

    @SerializedName("isflagWithdrawalMonth")
    private int isflagWithdrawalMonth;

    /**
     * Read as a bare integer code whose meanings are not defined in this class.
     */
    @SerializedName("machineType")
    private int machineType;

    @SerializedName("merCappingFee")
    private String merCappingFee;

    @SerializedName("merName")
    private String merName;

    @SerializedName("orderId")
    private String orderId;

    @SerializedName("payType")
    private int payType;

    /**
     * Mirrors withdrawalCalculationType, but the two groups are filled independently, so one side
     * can be set while the other stays at its default.
     */
    @SerializedName("proceedsCalculationType")
    private int proceedsCalculationType;

    /**
     * Dates and times are plain strings with no parsing or format check, so comparing them depends
     * on the text format the source uses.
     */
    @SerializedName("proceedsCreditDate")
    private String proceedsCreditDate;

    @SerializedName("proceedsCreditStatus")
    private int proceedsCreditStatus;

    @SerializedName("proceedsTemplateId")
    private String proceedsTemplateId;

    @SerializedName("proceedsTemplateName")
    private String proceedsTemplateName;

    @SerializedName("snCode")
    private String snCode;

    @SerializedName("transAmount")
    private String transAmount;

    @SerializedName("transRealProfit")
    private String transRealProfit;

    /**
     * Stored apart from transRealProfit, and nothing in this class computes one from the other, so
     * both values must come from the source.
     */
    @SerializedName("transRealProfitSum")
    private String transRealProfitSum;

    @SerializedName("transTime")
    private String transTime;

    /**
     * Pairs with proceedsCalculationType in the same way that the credit date, status and profit
     * fields below pair with their proceeds counterparts.
     */
    @SerializedName("withdrawalCalculationType")
    private int withdrawalCalculationType;

    @SerializedName("withdrawalCreditDate")
    private String withdrawalCreditDate;

    @SerializedName("withdrawalCreditStatus")
    private int withdrawalCreditStatus;

    @SerializedName("withdrawalRealProfit")
    private String withdrawalRealProfit;

    @SerializedName("withdrawalRealProfitSum")
    private String withdrawalRealProfitSum;

    /**
     * Getters return the stored values directly and never substitute defaults, so callers must
     * handle null strings themselves.
     */
    public String getExtractionFee() {
        return extractionFee;
    }

    public int getIsflagProceedsMonth() {
        return isflagProceedsMonth;
    }

    public int getIsflagWithdrawalMonth() {
        return isflagWithdrawalMonth;
    }

    public int getMachineType() {
        return machineType;
    }

    public String getMerCappingFee() {
        return merCappingFee;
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

    public int getProceedsCalculationType() {
        return proceedsCalculationType;
    }

    public String getProceedsCreditDate() {
        return proceedsCreditDate;
    }

    public int getProceedsCreditStatus() {
        return proceedsCreditStatus;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public String getProceedsTemplateName() {
        return proceedsTemplateName;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getTransAmount() {
        return transAmount;
    }

    public String getTransRealProfit() {
        return transRealProfit;
    }

    public String getTransRealProfitSum() {
        return transRealProfitSum;
    }

    public String getTransTime() {
        return transTime;
    }

    public int getWithdrawalCalculationType() {
        return withdrawalCalculationType;
    }

    public String getWithdrawalCreditDate() {
        return withdrawalCreditDate;
    }

    public int getWithdrawalCreditStatus() {
        return withdrawalCreditStatus;
    }

    public String getWithdrawalRealProfit() {
        return withdrawalRealProfit;
    }

    public String getWithdrawalRealProfitSum() {
        return withdrawalRealProfitSum;
    }

    /**
     * Setters accept any value without validation, including null or an amount string that cannot
     * be parsed.
     */
    public void setExtractionFee(String extractionFee) {
        this.extractionFee = extractionFee;
    }

    public void setIsflagProceedsMonth(int isflagProceedsMonth) {
        this.isflagProceedsMonth = isflagProceedsMonth;
    }

    public void setIsflagWithdrawalMonth(int isflagWithdrawalMonth) {
        this.isflagWithdrawalMonth = isflagWithdrawalMonth;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setMerCappingFee(String merCappingFee) {
        this.merCappingFee = merCappingFee;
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

    public void setProceedsCalculationType(int proceedsCalculationType) {
        this.proceedsCalculationType = proceedsCalculationType;
    }

    public void setProceedsCreditDate(String proceedsCreditDate) {
        this.proceedsCreditDate = proceedsCreditDate;
    }

    public void setProceedsCreditStatus(int proceedsCreditStatus) {
        this.proceedsCreditStatus = proceedsCreditStatus;
    }

    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setProceedsTemplateName(String proceedsTemplateName) {
        this.proceedsTemplateName = proceedsTemplateName;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setTransAmount(String transAmount) {
        this.transAmount = transAmount;
    }

    public void setTransRealProfit(String transRealProfit) {
        this.transRealProfit = transRealProfit;
    }

    public void setTransRealProfitSum(String transRealProfitSum) {
        this.transRealProfitSum = transRealProfitSum;
    }

    public void setTransTime(String transTime) {
        this.transTime = transTime;
    }

    public void setWithdrawalCalculationType(int withdrawalCalculationType) {
        this.withdrawalCalculationType = withdrawalCalculationType;
    }

    public void setWithdrawalCreditDate(String withdrawalCreditDate) {
        this.withdrawalCreditDate = withdrawalCreditDate;
    }

    public void setWithdrawalCreditStatus(int withdrawalCreditStatus) {
        this.withdrawalCreditStatus = withdrawalCreditStatus;
    }

    public void setWithdrawalRealProfit(String withdrawalRealProfit) {
        this.withdrawalRealProfit = withdrawalRealProfit;
    }

    public void setWithdrawalRealProfitSum(String withdrawalRealProfitSum) {
        this.withdrawalRealProfitSum = withdrawalRealProfitSum;
    }
}
