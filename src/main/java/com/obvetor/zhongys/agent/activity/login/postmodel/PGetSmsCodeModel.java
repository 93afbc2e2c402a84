/*
 * Serializable bean with five properties (captcha, captchaKey, phone, referralcode and type), each
 * with a plain getter and setter. Nothing is validated or derived, so each value stays null until
 * its setter is called.
 */
package com.obvetor.zhongys.agent.activity.login.postmodel;

import java.io.Serializable;

public class PGetSmsCodeModel implements Serializable {
    private String captcha;

    private String captchaKey;
    private String phone;

    private String referralcode;

    /**
     * This is a boxed Integer, so a type that was never set reads back as null rather than 0.
     */
    private Integer type;

    public String getCaptcha() {
        return captcha;
    }

    public String getCaptchaKey() {
        return captchaKey;
    }

    public String getPhone() {
        return phone;
    }

    public String getReferralcode() {
        return referralcode;
    }

    public Integer getType() {
        return type;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setCaptchaKey(String captchaKey) {
        this.captchaKey = captchaKey;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setReferralcode(String referralcode) {
        this.referralcode = referralcode;
    }

    public void setType(Integer type) {
        this.type = type;
    }
}
