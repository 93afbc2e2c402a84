/*
 * Pairs an integer heading type with the list of AdditionalAmount entries that belong under it, so
 * that one group can be carried as a single value.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import com.obvetor.zhongys.agent.dto.AdditionalAmount;

import java.util.List;

public class GroupTemp {

    private int headType;
    /**
     * The constructor and setChildren store the caller's list reference itself, so later changes
     * made through that list also show through getChildren.
     */
    private List<AdditionalAmount> children;

    public GroupTemp(int headType, List<AdditionalAmount> children) {
        this.headType = headType;
        this.children = children;
    }

    public List<AdditionalAmount> getChildren() {
        return children;
    }

    public int getHeadType() {
        return headType;
    }

    public void setChildren(List<AdditionalAmount> children) {
        this.children = children;
    }

    public void setHeadType(int headType) {
        this.headType = headType;
    }
}
