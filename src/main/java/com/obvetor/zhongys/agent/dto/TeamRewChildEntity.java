/*
 * Serializable record of a single reward entry: its id and serialNo, the copartner and template it
 * belongs to, the amount and date as strings, and three int codes for entry status, reward type
 * and settle method. Its thirteen fields match TeamRewDetailDTO.DataDTO.RowsDTO exactly, so a
 * detail row can be copied into it field by field and then placed in a TeamRewGroupEntity's
 * children.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * Without a declared serialVersionUID the JVM computes one from the class structure, so any field
 * change stops older serialized copies from being read back.
 */
public class TeamRewChildEntity implements Serializable {

    private String copartnerId;
    private String copartnerName;
    /**
     * The int codes default to 0 when never set, so 0 cannot be told apart from a missing value;
     * their meanings are not defined in this class.
     */
    private int entryStatus;
    private String id;
    private int machineType;
    private String nickname;
    private String proceedsTemplateId;
    private String proceedsTemplateName;
    /**
     * Amount and date stay as raw strings, so parse them before doing arithmetic or ordering;
     * sorting "9.00" and "10.00" as text puts "10.00" first.
     */
    private String rewardAmount;
    private String rewardDate;
    private int rewardType;
    private String serialNo;
    private int settleMethod;

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getCopartnerName() {
        return copartnerName;
    }

    public int getEntryStatus() {
        return entryStatus;
    }

    public String getId() {
        return id;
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

    public String getRewardAmount() {
        return rewardAmount;
    }

    public String getRewardDate() {
        return rewardDate;
    }

    public int getRewardType() {
        return rewardType;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public int getSettleMethod() {
        return settleMethod;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setCopartnerName(String copartnerName) {
        this.copartnerName = copartnerName;
    }

    public void setEntryStatus(int entryStatus) {
        this.entryStatus = entryStatus;
    }

    public void setId(String id) {
        this.id = id;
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

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }

    public void setRewardDate(String rewardDate) {
        this.rewardDate = rewardDate;
    }

    public void setRewardType(int rewardType) {
        this.rewardType = rewardType;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSettleMethod(int settleMethod) {
        this.settleMethod = settleMethod;
    }
}
