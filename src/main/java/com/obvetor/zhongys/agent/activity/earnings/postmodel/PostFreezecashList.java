/*
 * Carries the same five fields as PostFreezecash: a credit time window, a serial code and page
 * number and size. Being a separate type, it is not interchangeable with that class even though
 * the contents match.
 */
package com.obvetor.zhongys.agent.activity.earnings.postmodel;

import java.io.Serializable;

public class PostFreezecashList implements Serializable {

    private String creditEndTime;
    private String creditStartTime;
    /**
     * Boxed, so null means the page value was never set. No lower bound is enforced, so zero or
     * negative values are kept as given.
     */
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
