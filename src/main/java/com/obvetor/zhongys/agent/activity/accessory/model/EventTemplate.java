/*
 * Carries one template entry as a type string and two int values; the constructor sets all three
 * and the setters overwrite them without any range check.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

public class EventTemplate {

    private String type;
    private int isUse;
    private int machineType;

    /**
     * Takes primitives, so a caller passing boxed Integer values unboxes them here, and a null
     * throws NullPointerException before the object exists.
     */
    public EventTemplate(String type,int isUse,int machineType){
        this.type = type;
        this.isUse = isUse;
        this.machineType = machineType;
    }

    public int getIsUse() {
        return isUse;
    }

    public int getMachineType() {
        return machineType;
    }

    public String getType() {
        return type;
    }

    public void setIsUse(int isUse) {
        this.isUse = isUse;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public void setType(String type) {
        this.type = type;
    }
}
