/*
 * Serializable bean gathering the filters and paging of a transaction query: machine and query
 * types, merchant id, info and name, order id, serial code, a pay type list and a transaction time
 * window. Each field is reached through a plain getter and setter that store and return values
 * unchanged, with no validation or defaults beyond Java's own.
 */
package com.obvetor.zhongys.agent.activity.summary.postmodel;

import java.io.Serializable;
import java.util.List;

public class PostTransactionchildModel implements Serializable {

    /**
     * machineType and queryType are primitive ints, so they read as 0 when never set, unlike
     * pageNo and pageSize, which stay null.
     */
    private int machineType;
    private String merId;
    private String merInfo;
    private String merName;
    private String orderId;
    private Integer pageNo;
    private Integer pageSize;
    /**
     * setPayType keeps the given list itself and getPayType returns that same object, so later
     * changes by any holder of the list show through this bean.
     */
    private List<String> payType;
    private int queryType;
    private String snCode;
    /**
     * Start and end times are free-form strings; no format or ordering between them is checked
     * here.
     */
    private String transEndTime;
    private String transStartTime;

    public int getMachineType() {
        return machineType;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerInfo() {
        return merInfo;
    }

    public String getMerName() {
        return merName;
    }

    public String getOrderId() {
        return orderId;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<String> getPayType() {
        return payType;
    }

    public int getQueryType() {
        return queryType;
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

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setPayType(List<String> payType) {
        this.payType = payType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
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
