/*
 * Holds one frozen record as a flat Serializable object with the same field names and types as a
 * row of the frozen page type: merchant id and info, audit id and status, frozen mode and its
 * name, reason, issue remark and add date. There is no conversion between the two types, so
 * copying a row means setting each field in turn.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * One frozen record under its merchant's group.
 */
public class FrozenChildEntity implements Serializable {
    private String merId;
    private String merInfo;
    private String auditId;
    /**
     * auditStatus and frozenMode are ints that read 0 when unset. The frozen row type documents 0
     * as a real value for both, so an unset field cannot be told apart from that state.
     */
    private int auditStatus;
    private int frozenMode;
    private String frozenModeName;
    private String frozenReason;
    private String issueRemark;
    private String addDate;

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerInfo() {
        return merInfo;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
    }

    public String getAuditId() {
        return auditId;
    }

    public void setAuditId(String auditId) {
        this.auditId = auditId;
    }

    public int getAuditStatus() {
        return auditStatus;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public int getFrozenMode() {
        return frozenMode;
    }

    public void setFrozenMode(int frozenMode) {
        this.frozenMode = frozenMode;
    }

    public String getFrozenModeName() {
        return frozenModeName;
    }

    public void setFrozenModeName(String frozenModeName) {
        this.frozenModeName = frozenModeName;
    }

    public String getFrozenReason() {
        return frozenReason;
    }

    public void setFrozenReason(String frozenReason) {
        this.frozenReason = frozenReason;
    }

    public String getIssueRemark() {
        return issueRemark;
    }

    public void setIssueRemark(String issueRemark) {
        this.issueRemark = issueRemark;
    }

    public String getAddDate() {
        return addDate;
    }

    public void setAddDate(String addDate) {
        this.addDate = addDate;
    }
}
