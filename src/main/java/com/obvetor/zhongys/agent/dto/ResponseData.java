package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * The server's reply envelope: code (1 is success), message and data.
 */
public class ResponseData<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
