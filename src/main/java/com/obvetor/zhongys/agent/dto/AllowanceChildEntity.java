/*
 * Holds one allowance entry as flat fields: a type label, a rate, reward and freeze amounts, a
 * stage mark, a start and end online-day window, a flag, and a transaction type with its name. The
 * class comment shows sample values. There is only the default constructor, so every field is
 * filled through setters or reflection-based mapping.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class AllowanceChildEntity implements Serializable {

    /**
     * allowanceRate : 35
     * allowanceType : 市场开发补贴
     * endOnlineDay : 15
     * flag : 1
     * freezeAmount : 0.0
     * rewardAmount : 15.0
     * stageMark : 1
     * startOnlineDay : 0
     * transactionNameList : 活动充值
     * transactionType : 14
     */

    private Double allowanceRate;
    /**
     * The rate is a boxed Double, the only nullable number here; getAllowanceRate can return null,
     * and assigning that to a double throws NullPointerException.
     */
    private String allowanceType;
    /**
     * Together with startOnlineDay this forms a day window; the sample runs from 0 to 15.
     */
    private int endOnlineDay;
    private int flag;
    private double freezeAmount;
    /**
     * The sample reward is 15.0 with freezeAmount 0.0; both are doubles, so sums derived from them
     * carry binary rounding.
     */
    private double rewardAmount;
    private int stageMark;
    private int startOnlineDay;
    /**
     * Despite its name it holds one String, such as the single name in the sample, not a
     * collection.
     */
    private String transactionNameList;
    private int transactionType;

    public Double getAllowanceRate() {
        return allowanceRate;
    }

    public String getAllowanceType() {
        return allowanceType;
    }

    public int getEndOnlineDay() {
        return endOnlineDay;
    }

    public int getFlag() {
        return flag;
    }

    public double getFreezeAmount() {
        return freezeAmount;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public int getStageMark() {
        return stageMark;
    }

    public int getStartOnlineDay() {
        return startOnlineDay;
    }

    public String getTransactionNameList() {
        return transactionNameList;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public void setAllowanceRate(Double allowanceRate) {
        this.allowanceRate = allowanceRate;
    }

    public void setAllowanceType(String allowanceType) {
        this.allowanceType = allowanceType;
    }

    public void setEndOnlineDay(int endOnlineDay) {
        this.endOnlineDay = endOnlineDay;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setFreezeAmount(double freezeAmount) {
        this.freezeAmount = freezeAmount;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setStageMark(int stageMark) {
        this.stageMark = stageMark;
    }

    public void setStartOnlineDay(int startOnlineDay) {
        this.startOnlineDay = startOnlineDay;
    }

    public void setTransactionNameList(String transactionNameList) {
        this.transactionNameList = transactionNameList;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }
}
