/*
 * Holds one named amount with a check flag, a rule mark and a deduction period; its three
 * constructors fill different subsets of fields and leave the rest at Java defaults, and any field
 * can be changed later through its setter.
 */
package com.obvetor.zhongys.agent.dto;

public class AdditionalAmount {
    private double amount;
    private boolean isCheck;
    private int ruleMark;
    private String name;
    private int deductionPeriod;

    /**
     * Leaves isCheck false; the other four fields come from the arguments.
     */
    public AdditionalAmount(String name, double amount, int ruleMark,int deductionPeriod) {
        this.ruleMark = ruleMark;
        this.amount = amount;
        this.name = name;
        this.deductionPeriod = deductionPeriod;
    }
    public double getAmount() {
        return amount;
    }

    public int getDeductionPeriod() {
        return deductionPeriod;
    }

    public String getName() {
        return name;
    }

    public int getRuleMark() {
        return ruleMark;
    }

    public boolean isCheck() {
        return isCheck;
    }
    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setDeductionPeriod(int deductionPeriod) {
        this.deductionPeriod = deductionPeriod;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleMark(int ruleMark) {
        this.ruleMark = ruleMark;
    }

    /**
     * Only amount is set: name stays null, ruleMark and deductionPeriod stay 0, and isCheck stays
     * false.
     */
    public AdditionalAmount(double amount) {
        this.amount = amount;
    }

    /**
     * Same defaults as the one-argument constructor, except that isCheck takes the given flag.
     */
    public AdditionalAmount(double amount,boolean isCheck) {
        this.isCheck = isCheck;
        this.amount = amount;
    }
}
