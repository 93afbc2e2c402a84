package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Envelope read for its code and message: the password login and several submit replies.
 */
public class loginDTO {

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
