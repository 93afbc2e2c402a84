/*
 * Groups a list of GrantsChildEntity rows under an index, a stage mark, an online-day range and a
 * title. Three constructors fill different subsets of these fields; none of them sets children, so
 * it stays null until setChildren is called.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class GrantsGroupEntity implements Serializable {
    private List<GrantsChildEntity> children;
    private int index;
    private int stageMark;
    private int startOnlineDay;
    private int endOnlineDay;
    private String titleName;

    /**
     * Sets index, stageMark and the day range but leaves titleName null.
     */
    public GrantsGroupEntity(int index, int stageMark, int startOnlineDay, int endOnlineDay) {
        this.index = index;
        this.stageMark = stageMark;
        this.startOnlineDay = startOnlineDay;
        this.endOnlineDay = endOnlineDay;
    }

    public List<GrantsChildEntity> getChildren() {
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

    public void setChildren(List<GrantsChildEntity> children) {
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

    /**
     * Sets only index and titleName, so stageMark and both day bounds stay 0.
     */
    public GrantsGroupEntity(int index, String titleName) {
        this.index = index;
        this.titleName = titleName;
    }

    /**
     * Sets index and stageMark, leaving titleName null and both day bounds at 0; because explicit
     * constructors are declared, Java gives this class no no-arg constructor.
     */
    public GrantsGroupEntity(int index, int stageMark) {
        this.index = index;
        this.stageMark = stageMark;
    }
}
