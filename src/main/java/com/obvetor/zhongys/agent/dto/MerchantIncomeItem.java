/*
 * Holds one machine entry with a card id, a machine id and a takeMachine value. It is used as an
 * element of MerchantIncome's machines list.
 */
package com.obvetor.zhongys.agent.dto;

public class MerchantIncomeItem {
    /**
     * All three fields stay null until their setters are called.
     */
    private String cardId;
    private String machineId;
    private String takeMachine;

    public String getCardId() {
        return cardId;
    }

    public String getMachineId() {
        return machineId;
    }

    public String getTakeMachine() {
        return takeMachine;
    }

    public void setCardId(String cardId) {
        this.cardId = cardId;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setTakeMachine(String takeMachine) {
        this.takeMachine = takeMachine;
    }
}
