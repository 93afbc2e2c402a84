/*
 * A serializable bean of seven text fields and two boolean flags with plain getters and setters
 * and no other logic; every text field starts null until set.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;

/**
 * One row of the junior partner screens, with the screen's check and remove flags.
 */
public class JuniorListModel implements Serializable {
    private String ruleId;
    /**
     * The identifier fields are strings, so comparing rows by them must use equals rather than ==.
     */
    private String copartnerId;
    private String copartnerName;
    private String recommendCode;
    private String mobile;
    private String headIcon;
    private String createTime;
    /**
     * Both flags start false on a new instance and change only through their setters; as ordinary
     * fields they travel with the row whenever it is serialized.
     */
    private boolean check;
    private boolean remove;

    public String getRuleId() {
        return ruleId;
    }

    public void setRuleId(String ruleId) {
        this.ruleId = ruleId;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public String getCopartnerName() {
        return copartnerName;
    }

    public void setCopartnerName(String copartnerName) {
        this.copartnerName = copartnerName;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getHeadIcon() {
        return headIcon;
    }

    public void setHeadIcon(String headIcon) {
        this.headIcon = headIcon;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
