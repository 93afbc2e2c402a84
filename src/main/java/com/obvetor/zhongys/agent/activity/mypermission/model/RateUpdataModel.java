/*
 * Holds one rate-change record: before and after rate and fee, an added-type code, a rule id and
 * name, a partner name and a creation time string. Each field is plain state behind a matching
 * getter and setter, with no checks or conversion, so values come out exactly as they were set or
 * deserialized.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

public class RateUpdataModel {

    /**
     * Boxed types let every numeric field stay null when it is never set or is absent from the
     * data. A caller that unboxes a null into int or double gets a NullPointerException.
     */
    private Integer addedType;
    private Double afterRate;
    private Double beforeFee;
    private Double beforeRate;
    private Double afterFee;
    /**
     * Kept as a raw string; nothing here parses, formats or compares it.
     */
    private String createTime;
    private String ruleName;
    private String ruleId;
    private String copartnerName;

    public Integer getAddedType() {
        return addedType;
    }

    public void setAddedType(Integer addedType) {
        this.addedType = addedType;
    }

    public Double getAfterRate() {
        return afterRate;
    }

    public void setAfterRate(Double afterRate) {
        this.afterRate = afterRate;
    }

    public Double getBeforeFee() {
        return beforeFee;
    }

    public void setBeforeFee(Double beforeFee) {
        this.beforeFee = beforeFee;
    }

    public Double getBeforeRate() {
        return beforeRate;
    }

    public void setBeforeRate(Double beforeRate) {
        this.beforeRate = beforeRate;
    }

    public Double getAfterFee() {
        return afterFee;
    }

    public void setAfterFee(Double afterFee) {
        this.afterFee = afterFee;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getCopartnerName() {
        return copartnerName;
    }

    public void setCopartnerName(String copartnerName) {
        this.copartnerName = copartnerName;
    }
}
