/*
 * Mutable bean of five String fields and one int cycle, each with a getter and setter that stores
 * or returns the value unchanged; unlike SilentMerchanLisModel it does not implement Serializable.
 */
package com.obvetor.zhongys.agent.activity.businesswarning.model;

/**
 * 工具到期提醒的数据模型
 */
public class ToolExpirationModel {

    private String sn;
    private String time;
    private String name;
    private String assess;
    /**
     * Primitive int, so a record whose cycle was never set reads 0 rather than null; accumulative,
     * by contrast, is held as text.
     */
    private int cycle;
    private String accumulative;

    public String getAccumulative() {
        return accumulative;
    }

    public String getAssess() {
        return assess;
    }

    public int getCycle() {
        return cycle;
    }

    public String getName() {
        return name;
    }

    public String getSn() {
        return sn;
    }

    public String getTime() {
        return time;
    }

    public void setAccumulative(String accumulative) {
        this.accumulative = accumulative;
    }

    public void setAssess(String assess) {
        this.assess = assess;
    }

    public void setCycle(int cycle) {
        this.cycle = cycle;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
