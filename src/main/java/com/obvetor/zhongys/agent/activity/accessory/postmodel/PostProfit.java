/*
 * Carries one profit-cost setting for one partner, project and template. It matches
 * ProceedsSettingLogAddDTOSBean without level, grade and project type, and adds the partner and
 * template identifiers.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostProfit implements Serializable{
    /**
     * copartnerId : 子合伙人id
     * proceedsCost : 分成成本
     * proceedsProjectId : 收益项目id
     * proceedsTemplateDetailId : 收益模版id
     */

    private String copartnerId;  //子合伙人id
    /**
     * Primitive, so a request built without a cost sends 0.0, which cannot be told apart from an
     * explicit zero cost.
     */
    private double proceedsCost;  //分成成本
    private String proceedsProjectId;  //收益项目id
    private String proceedsTemplateDetailId;   //收益模版id

    public String getCopartnerId() {
        return copartnerId;
    }

    public double getProceedsCost() {
        return proceedsCost;
    }

    public String getProceedsProjectId() {
        return proceedsProjectId;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setProceedsCost(double proceedsCost) {
        this.proceedsCost = proceedsCost;
    }

    public void setProceedsProjectId(String proceedsProjectId) {
        this.proceedsProjectId = proceedsProjectId;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }
}
