/*
 * Describes one rule with an id, name, description, added-type code, low and max partner fee and
 * rate bounds, and a list of template entries. Each entry carries only a template id and a display
 * name. The nested static class is that list's element type, so entries can be built without an
 * enclosing RulesModel. Every value is plain state behind getters and setters, with no validation.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.util.List;

public class RulesModel {

    private Integer addedType;
    /**
     * The fee and rate bounds are stored as strings. Any numeric comparison must parse them first,
     * and a null or non-numeric value reaches that parse unchanged.
     */
    private String lowCopartnerFee;
    private String maxCopartnerFee;
    private String maxCopartnerRate;
    private String lowCopartnerRate;
    private String ruleName;
    private String ruleId;
    private String ruleDesc;
    /**
     * The field and the nested class share the name proceedsTemplates: in this declaration the
     * first is the element type and the second is the field. The field stays null until it is set.
     */
    private List<proceedsTemplates>  proceedsTemplates;
    /**
     * Static, so an instance needs no outer RulesModel and can be created on its own, for example
     * by a JSON library filling the list.
     */
    public static  class proceedsTemplates{
        private String proceedsTemplateId;
        private String proceedsTemplateName;

        public String getProceedsTemplateId() {
            return proceedsTemplateId;
        }

        public void setProceedsTemplateId(String proceedsTemplateId) {
            this.proceedsTemplateId = proceedsTemplateId;
        }

        public String  getProceedsTemplateName() {
            return proceedsTemplateName;
        }

        public void setProceedsTemplateName(String  proceedsTemplateName) {
            this.proceedsTemplateName = proceedsTemplateName;
        }
    }


    public Integer getAddedType() {
        return addedType;
    }

    public void setAddedType(Integer addedType) {
        this.addedType = addedType;
    }

    public String getLowCopartnerFee() {
        return lowCopartnerFee;
    }

    public void setLowCopartnerFee(String lowCopartnerFee) {
        this.lowCopartnerFee = lowCopartnerFee;
    }

    public String getMaxCopartnerFee() {
        return maxCopartnerFee;
    }

    public void setMaxCopartnerFee(String maxCopartnerFee) {
        this.maxCopartnerFee = maxCopartnerFee;
    }

    public String getMaxCopartnerRate() {
        return maxCopartnerRate;
    }

    public void setMaxCopartnerRate(String maxCopartnerRate) {
        this.maxCopartnerRate = maxCopartnerRate;
    }

    public String getLowCopartnerRate() {
        return lowCopartnerRate;
    }

    public void setLowCopartnerRate(String lowCopartnerRate) {
        this.lowCopartnerRate = lowCopartnerRate;
    }

    public String getRuleName() {
        return ruleName;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }



    /**
     * Returns the field's own list reference, so changes the caller makes to it show up in this
     * model. Returns null if the list was never set.
     */
    public List<proceedsTemplates> getProceedsTemplates() {
        return proceedsTemplates;
    }

    public void setProceedsTemplates(List<proceedsTemplates> proceedsTemplates) {
        this.proceedsTemplates = proceedsTemplates;
    }




}
