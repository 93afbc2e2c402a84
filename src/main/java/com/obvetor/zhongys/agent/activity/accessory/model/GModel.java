package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;

/**
 * Reply of the template edits (activation, allowance, rate, reach, rebate, profit): the envelope
 * alone. Code 9099 means the value is outside the allowed range; the message names the range.
 */
public class GModel implements Serializable {

    private Integer code;
    private String message;
    private Object data;

    public Integer getCode() {
        return code;
    }

    public void setCode(Integer code) {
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
