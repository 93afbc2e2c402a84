/*
 * Holds one withdrawal record: bank account details, a total amount and an applied amount stored
 * as doubles, and two integer codes. It is a passive bean with no validation, so unset amounts
 * read as 0.0, unset codes as 0 and unset strings as null.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class ChildWithdrawalEntity implements Serializable {
    /**
     * amountTotal and extractCashApplyAmount are separate values, and nothing here relates them or
     * checks the applied amount against the total.
     */
    private double amountTotal;
    private String bankCode;
    private String bankFiliale;
    private String bankName;
    private String bankNo;
    /**
     * extractCash is text while extractCashApplyAmount is numeric, so the two are read and
     * compared in different ways.
     */
    private String extractCash;
    private double extractCashApplyAmount;
    private String id;
    /**
     * nature and status are raw integer codes whose meanings are not defined in this class.
     */
    private int nature;
    private int status;

    public double getAmountTotal() {
        return amountTotal;
    }

    public String getBankCode() {
        return bankCode;
    }

    public String getBankFiliale() {
        return bankFiliale;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getExtractCash() {
        return extractCash;
    }

    public double getExtractCashApplyAmount() {
        return extractCashApplyAmount;
    }

    public String getId() {
        return id;
    }

    public int getNature() {
        return nature;
    }

    public int getStatus() {
        return status;
    }

    public void setAmountTotal(double amountTotal) {
        this.amountTotal = amountTotal;
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankFiliale(String bankFiliale) {
        this.bankFiliale = bankFiliale;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBankNo(String bankNo) {
        this.bankNo = bankNo;
    }

    public void setExtractCash(String extractCash) {
        this.extractCash = extractCash;
    }

    public void setExtractCashApplyAmount(double extractCashApplyAmount) {
        this.extractCashApplyAmount = extractCashApplyAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setNature(int nature) {
        this.nature = nature;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
