/*
 * Wraps the list of proof group codes one unfreeze application must supply, together with the
 * call's code and message. The class is Serializable for Java serialization.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The proof groups (codes 1 to 5) an unfreeze application of a record needs.
 */
public class FrozenTypeDTO implements Serializable {
    private int code;
    private String message;
    /**
     * Null when unset; Integer elements unbox to int, so a null element throws when it is unboxed.
     */
    private List<Integer> data;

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

    public List<Integer> getData() {
        return data;
    }

    public void setData(List<Integer> data) {
        this.data = data;
    }
}
