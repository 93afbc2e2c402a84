/*
 * Maps a reply whose data is a single boxed Double amount, bound by SerializedName keys.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Withdrawable balance of a wallet. */
public class BaseBalanceDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Because it is boxed, it is null when the reply has no data or sends a JSON null, and
     * unboxing it into a double then throws NullPointerException.
     */
    @SerializedName("data")
    private Double data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public Double getData() {
        return data;
    }

    public void setData(Double data) {
        this.data = data;
    }
}
