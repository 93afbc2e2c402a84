/*
 * Holds a reply's code, message and data; Gson fills each field from the key its annotation names.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** Reply of the settle-card add/change and business-status updates. */
public class SubmitCardDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Typed as Object, so Gson fills it with whatever JSON shape arrives, such as a map, a list, a
     * string or a Double.
     */
    @SerializedName("data")
    private Object data;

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

    public Object getData() {
        return data;
    }

    public void setData(Object data) {
        this.data = data;
    }
}
