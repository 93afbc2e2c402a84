/*
 * Carries one transaction query row as plain fields with getters and setters and no logic. It has
 * no Gson annotations, so if it is read with Gson's defaults, the JSON keys must match the field
 * names exactly.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class ChildTranactionQueryEntity implements Serializable {

    /**
     * Unlike the String amounts in ChildEntity, this amount is a double, so it reads 0.0 when it
     * is never set.
     */
    private double amount;
    private String cardTypeName;
    private String merName;
    private String orderNumber;
    private String sn;
    private String tranTime;

    public double getAmount() {
        return amount;
    }

    public String getCardTypeName() {
        return cardTypeName;
    }

    public String getMerName() {
        return merName;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getSn() {
        return sn;
    }

    public String getTranTime() {
        return tranTime;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setCardTypeName(String cardTypeName) {
        this.cardTypeName = cardTypeName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTranTime(String tranTime) {
        this.tranTime = tranTime;
    }
}
