/*
 * Request body for the partner list, held as boxed fields with plain getters and setters and
 * marked Serializable. Nothing is checked or defaulted here, so each field stays null until its
 * setter runs.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

/**
 * Query of the partner list and its totals: whose partners (id), page, phone filter, time range
 * and descendantStatus (1 direct, 4 team, 3 totals).
 */
public class PostAccessManger implements Serializable {

    private String id;
    /**
     * pageNum and pageSize are not checked here, so zero or negative values pass through exactly
     * as given.
     */
    private Integer pageNum;
    private Integer pageSize;
    private String account;
    private String startTime;
    private String endTime;
    /**
     * Boxed Integer: an unset value reads back null from getDescendantStatus, and unboxing that
     * into an int would throw NullPointerException.
     */
    private Integer descendantStatus;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public Integer getDescendantStatus() {
        return descendantStatus;
    }

    public void setDescendantStatus(Integer descendantStatus) {
        this.descendantStatus = descendantStatus;
    }
}
