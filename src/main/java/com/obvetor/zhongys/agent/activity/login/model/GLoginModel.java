package com.obvetor.zhongys.agent.activity.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the SMS login. Only the envelope is read; the session comes back with the reply.
 */
public class GLoginModel {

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
