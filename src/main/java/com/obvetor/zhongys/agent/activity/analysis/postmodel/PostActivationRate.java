/*
 * Holds a set of filter, sorting and paging values as a plain mutable bean: each getter returns
 * its field as stored and each setter replaces it, with no validation, defaulting or checks
 * between fields. The setters may be called in any order.
 */
package com.obvetor.zhongys.agent.activity.analysis.postmodel;

public class PostActivationRate {
    /**
     * activityNum is the only floating-point field; it is a boxed Double, so like every field here
     * it reads as null until its setter is called.
     */
    private Double activityNum;
    private Integer activityType;

    private String copartnerId;
    private Integer copartnerType;
    private Integer machineType;
    /**
     * pageNum and pageSize are boxed Integers, so a caller that unboxes them without setting them
     * first gets a NullPointerException.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer sortRule;
    private String subordinateCopartnerId;


    public Double getActivityNum() {
        return activityNum;
    }

    public Integer getActivityType() {
        return activityType;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public Integer getCopartnerType() {
        return copartnerType;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public Integer getSortRule() {
        return sortRule;
    }

    public String getSubordinateCopartnerId() {
        return subordinateCopartnerId;
    }

    public void setActivityNum(Double activityNum) {
        this.activityNum = activityNum;
    }

    public void setActivityType(Integer activityType) {
        this.activityType = activityType;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setCopartnerType(Integer copartnerType) {
        this.copartnerType = copartnerType;
    }

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setSortRule(Integer sortRule) {
        this.sortRule = sortRule;
    }

    public void setSubordinateCopartnerId(String subordinateCopartnerId) {
        this.subordinateCopartnerId = subordinateCopartnerId;
    }
}
