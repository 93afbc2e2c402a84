/*
 * Maps a response whose "data" is a single number into a double, through Gson's @SerializedName
 * keys. A missing or null "data" leaves 0.0, so absence looks the same as zero.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class EarningsmoneyDTO {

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
