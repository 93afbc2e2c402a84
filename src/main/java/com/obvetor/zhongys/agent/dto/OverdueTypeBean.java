/*
 * Carries a list of filter types in a reply with a code and a message. Each type is an int id
 * paired with a display name.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * The business types the to-do list can be filtered by.
 */
public class OverdueTypeBean implements Serializable {
    private int code;
    private String message;
    /**
     * Null when the reply lacks data. An empty list means there are no types to offer.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One type.
     */
    public static class DataDTO implements Serializable {
        /**
         * An int, so an absent id reads as 0 and cannot be told apart from a real id of 0.
         */
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
