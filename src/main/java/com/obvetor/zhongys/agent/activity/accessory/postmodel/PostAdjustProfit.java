/*
 * Carries a single-stage cost adjustment for one partner and rule. It has the same additionalCost
 * and stageMark as AdjustCostConfigDTOSDTO but no additionalPercent, and it adds copartnerId and
 * ruleId. JSONField annotations fix every key.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

public class PostAdjustProfit {

    /**
     * additionalCost :
     * copartnerId :
     * ruleId :
     * stageMark : 0
     */

    @JSONField(name = "additionalCost")
    private double additionalCost;
    @JSONField(name = "copartnerId")
    private String copartnerId;
    @JSONField(name = "ruleId")
    private Integer ruleId;
    /**
     * Boxed, so an unset stage is sent as null, while the primitive additionalCost above falls
     * back to 0.0.
     */
    @JSONField(name = "stageMark")
    private Integer stageMark;

    public double getAdditionalCost() {
        return additionalCost;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    public Integer getStageMark() {
        return stageMark;
    }

    public void setAdditionalCost(double additionalCost) {
        this.additionalCost = additionalCost;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    public void setStageMark(Integer stageMark) {
        this.stageMark = stageMark;
    }
}
