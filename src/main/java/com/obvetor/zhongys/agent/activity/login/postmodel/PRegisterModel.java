/*
 * Serializable bean with four string properties (account, password, recommendCode and smsCode) and
 * plain getters and setters. No value is checked or derived, so every field is null until its
 * setter is called.
 */
package com.obvetor.zhongys.agent.activity.login.postmodel;

import java.io.Serializable;

public class PRegisterModel implements Serializable {
    private String account;

    private String password;

    private String recommendCode;

    private String smsCode;

    public String getAccount() {
        return account;
    }

    public String getPassword() {
        return password;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getSmsCode() {
        return smsCode;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setSmsCode(String smsCode) {
        this.smsCode = smsCode;
    }
}
