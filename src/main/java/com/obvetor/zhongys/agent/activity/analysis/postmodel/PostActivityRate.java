/*
 * Groups copartner, machine, live-count, sort and paging values into a mutable bean whose getters
 * return fields exactly as set and whose setters overwrite them, with no validation or derived
 * values; no call order is required.
 */
package com.obvetor.zhongys.agent.activity.analysis.postmodel;

public class PostActivityRate {
    private String copartnerId;
    private Integer copartnerType;
    /**
     * liveNum is a boxed Double, and like every other field in this class it stays null until set,
     * so callers must check before unboxing.
     */
    private Double liveNum;
    private Integer liveType;
    private Integer machineType;
    /**
     * pageNum and pageSize have no default; unlike a primitive int, they do not fall back to zero.
     */
    private Integer pageNum;
    private Integer pageSize;
    private Integer sortRule;
    private String subordinateCopartnerId;
    /**
     * type is separate from liveType, copartnerType and machineType; each is stored on its own and
     * none is checked against the others.
     */
    private Integer type;

    public String getCopartnerId() {
        return copartnerId;
    }

    public Integer getCopartnerType() {
        return copartnerType;
    }

    public Double getLiveNum() {
        return liveNum;
    }

    public Integer getLiveType() {
        return liveType;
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

    public Integer getType() {
        return type;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setCopartnerType(Integer copartnerType) {
        this.copartnerType = copartnerType;
    }

    public void setLiveNum(Double liveNum) {
        this.liveNum = liveNum;
    }

    public void setLiveType(Integer liveType) {
        this.liveType = liveType;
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

    public void setType(Integer type) {
        this.type = type;
    }
}
