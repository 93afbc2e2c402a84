package com.obvetor.zhongys.agent.activity.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the password reset and to the registration; only code and message are read.
 */
public class GResetPassModel {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
