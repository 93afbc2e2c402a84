/*
 * Groups allowance child entries under one header identified by index, with either a stage mark
 * and an optional online-day window or a title name; which fields get set depends on the
 * constructor used. No constructor fills the children list, so it must be attached with
 * setChildren.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class AllowanceGroupEntity implements Serializable {
    /**
     * 0市场开发补贴 1拓展优惠阶梯收益 2机具循环补贴阶梯收益 3付邦津贴
     */
    private int index;
    /**
     * 阶段标记
     */
    private int stageMark;

    /**
     * 市场开发补贴 阶段开始的天数
     */
    private int startOnlineDay;
    /**
     * 市场开发补贴 阶段结束的天数
     */
    private int endOnlineDay;

    /**
     * 标题名称
     */
    private String titleName;
    /**
     * Sets the full stage form; titleName and children stay null.
     */
    public AllowanceGroupEntity(int index, int stageMark, int startOnlineDay, int endOnlineDay) {
        this.index = index;
        this.stageMark = stageMark;
        this.startOnlineDay = startOnlineDay;
        this.endOnlineDay = endOnlineDay;
    }

    /**
     * Stage form without a window: startOnlineDay and endOnlineDay stay 0 and titleName stays
     * null.
     */
    public AllowanceGroupEntity(int index, int stageMark) {
        this.index = index;
        this.stageMark = stageMark;
    }

    /**
     * Title form: stageMark and both day fields stay 0, which cannot be told apart from a real
     * stage 0.
     */
    public AllowanceGroupEntity(int index, String titleName) {
        this.index = index;
        this.titleName = titleName;
    }

    /**
     * Null until setChildren is called; getChildren returns the same list reference, so changes
     * made to it show up in this group.
     */
    private List<AllowanceChildEntity> children;

    public List<AllowanceChildEntity> getChildren() {
        return children;
    }

    public int getEndOnlineDay() {
        return endOnlineDay;
    }

    public int getIndex() {
        return index;
    }

    public int getStageMark() {
        return stageMark;
    }

    public int getStartOnlineDay() {
        return startOnlineDay;
    }

    public String getTitleName() {
        return titleName;
    }

    public void setChildren(List<AllowanceChildEntity> children) {
        this.children = children;
    }

    public void setEndOnlineDay(int endOnlineDay) {
        this.endOnlineDay = endOnlineDay;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setStageMark(int stageMark) {
        this.stageMark = stageMark;
    }

    public void setStartOnlineDay(int startOnlineDay) {
        this.startOnlineDay = startOnlineDay;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }
}
