/*
 * Collects filter and paging values in one flat bean: three start/end time pairs, partner and
 * merchant info strings, a level, an admin flag and a machine type. It also holds order, template
 * and serial-code strings, plus page number and size. Every field is a boxed type or String, so
 * any filter left unset stays null. The class checks no ranges, formats or combinations.
 */
package com.obvetor.zhongys.agent.activity.earnings.postmodel;

import java.io.Serializable;

public class PostFlowBackModel implements Serializable {

    /**
     * Each start/end pair is stored as two separate Strings with no parsing. Nothing checks that a
     * start precedes its end, or that both halves of a pair are given.
     */
    private String activationEndTime;
    private String activationStartTime;
    private String copartnerInfo;
    private Integer copartnerLevel;
    private String creditEndTime;
    private String creditStartTime;
    /**
     * Held as an Integer rather than a boolean, so it can carry null or any int value; nothing
     * here restricts it to particular values.
     */
    private Integer isAdmin;
    private Integer machineType;
    private String merInfo;
    private String orderId;
    /**
     * pageNum and pageSize are not bounded here, so zero, negative or null values pass through
     * unchanged to whatever reads them.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String proceedsTemplateId;
    private String snCode;
    private String transEndTime;
    private String transStartTime;

    public String getActivationEndTime() {
        return activationEndTime;
    }

    public String getActivationStartTime() {
        return activationStartTime;
    }

    public String getCopartnerInfo() {
        return copartnerInfo;
    }

    public Integer getCopartnerLevel() {
        return copartnerLevel;
    }

    public String getCreditEndTime() {
        return creditEndTime;
    }

    public String getCreditStartTime() {
        return creditStartTime;
    }

    public Integer getIsAdmin() {
        return isAdmin;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public String getMerInfo() {
        return merInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public String getSnCode() {
        return snCode;
    }

    public String getTransEndTime() {
        return transEndTime;
    }

    public String getTransStartTime() {
        return transStartTime;
    }

    public void setActivationEndTime(String activationEndTime) {
        this.activationEndTime = activationEndTime;
    }

    public void setActivationStartTime(String activationStartTime) {
        this.activationStartTime = activationStartTime;
    }

    public void setCopartnerInfo(String copartnerInfo) {
        this.copartnerInfo = copartnerInfo;
    }

    public void setCopartnerLevel(Integer copartnerLevel) {
        this.copartnerLevel = copartnerLevel;
    }

    public void setCreditEndTime(String creditEndTime) {
        this.creditEndTime = creditEndTime;
    }

    public void setCreditStartTime(String creditStartTime) {
        this.creditStartTime = creditStartTime;
    }

    public void setIsAdmin(Integer isAdmin) {
        this.isAdmin = isAdmin;
    }

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setTransEndTime(String transEndTime) {
        this.transEndTime = transEndTime;
    }

    public void setTransStartTime(String transStartTime) {
        this.transStartTime = transStartTime;
    }
}
