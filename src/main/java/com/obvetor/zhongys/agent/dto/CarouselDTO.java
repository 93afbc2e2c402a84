/*
 * Holds the list of carousel entries from a reply, each with an id, an image URL, a title and a
 * link URL as strings. The envelope and the entry type both implement Serializable, so an entry,
 * or the envelope when its list instance is serializable, can be written with Java serialization.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Home page carousel pictures.
 */
public class CarouselDTO implements Serializable {

    private int code;
    private String message;
    /**
     * Null when the reply has no data, so callers must check it before iterating.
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
        private String imgUrl;
        private String title;
        private String linkUrl;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getLinkUrl() {
            return linkUrl;
        }

        public void setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
        }
    }
}
