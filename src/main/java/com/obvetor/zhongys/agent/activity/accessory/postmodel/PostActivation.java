/*
 * Carries one activation reward setting for one partner and template. It has the fields of
 * ActivationSettingLogAddDTOSBean without freezeAmount and projectType, and adds copartnerId and
 * proceedsTemplateDetailId.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostActivation implements Serializable {

    private String copartnerId;
    private String proceedsProjectId;
    private String proceedsTemplateDetailId;
    /**
     * Both numbers are primitives, so a request built without them sends rewardAmount 0.0 and
     * stageMark 0 rather than leaving them absent.
     */
    private double rewardAmount;
    private int stageMark;

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getProceedsProjectId() {
        return proceedsProjectId;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public double getRewardAmount() {
        return rewardAmount;
    }

    public int getStageMark() {
        return stageMark;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setProceedsProjectId(String proceedsProjectId) {
        this.proceedsProjectId = proceedsProjectId;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }

    public void setRewardAmount(double rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setStageMark(int stageMark) {
        this.stageMark = stageMark;
    }
}
