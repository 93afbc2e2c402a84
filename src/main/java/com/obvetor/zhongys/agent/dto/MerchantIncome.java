/*
 * Holds one merchant record with status strings, merchant names and mobile, agent and copartner
 * ids, a machine id and a list of MerchantIncomeItem entries. It can be built empty, relying on
 * field defaults, or filled at once by the fourteen-argument constructor; after that, values
 * change only through setters or direct field access. The fields are package-private, so code in
 * the same package can read and write them without the accessors.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * 实体类 *
 */
public class MerchantIncome {

    /**
     * Most String fields start as "" so that an object from the no-arg constructor returns empty
     * text rather than null. The full constructor and the setters can still store null.
     */
    String status = "";
    String other = "";
    String merchantName = "";
    String returnMsg = "";
    String machineId = "";
    String incomingStatus = "";
    String agentId = "";
    String merFullName = "";
    String merMobile = "";
    /**
     * The machine list starts as null, not as an empty list, so callers must null-check it before
     * iterating, even on a freshly created object.
     */
    List<MerchantIncomeItem> machines = null;
    String merchantType = "";
    String repeateRegister = "";
    /**
     * A boxed Long that defaults to null. Unboxing getId() into a long throws NullPointerException
     * when it was never set.
     */
    Long id;
    String copartnerId;

    /**
     * The parameters are positional and mostly Strings, with id and copartnerId first, ahead of
     * the order in which the fields are declared. Swapping two String arguments still compiles and
     * silently stores values in the wrong fields. Every field is overwritten, including with null.
     */
    public MerchantIncome(Long id, String copartnerId, String status, String other, String merchantName, String
            returnMsg, String machineId, String incomingStatus, String agentId, String merFullName, String merMobile,
                          List<MerchantIncomeItem> machines, String merchantType, String repeateRegister) {
        this.id = id;
        this.copartnerId = copartnerId;
        this.status = status;
        this.other = other;
        this.merchantName = merchantName;
        this.returnMsg = returnMsg;
        this.machineId = machineId;
        this.incomingStatus = incomingStatus;
        this.agentId = agentId;
        this.merFullName = merFullName;
        this.merMobile = merMobile;
        this.machines = machines;
        this.merchantType = merchantType;
        this.repeateRegister = repeateRegister;
    }

    /**
     * This keeps the field initializers: "" for most Strings, null for machines, id and
     * copartnerId.
     */
    public MerchantIncome() {

    }

    public String getAgentId() {
        return agentId;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public Long getId() {
        return id;
    }

    public String getIncomingStatus() {
        return incomingStatus;
    }

    public String getMachineId() {
        return machineId;
    }

    public List<MerchantIncomeItem> getMachines() {
        return machines;
    }

    public String getMerFullName() {
        return merFullName;
    }

    public String getMerMobile() {
        return merMobile;
    }

    public String getMerchantName() {
        return merchantName;
    }

    public String getMerchantType() {
        return merchantType;
    }

    public String getOther() {
        return other;
    }

    public String getRepeateRegister() {
        return repeateRegister;
    }

    public String getReturnMsg() {
        return returnMsg;
    }

    public String getStatus() {
        return status;
    }

    public void setAgentId(String agentId) {
        this.agentId = agentId;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIncomingStatus(String incomingStatus) {
        this.incomingStatus = incomingStatus;
    }

    public void setMachineId(String machineId) {
        this.machineId = machineId;
    }

    public void setMachines(List<MerchantIncomeItem> machines) {
        this.machines = machines;
    }

    public void setMerFullName(String merFullName) {
        this.merFullName = merFullName;
    }

    public void setMerMobile(String merMobile) {
        this.merMobile = merMobile;
    }

    public void setMerchantName(String merchantName) {
        this.merchantName = merchantName;
    }

    public void setMerchantType(String merchantType) {
        this.merchantType = merchantType;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public void setRepeateRegister(String repeateRegister) {
        this.repeateRegister = repeateRegister;
    }

    public void setReturnMsg(String returnMsg) {
        this.returnMsg = returnMsg;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
