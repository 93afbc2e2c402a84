/*
 * Groups eleven fields about a partner account: account, names, identifiers, status codes, level,
 * and a start and end time. Every number is a boxed Integer, so each one can be null, and nothing
 * is checked, parsed or converted when a value is set.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;

public class PostAcessory implements Serializable {

    private String account;
    /**
     * Boxed, so a missing certification status is null rather than 0; code that unboxes it throws
     * NullPointerException on null.
     */
    private Integer certifyStatus;
    private String copartnerTag;
    private String diRealName;
    /**
     * Kept as a plain string with no parsing or format check, so the code does not compare
     * startTime and endTime or require them to be in order.
     */
    private String endTime;
    /**
     * A string identifier here, whereas AllowanceSettingLogAddDTOSBean keeps its id as an Integer.
     */
    private String id;
    /**
     * Boxed like the other status fields, with the same null rule.
     */
    private Integer platformLevel;
    private String realName;
    private String startTime;
    /**
     * Boxed and null when unset; code that compares it with == against another Integer tests
     * identity, not value.
     */
    private Integer status;
    private String superiorName;

    public String getAccount() {
        return account;
    }

    public Integer getCertifyStatus() {
        return certifyStatus;
    }

    public String getCopartnerTag() {
        return copartnerTag;
    }

    public String getDiRealName() {
        return diRealName;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getId() {
        return id;
    }

    public Integer getPlatformLevel() {
        return platformLevel;
    }

    public String getRealName() {
        return realName;
    }

    public String getStartTime() {
        return startTime;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSuperiorName() {
        return superiorName;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCertifyStatus(Integer certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setCopartnerTag(String copartnerTag) {
        this.copartnerTag = copartnerTag;
    }

    public void setDiRealName(String diRealName) {
        this.diRealName = diRealName;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPlatformLevel(Integer platformLevel) {
        this.platformLevel = platformLevel;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSuperiorName(String superiorName) {
        this.superiorName = superiorName;
    }
}
