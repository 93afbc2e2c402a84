package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;

/**
 * A reply with no data: code and message (code 9099 flags a template value out of range).
 */
public class GModel implements Serializable {
    private int code;
    private String message;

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
}
