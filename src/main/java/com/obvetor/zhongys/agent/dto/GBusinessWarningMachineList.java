/*
 * Describes one machine on a business-warning list: its serial, machine type, template id and
 * name, expiry time and days until expiry. It is Serializable, so a row can pass whole through
 * Java serialization.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * One machine of a business-warning list: its template and the days until its expiry.
 */
public class GBusinessWarningMachineList implements Serializable {
    private String snCode;
    private int machineType;
    private String templateId;
    private String templateName;
    /**
     * expirationTime and daysDue are set separately; daysDue is not computed from expirationTime
     * here, and nothing keeps the two in step.
     */
    private String expirationTime;
    /**
     * An unset daysDue reads 0, the same value as a real 0.
     */
    private int daysDue;

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public int getMachineType() {
        return machineType;
    }

    public void setMachineType(int machineType) {
        this.machineType = machineType;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public int getDaysDue() {
        return daysDue;
    }

    public void setDaysDue(int daysDue) {
        this.daysDue = daysDue;
    }
}
