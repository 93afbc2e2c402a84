/*
 * Holds six filter values as plain mutable properties: a partner id, start and end date strings,
 * and the integer codes machineType, queryType and type. Setters store values unchanged with no
 * checks, so strings never set stay null and int codes never set stay 0.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.post;

public class PostTabulateStatisticsModel {
    private String copartnerId;

    private String endDate;

    private int machineType;

    private int queryType;

    private String startDate;

    private int type;


    public String getCopartnerId() {
        return copartnerId;
    }
    public String getEndDate() {
        return endDate;
    }

    public int getMachineType() {
        return machineType;
    }

    public int getQueryType() {
        return queryType;
    }

    public String getStartDate() {
        return startDate;
    }

    public int getType() {
        return type;
    }


    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setQueryType(int queryType) {
        this.queryType = queryType;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
