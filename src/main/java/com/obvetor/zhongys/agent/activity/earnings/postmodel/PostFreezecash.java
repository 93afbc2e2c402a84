/*
 * Carries a credit time window, a serial code and page number and size as plain fields with
 * getters and setters. Nothing is validated, so unset fields stay null.
 */
package com.obvetor.zhongys.agent.activity.earnings.postmodel;

import java.io.Serializable;

public class PostFreezecash implements Serializable {

    /**
     * Start and end are independent Strings; neither their order nor their format is checked here.
     */
    private String creditEndTime;
    private String creditStartTime;
    private Integer pageNum;
    private Integer pageSize;
    private String snCode;

    public String getCreditEndTime() {
        return creditEndTime;
    }

    public String getCreditStartTime() {
        return creditStartTime;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setCreditEndTime(String creditEndTime) {
        this.creditEndTime = creditEndTime;
    }

    public void setCreditStartTime(String creditStartTime) {
        this.creditStartTime = creditStartTime;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }
}
