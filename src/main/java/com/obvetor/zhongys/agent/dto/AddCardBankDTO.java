/*
 * Holds the bank-name reply as a code, a message and a plain list of strings; each accessor reads
 * or writes one field directly, with no checks.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Names of the banks a settlement card can be opened at. */
public class AddCardBankDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<String> data;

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

    public List<String> getData() {
        return data;
    }

    public void setData(List<String> data) {
        this.data = data;
    }
}
