/*
 * A plain holder of a name, a referral code and an image URL, each with a getter and a setter;
 * nothing is derived or checked, and all three stay null until their setters run.
 */
package com.obvetor.zhongys.agent.activity.material.model;

import java.io.Serializable;

/**
 * One material as shown: the picture with the partner's name and invitation code.
 */
public class MaterialModel implements Serializable {

    private String name;
    private String referralCode;
    private String imgUrl;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getReferralCode() {
        return referralCode;
    }

    public void setReferralCode(String referralCode) {
        this.referralCode = referralCode;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }
}
