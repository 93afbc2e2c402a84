/*
 * Mutable, serializable holder for a copartner id, a template detail id, a rule id, a stage id and
 * an amount. Each value goes through a plain getter and setter with no validation, so any
 * combination of nulls is accepted.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostReach implements Serializable {

    /**
     * Primitive double, so an object that was never given an amount reports 0.0 rather than null.
     */
    private double backAmount;
    private String copartnerId;
    private String proceedsTemplateDetailId;
    private String ruleId;
    private String stageId;

    public double getBackAmount() {
        return backAmount;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public String getRuleId() {
        return ruleId;
    }

    public String getStageId() {
        return stageId;
    }

    public void setBackAmount(double backAmount) {
        this.backAmount = backAmount;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public void setStageId(String stageId) {
        this.stageId = stageId;
    }
}
