/*
 * Holds the filter and paging values for an arrears query as a mutable bean. Callers set the debt
 * type, time range, page number and size, account type and debt states through setters and read
 * them back through getters, with no validation and no defaults beyond Java's.
 */
package com.obvetor.zhongys.agent.activity.wallet.postmodel;

import java.util.List;

public class PostArrearsDetails {

    /**
     * Boxed, so it stays null when no debt type is set, unlike the int fields below, which read as
     * 0 until set.
     */
    private Integer debtType;
    private String startTime;
    private String endTime;
    private int pageNo;
    private int pageSize;
    private int accountType;
    /**
     * A single state string and a list of states are stored independently, and nothing here keeps
     * them consistent with each other.
     */
    private String debtState;
    private List<?> debtStates;

    public int getAccountType() {
        return accountType;
    }

    public String getDebtState() {
        return debtState;
    }

    public List<?> getDebtStates() {
        return debtStates;
    }

    public Integer getDebtType() {
        return debtType;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getPageNo() {
        return pageNo;
    }

    public int getPageSize() {
        return pageSize;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setDebtState(String debtState) {
        this.debtState = debtState;
    }

    public void setDebtStates(List<?> debtStates) {
        this.debtStates = debtStates;
    }

    public void setDebtType(Integer debtType) {
        this.debtType = debtType;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setPageNo(int pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
