/*
 * Groups a merchant's frozen records under one heading: index orders the groups, merId and merInfo
 * identify the merchant, and children holds that merchant's records. The three-argument
 * constructor sets only the heading and leaves children null, so setChildren must run before
 * anything reads the list.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A merchant's group of frozen records on the frozen list, in first-arrival order (index).
 */
public class FrozenGroupEntity implements Serializable {
    /**
     * Set once at creation; nothing here keeps it unique or in step with the order of a list.
     */
    private int index;
    private String merId;
    private String merInfo;
    private List<FrozenChildEntity> children;

    public FrozenGroupEntity() {
    }

    public FrozenGroupEntity(int index, String merId, String merInfo) {
        this.index = index;
        this.merId = merId;
        this.merInfo = merInfo;
    }

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public String getMerInfo() {
        return merInfo;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
    }

    public List<FrozenChildEntity> getChildren() {
        return children;
    }

    public void setChildren(List<FrozenChildEntity> children) {
        this.children = children;
    }
}
