package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/**
 * Reply to logout, account cancellation, password change and the kicked-offline check.
 */
public class OutLoginDTO {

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
