/*
 * Pairs a bank name with a selection flag that stays false until setSelect changes it.
 */
package com.obvetor.zhongys.agent.dto;

public class BankModel {
    private String bankName;
    private boolean isSelect;

    public String getBankName() {
        return bankName;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
