package com.obvetor.zhongys.agent.activity.login.model;

import java.io.Serializable;

/**
 * Request body for the SMS login: the phone and the SMS code the user typed (sent as captcha).
 */
public class PSmsLoginModel implements Serializable {
    private String captcha;

    private String phone;

    public String getCaptcha() {
        return captcha;
    }

    public String getPhone() {
        return phone;
    }

    public void setCaptcha(String captcha) {
        this.captcha = captcha;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
