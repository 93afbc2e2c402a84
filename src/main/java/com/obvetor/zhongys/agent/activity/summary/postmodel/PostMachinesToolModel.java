/*
 * Serializable bean holding the parameters of one machine query: a copartnerId string, start and
 * end dates kept as plain strings, and five Integer codes (machineType, queryType,
 * staticScopeType, staticType, type). Every field has a bare getter and setter with no checks, so
 * formats and allowed codes are not enforced here. The codes are boxed Integers, so one left unset
 * stays null rather than 0 and can be told apart from an explicit zero.
 */
package com.obvetor.zhongys.agent.activity.summary.postmodel;

import java.io.Serializable;

public class PostMachinesToolModel implements Serializable {

    private String copartnerId;
    private String endDate;
    private Integer machineType;
    private Integer queryType;
    private String startDate;
    private Integer staticScopeType;
    private Integer staticType;
    private Integer type;

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getEndDate() {
        return endDate;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public Integer getQueryType() {
        return queryType;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStaticScopeType() {
        return staticScopeType;
    }

    public Integer getStaticType() {
        return staticType;
    }

    public Integer getType() {
        return type;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }

    public void setQueryType(Integer queryType) {
        this.queryType = queryType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStaticScopeType(Integer staticScopeType) {
        this.staticScopeType = staticScopeType;
    }

    public void setStaticType(Integer staticType) {
        this.staticType = staticType;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
