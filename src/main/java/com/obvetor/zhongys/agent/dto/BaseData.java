/*
 * Holds a reply envelope whose data is one int, and it implements Serializable so it can be
 * written with Java serialization.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * A reply whose data is one count (merchants, machines, pending items).
 */
public class BaseData implements Serializable {
    private int code;
    private String message;
    /**
     * A primitive int that reads 0 when unset, which looks the same as a count of zero.
     */
    private int data;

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

    public int getData() {
        return data;
    }

    public void setData(int data) {
        this.data = data;
    }
}
