/*
 * A Serializable record of one team member's totals: ids and names, a machine type and template,
 * totalAmt as a string, and three int counters. It is the element type of TeamGroupEntity's
 * children list, so serializing a group also writes these records. Fields are plain, with no
 * checks; counters start at 0 and strings at null.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

public class TeamChildEntity implements Serializable {
    private String copartnerId;

    private String copartnerName;

    /**
     * Same name as the field in TeamGroupEntity, but nothing here keeps a child's value equal to
     * its group's.
     */
    private int machineType;

    private String nickname;
    private String proceedsTemplateId;
    private String proceedsTemplateName;

    /**
     * Total amount kept as text, so no sum or rounding is done here.
     */
    private String totalAmt;
    private int totalNum;

    /**
     * totalNumActivation and totalNumStandard are independent of totalNum; no bound such as not
     * exceeding totalNum is enforced.
     */
    private int totalNumActivation;

    private int totalNumStandard;

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getCopartnerName() {
        return copartnerName;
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

    public String getTotalAmt() {
        return totalAmt;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public int getTotalNumActivation() {
        return totalNumActivation;
    }

    public int getTotalNumStandard() {
        return totalNumStandard;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setCopartnerName(String copartnerName) {
        this.copartnerName = copartnerName;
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

    public void setTotalAmt(String totalAmt) {
        this.totalAmt = totalAmt;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    public void setTotalNumActivation(int totalNumActivation) {
        this.totalNumActivation = totalNumActivation;
    }

    public void setTotalNumStandard(int totalNumStandard) {
        this.totalNumStandard = totalNumStandard;
    }
}
