/*
 * Maps a response whose "data" is one number into a double through Gson's @SerializedName keys,
 * beside code and message. An absent or null "data" reads 0.0, the same as a sent zero.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class FreezeRiskDTO {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private double data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public double getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(double data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
