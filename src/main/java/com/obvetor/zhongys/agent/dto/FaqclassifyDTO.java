/*
 * Holds a list of FAQ categories, each with an id, a category title and an image URL kept as
 * strings. The envelope and the entries implement Serializable, so a single category can be
 * written with Java serialization on its own.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * FAQ categories.
 */
public class FaqclassifyDTO implements Serializable {

    private int code;
    private String message;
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
     * Every field is a String and may be null when the reply omits it. The id is kept as text and
     * is not parsed as a number.
     */
    public static class DataDTO implements Serializable {
        private String id;
        private String categoryTitle;
        private String imgUrl;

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

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }
}
