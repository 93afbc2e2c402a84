package com.obvetor.zhongys.agent.dto;

/**
 * Reply of the union store report status update.
 */
public class UnionPayGTModel {
    private int code;
    private String message;

    public int getCode() {
        return this.code;
    }

    public String getMessage() {
        return this.message;
    }
}
