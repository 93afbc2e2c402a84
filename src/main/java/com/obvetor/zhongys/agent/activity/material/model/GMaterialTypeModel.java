/*
 * Holds material categories in a code and message envelope. Here data is the list itself rather
 * than a paged object, and each DataBean is an id and a category title.
 */
package com.obvetor.zhongys.agent.activity.material.model;

import java.io.Serializable;
import java.util.List;

/**
 * Promotion material categories.
 */
public class GMaterialTypeModel implements Serializable {

    private int code;
    private String message;
    /**
     * data may be null or empty, and there is no total, so the list size is the only count.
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

    /**
     * Serializable, so the entries can go through Java serialization together with the outer
     * model.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String categoryTitle;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getCategoryTitle() {
            return categoryTitle;
        }

        public void setCategoryTitle(String categoryTitle) {
            this.categoryTitle = categoryTitle;
        }
    }
}
