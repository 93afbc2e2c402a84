/*
 * Serializable group header that gathers TeamRChildEntity records sharing one machineType and
 * proceeds template, plus an int index.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class TeamRGroupEntity implements Serializable {

    private int machineType;
    private int index;
    private String proceedsTemplateId;
    private String proceedsTemplateName;
    /**
     * Not set by the constructor, so it is null until setChildren; the setter keeps the caller's
     * list reference.
     */
    private List<TeamRChildEntity> children;

    /**
     * This is the only constructor, so there is no no-argument form. Index comes first: new
     * TeamRGroupEntity(2, 0, id, name) stores index 2 and machineType 0, and a swapped pair still
     * compiles.
     */
    public TeamRGroupEntity(int index,int machineType,String proceedsTemplateId,String proceedsTemplateName) {
        this.machineType = machineType;
        this.index = index;
        this.proceedsTemplateId = proceedsTemplateId;
        this.proceedsTemplateName = proceedsTemplateName;
    }

    public List<TeamRChildEntity> getChildren() {
        return children;
    }

    public int getIndex() {
        return index;
    }

    public int getMachineType() {
        return machineType;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public String getProceedsTemplateName() {
        return proceedsTemplateName;
    }

    public void setChildren(List<TeamRChildEntity> children) {
        this.children = children;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }

    public void setProceedsTemplateName(String proceedsTemplateName) {
        this.proceedsTemplateName = proceedsTemplateName;
    }
}
