/*
 * Holds the reply of an image upload: a code, a message and a data object with the stored resource
 * id and the image address. The outer setters sit after the nested class, and each writes only its
 * own field.
 */
package com.obvetor.zhongys.agent.dto;

/**
 * Reply of an image upload: the stored file id and its address.
 */
public class ImageLoadDTO {
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO {
        /**
         * The id and the address arrive together but are independent fields. A caller that needs
         * both must check each one for null.
         */
        private String resourceId;
        private String imgUrl;

        public String getResourceId() {
            return resourceId;
        }

        public void setResourceId(String resourceId) {
            this.resourceId = resourceId;
        }

        public String getImgUrl() {
            return imgUrl;
        }

        public void setImgUrl(String imgUrl) {
            this.imgUrl = imgUrl;
        }
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }
}
