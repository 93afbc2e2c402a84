/*
 * Carries copartner, machine, sort and paging values plus four metric settings in a mutable bean,
 * each setting being an Integer Variable field paired with a String VariableValue field. Getters
 * return fields as stored and setters overwrite them without validation or parsing, so the String
 * values are never converted to numbers here. The fields mix boxed and primitive types, which
 * changes what an unset field reads as.
 */
package com.obvetor.zhongys.agent.activity.analysis.postmodel;

public class PostTranAnalysis {
    /**
     * The Variable fields are boxed and start null; nothing here keeps a Variable and its
     * VariableValue partner in step, so one can be set without the other.
     */
    private Integer avgCardTransNumVariable;
    private String avgCardTransNumVariableValue;
    private Integer avgTransAmountVariable;
    private String avgTransAmountVariableValue;
    private Integer avgTransCountAmountVariable;
    private String avgTransCountAmountVariableValue;
    private String copartnerId;
    /**
     * isSubordinate is a primitive int, so it reads 0 when never set and cannot carry null; the
     * same holds for machineType, pageNum and pageSize below.
     */
    private int isSubordinate;
    private int machineType;
    /**
     * Because pageNum and pageSize default to 0, an instance whose paging setters were never
     * called reports page 0 of size 0 rather than null.
     */
    private int pageNum;
    private int pageSize;
    /**
     * sortRule, by contrast, is boxed and stays null until set.
     */
    private Integer sortRule;
    private String subordinateCopartnerId;
    private Integer totalTransAmountVariable;
    private String totalTransAmountVariableValue;

    public Integer getAvgCardTransNumVariable() {
        return avgCardTransNumVariable;
    }

    public String getAvgCardTransNumVariableValue() {
        return avgCardTransNumVariableValue;
    }

    public Integer getAvgTransAmountVariable() {
        return avgTransAmountVariable;
    }

    public String getAvgTransAmountVariableValue() {
        return avgTransAmountVariableValue;
    }

    public Integer getAvgTransCountAmountVariable() {
        return avgTransCountAmountVariable;
    }

    public String getAvgTransCountAmountVariableValue() {
        return avgTransCountAmountVariableValue;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    /**
     * With no setter call this returns 0, which callers cannot tell apart from an explicit 0.
     */
    public int getIsSubordinate() {
        return isSubordinate;
    }

    public int getMachineType() {
        return machineType;
    }

    public int getPageNum() {
        return pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public Integer getSortRule() {
        return sortRule;
    }

    public String getSubordinateCopartnerId() {
        return subordinateCopartnerId;
    }

    public Integer getTotalTransAmountVariable() {
        return totalTransAmountVariable;
    }

    public String getTotalTransAmountVariableValue() {
        return totalTransAmountVariableValue;
    }

    public void setAvgCardTransNumVariable(Integer avgCardTransNumVariable) {
        this.avgCardTransNumVariable = avgCardTransNumVariable;
    }

    /**
     * Stores the string as given, without trimming or number parsing; null is accepted.
     */
    public void setAvgCardTransNumVariableValue(String avgCardTransNumVariableValue)
    {
        this.avgCardTransNumVariableValue = avgCardTransNumVariableValue;
    }

    public void setAvgTransAmountVariable(Integer avgTransAmountVariable) {
        this.avgTransAmountVariable = avgTransAmountVariable;
    }

    public void setAvgTransAmountVariableValue(String avgTransAmountVariableValue) {
        this.avgTransAmountVariableValue = avgTransAmountVariableValue;
    }

    public void setAvgTransCountAmountVariable(Integer avgTransCountAmountVariable) {
        this.avgTransCountAmountVariable = avgTransCountAmountVariable;
    }

    public void setAvgTransCountAmountVariableValue(String avgTransCountAmountVariableValue) {
        this.avgTransCountAmountVariableValue = avgTransCountAmountVariableValue;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setIsSubordinate(int isSubordinate) {
        this.isSubordinate = isSubordinate;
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

    public void setSortRule(Integer sortRule) {
        this.sortRule = sortRule;
    }

    public void setSubordinateCopartnerId(String subordinateCopartnerId) {
        this.subordinateCopartnerId = subordinateCopartnerId;
    }

    public void setTotalTransAmountVariable(Integer totalTransAmountVariable) {
        this.totalTransAmountVariable = totalTransAmountVariable;
    }

    public void setTotalTransAmountVariableValue(String totalTransAmountVariableValue) {
        this.totalTransAmountVariableValue = totalTransAmountVariableValue;
    }
}
