/*
 * Holds one row of rates, amounts, day bounds, marks and identifiers as a Serializable bean with
 * no behaviour beyond its getters and setters. GrantsGroupEntity keeps a list of these rows as its
 * children, and both classes have stageMark, startOnlineDay and endOnlineDay fields, though
 * nothing in this class copies those values to or from a group.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class GrantsChildEntity implements Serializable {
    /**
     * allowanceEffectiveCost is kept as a String, so any arithmetic on it needs parsing by the
     * caller.
     */
    private String allowanceEffectiveCost;
    /**
     * allowanceRate, backAmountFlow and loginAllowanceRate are boxed Double and can be null, while
     * allowanceRateUpper, backAmount and rewardAmount are primitive double and read 0.0 when never
     * set; unboxing one of the Double fields into a double without a null check throws a
     * NullPointerException.
     */
    private Double allowanceRate;
    private double allowanceRateUpper;
    private String allowanceTemplateId;
    private double backAmount;
    private Double backAmountFlow;
    /**
     * startOnlineDay and endOnlineDay are plain ints that both default to 0, and nothing here
     * checks that the start is not after the end.
     */
    private int endOnlineDay;
    /**
     * flag, projectType, ruleMark, stageMark and transactionType are plain ints that default to 0
     * when unset, with no range enforced here.
     */
    private int flag;
    /**
     * The field is named isOpen but its accessors are isOpen() and setOpen(), so bean-style tools
     * see a property called "open" while tools that read fields directly see "isOpen".
     */
    private boolean isOpen;
    private Double loginAllowanceRate;
    /**
     * minRange and maxRange are Strings, so comparing them as numbers needs parsing, and nothing
     * here checks that minRange is not above maxRange.
     */
    private String maxRange;
    private String minRange;
    private String name;
    private String proceedsProjectId;
    private int projectType;
    private double rewardAmount;
    private String ruleId;
    private int ruleMark;
    private String stageId;
    private int stageMark;
    private int startOnlineDay;
    private String transactionId;
    /**
     * transactionNameList is a single String, not a List, so any splitting into separate names is
     * left to the caller.
     */
    private String transactionNameList;
    private int transactionType;
    /**
     * upsideDown defaults to false, and its getter isUpsideDown() with its setter gives it the
     * bean property name "upsideDown".
     */
    private boolean upsideDown;

    public String getAllowanceEffectiveCost() {
        return allowanceEffectiveCost;
    }

    public Double getAllowanceRate() {
        return allowanceRate;
    }

    public double getAllowanceRateUpper() {
        return allowanceRateUpper;
    }

    public String getAllowanceTemplateId() {
        return allowanceTemplateId;
    }

    public double getBackAmount() {
        return backAmount;
    }

    public Double getBackAmountFlow() {
        return backAmountFlow;
    }

    public int getEndOnlineDay() {
        return endOnlineDay;
    }

    public int getFlag() {
        return flag;
    }

    public Double getLoginAllowanceRate() {
        return loginAllowanceRate;
    }

    public String getMaxRange() {
        return maxRange;
    }

    public String getMinRange() {
        return minRange;
    }

    public String getName() {
        return name;
    }

    public String getProceedsProjectId() {
        return proceedsProjectId;
    }

    public int getProjectType() {
        return projectType;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public String getRuleId() {
        return ruleId;
    }

    public int getRuleMark() {
        return ruleMark;
    }

    public String getStageId() {
        return stageId;
    }

    public int getStageMark() {
        return stageMark;
    }

    public int getStartOnlineDay() {
        return startOnlineDay;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public String getTransactionNameList() {
        return transactionNameList;
    }

    public int getTransactionType() {
        return transactionType;
    }

    public boolean isOpen() {
        return isOpen;
    }

    public boolean isUpsideDown() {
        return upsideDown;
    }

    public void setAllowanceEffectiveCost(String allowanceEffectiveCost) {
        this.allowanceEffectiveCost = allowanceEffectiveCost;
    }

    public void setAllowanceRate(Double allowanceRate) {
        this.allowanceRate = allowanceRate;
    }

    public void setAllowanceRateUpper(double allowanceRateUpper) {
        this.allowanceRateUpper = allowanceRateUpper;
    }

    public void setAllowanceTemplateId(String allowanceTemplateId) {
        this.allowanceTemplateId = allowanceTemplateId;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
    }

    public void setBackAmountFlow(Double backAmountFlow) {
        this.backAmountFlow = backAmountFlow;
    }

    public void setEndOnlineDay(int endOnlineDay) {
        this.endOnlineDay = endOnlineDay;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setLoginAllowanceRate(Double loginAllowanceRate) {
        this.loginAllowanceRate = loginAllowanceRate;
    }

    public void setMaxRange(String maxRange) {
        this.maxRange = maxRange;
    }

    public void setMinRange(String minRange) {
        this.minRange = minRange;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    public void setProceedsProjectId(String proceedsProjectId) {
        this.proceedsProjectId = proceedsProjectId;
    }

    public void setProjectType(int projectType) {
        this.projectType = projectType;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setRuleMark(int ruleMark) {
        this.ruleMark = ruleMark;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }

    public void setStageMark(int stageMark) {
        this.stageMark = stageMark;
    }

    public void setStartOnlineDay(int startOnlineDay) {
        this.startOnlineDay = startOnlineDay;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setTransactionNameList(String transactionNameList) {
        this.transactionNameList = transactionNameList;
    }

    public void setTransactionType(int transactionType) {
        this.transactionType = transactionType;
    }

    public void setUpsideDown(boolean upsideDown) {
        this.upsideDown = upsideDown;
    }
}
