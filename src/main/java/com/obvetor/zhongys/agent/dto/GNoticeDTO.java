/*
 * Carries a list of notices in a reply with a code and a message. Each entry holds an id, a title,
 * body text and a creation time, all as strings. Both the outer class and DataBean implement
 * Serializable, because Java serialization of the outer object also writes every element of the
 * list, and each element must be serializable for that to work.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Pop-up notices shown on the home page.
 */
public class GNoticeDTO implements Serializable {

    private int code;
    private String message;
    /**
     * Null when the reply lacks data. An empty list means there is nothing to show.
     */
    private List<DataBean> data;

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

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        private String title;
        private String popDetail;
        /**
         * Kept as the raw string from the reply, and no date parsing happens here.
         */
        private String popCreateTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getPopDetail() {
            return popDetail;
        }

        public void setPopDetail(String popDetail) {
            this.popDetail = popDetail;
        }

        public String getPopCreateTime() {
            return popCreateTime;
        }

        public void setPopCreateTime(String popCreateTime) {
            this.popCreateTime = popCreateTime;
        }
    }
}
