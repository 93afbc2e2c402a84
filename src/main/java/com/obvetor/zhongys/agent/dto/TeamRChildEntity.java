/*
 * Flat, serializable record of one copartnerId's figures for a machine type and proceeds template:
 * ids, names, a nickname and four amounts held as strings. Its ten fields match
 * TeamRewardsDTO.DataDTO.RowsDTO name for name and type for type, so a summary row can be copied
 * into it field by field and then placed in a TeamRGroupEntity's children list.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class structure; adding, removing
 * or retyping a field changes it and stops earlier serialized forms from being read back.
 */
public class TeamRChildEntity implements Serializable {

    private String copartnerId;
    private String copartnerName;
    /**
     * The amount fields are Strings, stored exactly as given with no rounding or numeric check.
     */
    private String machineActivationAmount;
    /**
     * An int that reads as 0 when never set.
     */
    private int machineType;
    private String nickname;
    private String proceedsTemplateId;
    private String proceedsTemplateName;
    private String reachStandardAmount;
    private String taxSubsidyAmount;
    private String transSubsidyAmount;

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getCopartnerName() {
        return copartnerName;
    }

    public String getMachineActivationAmount() {
        return machineActivationAmount;
    }

    public int getMachineType() {
        return machineType;
    }

    public String getNickname() {
        return nickname;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public String getProceedsTemplateName() {
        return proceedsTemplateName;
    }

    public String getReachStandardAmount() {
        return reachStandardAmount;
    }

    public String getTaxSubsidyAmount() {
        return taxSubsidyAmount;
    }

    public String getTransSubsidyAmount() {
        return transSubsidyAmount;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setCopartnerName(String copartnerName) {
        this.copartnerName = copartnerName;
    }

    public void setMachineActivationAmount(String machineActivationAmount) {
        this.machineActivationAmount = machineActivationAmount;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setProceedsTemplateName(String proceedsTemplateName) {
        this.proceedsTemplateName = proceedsTemplateName;
    }

    public void setReachStandardAmount(String reachStandardAmount) {
        this.reachStandardAmount = reachStandardAmount;
    }

    public void setTaxSubsidyAmount(String taxSubsidyAmount) {
        this.taxSubsidyAmount = taxSubsidyAmount;
    }

    public void setTransSubsidyAmount(String transSubsidyAmount) {
        this.transSubsidyAmount = transSubsidyAmount;
    }
}
