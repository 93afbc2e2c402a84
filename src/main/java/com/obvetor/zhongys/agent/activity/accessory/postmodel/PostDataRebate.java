/*
 * Carries one traffic rebate entry for one partner and template: a back amount with a rule mark
 * and a stage mark. It matches FluxTemplateLogAddDTOSBean minus the deduction amount and the
 * transaction limits, plus the two identifiers.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostDataRebate implements Serializable{


    /**
     * backAmount : xxxx
     * copartnerId : xxxxxx
     * proceedsTemplateDetailId : xxxx
     * ruleMark : 1
     * stageMark : 1
     */

    private Double backAmount;
    /**
     * backAmount above is a boxed Double, so it is null when unset and unboxing it then throws
     * NullPointerException.
     */
    private String copartnerId;
    private String proceedsTemplateDetailId;
    /**
     * Both marks are primitive ints that read as 0 when unset, so 0 cannot mean "not given".
     */
    private int ruleMark;
    private int stageMark;

    public Double getBackAmount() {
        return backAmount;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public int getRuleMark() {
        return ruleMark;
    }

    public int getStageMark() {
        return stageMark;
    }

    public void setBackAmount(Double backAmount) {
        this.backAmount = backAmount;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }

    public void setRuleMark(int ruleMark) {
        this.ruleMark = ruleMark;
    }

    public void setStageMark(int stageMark) {
        this.stageMark = stageMark;
    }
}
