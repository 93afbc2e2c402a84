/*
 * Groups TeamChildEntity records under an index, machine type and template. The four-argument
 * constructor fills everything except children, which is attached later through setChildren. Java
 * serialization of a group also writes its children, which works because TeamChildEntity is
 * Serializable, as long as the list implementation is too.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class TeamGroupEntity implements Serializable {
    /**
     * The only constructor, so every group must be created with all four values; children stays
     * null until setChildren runs.
     */
    public TeamGroupEntity(int index, int machineType, String proceedsTemplateId, String proceedsTemplateName) {
        this.index = index;
        this.machineType = machineType;
        this.proceedsTemplateId = proceedsTemplateId;
        this.proceedsTemplateName = proceedsTemplateName;
    }

    /**
     * Plain int with no range or uniqueness check.
     */
    private int index;
    private int machineType;
    private String proceedsTemplateId;
    private String proceedsTemplateName;
    /**
     * Stored by reference; getChildren returns that same list, and it is null when never set.
     */
    private List <TeamChildEntity> children;

    public List <TeamChildEntity> getChildren() {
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

    public void setChildren(List <TeamChildEntity> children) {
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
