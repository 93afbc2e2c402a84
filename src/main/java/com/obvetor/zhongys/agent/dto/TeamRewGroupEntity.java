/*
 * Titled group of TeamRewChildEntity entries that also carries a totalEntry string and an
 * isCustomTime string; unlike its children, it does not implement Serializable.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class TeamRewGroupEntity {

    private String head; //标题
    private List<TeamRewChildEntity> children; //子条目
    private String isCustomTime; //是否是自定义时间

    private String totalEntry;

    /**
     * After this constructor only head holds a caller value; children, isCustomTime and totalEntry
     * stay null until their setters run.
     */
    public TeamRewGroupEntity(String head) {
        this.totalEntry = totalEntry;
        this.head = head;
        this.children = children;
        this.isCustomTime = isCustomTime;
    }



    public List<TeamRewChildEntity> getChildren() {
        return children;
    }

    public String getHead() {
        return head;
    }

    public String getIsCustomTime() {
        return isCustomTime;
    }


    public String getTotalEntry() {
        return totalEntry;
    }

    public void setChildren(List<TeamRewChildEntity> children) {
        this.children = children;
    }

    public void setHead(String head) {
        this.head = head;
    }

    public void setIsCustomTime(String isCustomTime) {
        this.isCustomTime = isCustomTime;
    }

    public void setTotalEntry(String totalEntry) {
        this.totalEntry = totalEntry;
    }

    /**
     * Sets head, children, isCustomTime and totalEntry from the arguments, keeping the given list
     * reference rather than a copy.
     */
    public TeamRewGroupEntity(String totalEntry, double reAmount, String head, List<TeamRewChildEntity> children, String isCustomTime) {
        this.totalEntry = totalEntry;
        this.head = head;
        this.children = children;
        this.isCustomTime = isCustomTime;
    }
}
