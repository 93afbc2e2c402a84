/*
 * Holds one merchant entry (merchant id and name, mobile, rule id, registration and creation time
 * strings) plus two boolean flags, checked and removed. Each field has a plain getter and setter,
 * with no validation.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

public class WhiteMangerModel {

    /**
     * Both flags start false. Their accessor pairs are isCheck/setCheck and isRemove/setRemove, so
     * bean-style tools see the properties as check and remove.
     */
    private boolean isCheck;
    private String merId;
    private boolean isRemove;
    /**
     * Both time fields are raw strings that nothing here parses or compares.
     */
    private String registerTime;
    private String mobile;
    private String ruleId;
    private String merName;
    private String createTime;

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getMerId() {
        return merId;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public boolean isRemove() {
        return isRemove;
    }

    public void setRemove(boolean remove) {
        isRemove = remove;
    }

    public String getRegisterTime() {
        return registerTime;
    }

    public void setRegisterTime(String registerTime) {
        this.registerTime = registerTime;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getMerName() {
        return merName;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
