package com.obvetor.zhongys.agent.activity.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to the referral code check: data.b tells whether the code may register, data.msg why not.
 */
public class ReferralCodeModel {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("b")
        private boolean b;
        @SerializedName("msg")
        private String msg;

        public boolean isB() {
            return b;
        }

        public String getMsg() {
            return msg;
        }
    }
}
