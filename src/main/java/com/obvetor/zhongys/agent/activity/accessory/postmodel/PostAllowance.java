/*
 * Carries one allowance setting for one partner and template. It has the fields of
 * AllowanceSettingLogAddDTOSBean without id, and adds copartnerId and proceedsTemplateDetailId.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostAllowance implements Serializable {

    /**
     * allowanceRate : 0.0
     * copartnerId : xxxxx
     * proceedsTemplateDetailId : xxxxx
     * stageMark : 0
     * transactionId : xxxxx
     */

    private Double allowanceRate;
    /**
     * allowanceRate above is a boxed Double here, unlike the primitive rate in
     * AllowanceSettingLogAddDTOSBean, so this request can leave the rate null.
     */
    private String copartnerId;
    private String proceedsTemplateDetailId;
    /**
     * A plain int, so an unset stage reads as 0.
     */
    private int stageMark;
    private String transactionId;

    public Double getAllowanceRate() {
        return allowanceRate;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public int getStageMark() {
        return stageMark;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setAllowanceRate(Double allowanceRate) {
        this.allowanceRate = allowanceRate;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }

    public void setStageMark(int stageMark) {
        this.stageMark = stageMark;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
