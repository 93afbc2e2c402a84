/*
 * Wraps a reply whose outcome lies in its code and message.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * Reply to a profile change.
 */
public class ModifyDTO implements Serializable {

    private int code;
    private String message;
    /**
     * Typed as Object, so no shape is fixed here. Callers must cast it or ignore it.
     */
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
