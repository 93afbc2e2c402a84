/*
 * Bundles filter and paging values: a credit date window, a reach-standard time window and status,
 * settle method, stage status and machine type codes. It also holds merchant info, a template id,
 * a serial code, and page number and size. It only stores and returns them, so unset fields remain
 * null and no combination or range is checked.
 */
package com.obvetor.zhongys.agent.activity.earnings.postmodel;

import java.io.Serializable;

public class PostStandardCashBack implements Serializable {

    /**
     * creditStatus, settleMethod, stageStatus and machineType are bare Integers. The class defines
     * no allowed values for them, so any int or null is accepted.
     */
    private Integer creditStatus;
    /**
     * The credit window uses Date names and the reach-standard window uses Time names, but all
     * four are plain Strings with no parsing. The format each expects is therefore not fixed here.
     */
    private String endCreditDate;
    private Integer machineType;
    private String merInfo;
    private Integer pageNum;
    private Integer pageSize;
    private String proceedsTemplateId;
    /**
     * Start and end are never compared, so an end earlier than its start, or only one of the pair,
     * is stored as is.
     */
    private String reachStandardEndTime;
    private String reachStandardStartTime;
    private Integer settleMethod;
    private String snCode;
    private Integer stageStatus;
    private String startCreditDate;

    public Integer getCreditStatus() {
        return creditStatus;
    }

    public String getEndCreditDate() {
        return endCreditDate;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public String getMerInfo() {
        return merInfo;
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

    public String getReachStandardEndTime() {
        return reachStandardEndTime;
    }

    public String getReachStandardStartTime() {
        return reachStandardStartTime;
    }

    public Integer getSettleMethod() {
        return settleMethod;
    }

    public String getSnCode() {
        return snCode;
    }

    public Integer getStageStatus() {
        return stageStatus;
    }

    public String getStartCreditDate() {
        return startCreditDate;
    }

    public void setCreditStatus(Integer creditStatus) {
        this.creditStatus = creditStatus;
    }

    public void setEndCreditDate(String endCreditDate) {
        this.endCreditDate = endCreditDate;
    }

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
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

    public void setReachStandardEndTime(String reachStandardEndTime) {
        this.reachStandardEndTime = reachStandardEndTime;
    }

    public void setReachStandardStartTime(String reachStandardStartTime) {
        this.reachStandardStartTime = reachStandardStartTime;
    }

    public void setSettleMethod(Integer settleMethod) {
        this.settleMethod = settleMethod;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setStageStatus(Integer stageStatus) {
        this.stageStatus = stageStatus;
    }

    public void setStartCreditDate(String startCreditDate) {
        this.startCreditDate = startCreditDate;
    }
}
