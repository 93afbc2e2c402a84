/*
 * Carries four values as plain mutable properties: a partner id, a date string and the two integer
 * codes staticScopeType and staticType. Setters store values unchanged; unset strings stay null
 * and unset int codes stay 0.
 */
package com.obvetor.zhongys.agent.activity.datastatistics.post;

public class PostTabulateStatisticsToolModel {
    private String copartnerId;

    private String staticDate;

    private int staticScopeType;

    private int staticType;

    public String getCopartnerId() {
        return copartnerId;
    }

    public String getStaticDate() {
        return staticDate;
    }

    public int getStaticScopeType() {
        return staticScopeType;
    }

    public int getStaticType() {
        return staticType;
    }


    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setStaticDate(String staticDate) {
        this.staticDate = staticDate;
    }

    public void setStaticScopeType(int staticScopeType) {
        this.staticScopeType = staticScopeType;
    }

    public void setStaticType(int staticType) {
        this.staticType = staticType;
    }




}
