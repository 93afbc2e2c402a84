/*
 * Serializable bean carrying only a machineType int, which reads as 0 until setMachineType is
 * called.
 */
package com.obvetor.zhongys.agent.activity.summary.postmodel;

import java.io.Serializable;

public class PostTranctionCountModel implements Serializable {

    private int machineType;

    public int getMachineType() {
        return machineType;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }
}
