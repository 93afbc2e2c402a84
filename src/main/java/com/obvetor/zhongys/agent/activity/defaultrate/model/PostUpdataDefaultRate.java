/*
 * Carries the request body for changing default rates: the caller fills the fields through the
 * setters, and fastjson writes them out under the @JSONField names through the getters. Sn codes
 * can be listed in snCodes or given as a range bounded by startSnCode and endSnCode. Alongside
 * them travel checkStatus, machineType, an inventory date window, a templateId, five rates and a
 * proceedsTemplateId; nothing in this class decides which of these belong together.
 */
package com.obvetor.zhongys.agent.activity.defaultrate.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 *
 *   修改默认交易费率请求实体类
 *
 */
public class PostUpdataDefaultRate {


    /**
     * snCodes : []
     * checkStatus : 1
     * startSnCode : string
     * endSnCode : string
     * machineType : 1
     * templateId : string
     * accountRate : string
     * debitCardRate : string
     * creditCardRate : string
     * scanFollowRate : string
     * scanAboveRate : string
     * proceedsTemplateId : string
     */

    @JSONField(name="checkStatus")
    private int checkStatus;
    /**
     * checkStatus and machineType are primitive ints, so they are always written out, as 0 when
     * never set. Under fastjson's default settings a String or list field left null is left out of
     * the output, so only the sn codes the caller actually set appear.
     */
    @JSONField(name="startSnCode")
    private String startSnCode;
    @JSONField(name="endSnCode")
    private String endSnCode;
    @JSONField(name="machineType")
    private int machineType;
    /**
     * The two inventory dates are plain strings sent as given; nothing here parses them or checks
     * their format or that the start comes before the end.
     */
    @JSONField(name="inventoryEndDate")
    private String inventoryEndDate;
    @JSONField(name="inventoryStartDate")
    private String inventoryStartDate;
    /**
     * templateId is a String here, although GDefaultRate reads templateId as an int, so an int id
     * of 12 has to be passed as "12".
     */
    @JSONField(name="templateId")
    private String templateId;
    /**
     * The five rates are Strings, unlike the doubles in the reply classes, so they are written as
     * JSON strings: setAccountRate("0.6") gives "accountRate":"0.6" with quotes. A double such as
     * 0.6 must be turned into text first, and that conversion decides how many decimals are sent.
     */
    @JSONField(name="accountRate")
    private String accountRate;
    @JSONField(name="debitCardRate")
    private String debitCardRate;
    @JSONField(name="creditCardRate")
    private String creditCardRate;
    @JSONField(name="scanFollowRate")
    private String scanFollowRate;
    @JSONField(name="scanAboveRate")
    private String scanAboveRate;
    @JSONField(name="proceedsTemplateId")
    private String proceedsTemplateId;
    /**
     * snCodes is kept by reference, so changes to the list after setSnCodes and before the object
     * is serialized show up in the output.
     */
    @JSONField(name="snCodes")
    private List<String> snCodes;
    public void setCheckStatus(int checkStatus) {
        this.checkStatus = checkStatus;
    }
    public void setStartSnCode(String startSnCode) {
        this.startSnCode = startSnCode;
    }
    public void setEndSnCode(String endSnCode) {
        this.endSnCode = endSnCode;
    }
    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }
    public void setInventoryEndDate(String inventoryEndDate) {
        this.inventoryEndDate = inventoryEndDate;
    }
    public void setInventoryStartDate(String inventoryStartDate) {
        this.inventoryStartDate = inventoryStartDate;
    }
    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }
    public void setAccountRate(String accountRate) {
        this.accountRate = accountRate;
    }
    public void setDebitCardRate(String debitCardRate) {
        this.debitCardRate = debitCardRate;
    }
    public void setCreditCardRate(String creditCardRate) {
        this.creditCardRate = creditCardRate;
    }
    public void setScanFollowRate(String scanFollowRate) {
        this.scanFollowRate = scanFollowRate;
    }
    public void setScanAboveRate(String scanAboveRate) {
        this.scanAboveRate = scanAboveRate;
    }
    public void setProceedsTemplateId(String proceedsTemplateId) {
        this.proceedsTemplateId = proceedsTemplateId;
    }
    public void setSnCodes(List<String> snCodes) {
        this.snCodes = snCodes;
    }

    public int getCheckStatus() {
        return checkStatus;
    }

    public String getStartSnCode() {
        return startSnCode;
    }

    public String getEndSnCode() {
        return endSnCode;
    }

    public int getMachineType() {
        return machineType;
    }

    public String getInventoryEndDate() {
        return inventoryEndDate;
    }

    public String getInventoryStartDate() {
        return inventoryStartDate;
    }

    public String getTemplateId() {
        return templateId;
    }

    public String getAccountRate() {
        return accountRate;
    }

    public String getDebitCardRate() {
        return debitCardRate;
    }

    public String getCreditCardRate() {
        return creditCardRate;
    }

    public String getScanFollowRate() {
        return scanFollowRate;
    }

    public String getScanAboveRate() {
        return scanAboveRate;
    }

    public String getProceedsTemplateId() {
        return proceedsTemplateId;
    }

    public List<String> getSnCodes() {
        return snCodes;
    }
}
