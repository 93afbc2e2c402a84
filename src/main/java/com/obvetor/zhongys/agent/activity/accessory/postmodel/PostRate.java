/*
 * Mutable, serializable holder for a copartner id, a template detail id, a rate project id and a
 * cost. Each value is read and written through a plain getter and setter with no checks or
 * conversion.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostRate implements Serializable{

    private String copartnerId;
    /**
     * Primitive double, so it reads as 0.0 until set, while the three String fields read as null
     * until set.
     */
    private double proceedsCost;
    private String proceedsTemplateDetailId;
    private String rateProjectId;

    public String getCopartnerId() {
        return copartnerId;
    }

    public double getProceedsCost() {
        return proceedsCost;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public String getRateProjectId() {
        return rateProjectId;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setProceedsCost(double proceedsCost) {
        this.proceedsCost = proceedsCost;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }

    public void setRateProjectId(String rateProjectId) {
        this.rateProjectId = rateProjectId;
    }
}
