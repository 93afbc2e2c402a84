/*
 * Carries a rule id together with a list of partner ids. The list is typed List<?>, so any element
 * type is accepted, and it stays null until set.
 */
package com.obvetor.zhongys.agent.activity.mypermission.postmodel;

import java.util.List;

public class AddJuniorPartnerModel {

    private String ruleId;
    private List<?> copartnerIds;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public List<?> getCopartnerIds() {
        return copartnerIds;
    }

    public void setCopartnerIds(List<?> copartnerIds) {
        this.copartnerIds = copartnerIds;
    }
}
