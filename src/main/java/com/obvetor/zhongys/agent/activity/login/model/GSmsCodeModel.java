package com.obvetor.zhongys.agent.activity.login.model;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to an SMS code request. data is null when the code was sent; when the server first wants
 * an image captcha, data holds its key and the image as a base64 data URI.
 */
public class GSmsCodeModel {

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

        @SerializedName("captchaKey")
        private String captchaKey;
        @SerializedName("captcha")
        private String captcha;

        public String getCaptchaKey() {
            return captchaKey;
        }

        public String getCaptcha() {
            return captcha;
        }
    }
}
