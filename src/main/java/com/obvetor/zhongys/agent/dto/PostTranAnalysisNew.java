/*
 * Carries paging and filtering parameters as a plain bean with getters and setters and no JSON
 * annotations. Any serializer therefore derives key names from the field or accessor names
 * themselves. The fields fall into three parallel triples, each made of a sort int, a variable int
 * and a variable value String, for activation, activity and trans. Beside these are a machine
 * type, two id Strings and the paging numbers. No method validates or links any of these values.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * Without annotations, renaming a field or accessor changes its serialized key, unlike the
 * annotated classes beside it.
 */
public class PostTranAnalysisNew {
    /**
     * Every int field defaults to 0, so an unset sort, variable, machine type or page value cannot
     * be told apart from an explicit 0.
     */
    private int activationSort;
    private int activationVariable;
    private String activationVariableValue;
    private int activitySort;
    private int activityVariable;
    private String activityVariableValue;
    /**
     * copartnerId and subordinateId stay null until set; nothing here requires either to be
     * present.
     */
    private String copartnerId;
    private int machineType;
    /**
     * pageNum and pageSize accept any int, including zero or negative values; no bound is applied
     * here.
     */
    private int pageNum;
    private int pageSize;
    private String subordinateId;
    private int transSort;
    private int transVariable;
    private String transVariableValue;

    public int getActivationSort() {
        return this.activationSort;
    }

    public int getActivationVariable() {
        return this.activationVariable;
    }

    public String getActivationVariableValue() {
        return this.activationVariableValue;
    }

    public int getActivitySort() {
        return this.activitySort;
    }

    public int getActivityVariable() {
        return this.activityVariable;
    }

    public String getActivityVariableValue() {
        return this.activityVariableValue;
    }

    public String getCopartnerId() {
        return this.copartnerId;
    }

    public int getMachineType() {
        return this.machineType;
    }

    public int getPageNum() {
        return this.pageNum;
    }

    public int getPageSize() {
        return this.pageSize;
    }

    public String getSubordinateId() {
        return this.subordinateId;
    }

    public int getTransSort() {
        return this.transSort;
    }

    public int getTransVariable() {
        return this.transVariable;
    }

    public String getTransVariableValue() {
        return this.transVariableValue;
    }

    public void setActivationSort(int activationSort) {
        this.activationSort = activationSort;
    }

    public void setActivationVariable(int activationVariable) {
        this.activationVariable = activationVariable;
    }

    public void setActivationVariableValue(String activationVariableValue) {
        this.activationVariableValue = activationVariableValue;
    }

    public void setActivitySort(int activitySort) {
        this.activitySort = activitySort;
    }

    public void setActivityVariable(int activityVariable) {
        this.activityVariable = activityVariable;
    }

    public void setActivityVariableValue(String activityVariableValue) {
        this.activityVariableValue = activityVariableValue;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setSubordinateId(String subordinateId) {
        this.subordinateId = subordinateId;
    }

    public void setTransSort(int transSort) {
        this.transSort = transSort;
    }

    public void setTransVariable(int transVariable) {
        this.transVariable = transVariable;
    }

    public void setTransVariableValue(String transVariableValue) {
        this.transVariableValue = transVariableValue;
    }
}
