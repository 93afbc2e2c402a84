package com.obvetor.zhongys.agent.dto;

/**
 * Envelope whose data is a single number (a count).
 */
public class BaseData {
    private int code;
    private int data;
    private String message;

    public int getCode() {
        return this.code;
    }

    public int getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }
}
