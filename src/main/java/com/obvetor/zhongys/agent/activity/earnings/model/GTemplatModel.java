/*
 * Holds a status code, a message and a list of DataBean entries. Each entry describes one template
 * by id, name and machine type, plus four loosely typed values. The classes only store and return
 * what is set.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import java.io.Serializable;
import java.util.List;

public class GTemplatModel implements Serializable {

    private Integer code;
    private String message;
    /**
     * The setter keeps the caller's list reference rather than a copy, so later changes to that
     * list show through getData. The field stays null, not empty, until set.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{

        /**
         * These four fields are typed Object, so they accept any value set into them. Code reading
         * them must check the runtime type before casting, or a ClassCastException follows.
         */
        private Object activationPayAmount;
        private Object activationTemplateId;
        private String id;
        /**
         * Boxed Integer, so null marks an unset machine type; unboxing it into an int without a
         * null check throws.
         */
        private Integer machineType;
        private Object reachPayAmount;
        private Object reachStandardCensusRuleId;
        private String templateName;

        public Object getActivationPayAmount() {
            return activationPayAmount;
        }

        public Object getActivationTemplateId() {
            return activationTemplateId;
        }

        public String getId() {
            return id;
        }

        public Integer getMachineType() {
            return machineType;
        }

        public Object getReachPayAmount() {
            return reachPayAmount;
        }

        public Object getReachStandardCensusRuleId() {
            return reachStandardCensusRuleId;
        }

        public String getTemplateName() {
            return templateName;
        }

        public void setActivationPayAmount(Object activationPayAmount) {
            this.activationPayAmount = activationPayAmount;
        }

        public void setActivationTemplateId(Object activationTemplateId) {
            this.activationTemplateId = activationTemplateId;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMachineType(Integer machineType) {
            this.machineType = machineType;
        }

        public void setReachPayAmount(Object reachPayAmount) {
            this.reachPayAmount = reachPayAmount;
        }

        public void setReachStandardCensusRuleId(Object reachStandardCensusRuleId) {
            this.reachStandardCensusRuleId = reachStandardCensusRuleId;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }
    }
}
