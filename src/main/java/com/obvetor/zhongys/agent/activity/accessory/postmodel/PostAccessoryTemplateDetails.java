/*
 * Names one template detail for one partner by two string identifiers, as a Serializable request
 * body; both stay null until they are set.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostAccessoryTemplateDetails implements Serializable {

    private String copartnerId;   //码牌模板子合伙人id

    /**
     * A string like copartnerId, so a request set with only one of the two identifiers still
     * carries null for the other.
     */
    private String proceedsTemplateDetailId;  //模板id

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }
}
