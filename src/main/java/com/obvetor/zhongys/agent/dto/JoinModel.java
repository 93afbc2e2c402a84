/*
 * Holds a reply whose data carries two links, a join link and a detail link. Gson SerializedName
 * pins each JSON key to its field, so renaming a Java field leaves parsing unchanged.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/** The e-sign contract page of the withdrawal channel. */
public class JoinModel {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * Kept as a raw string. Nothing here checks that it is a well-formed address.
         */
        @SerializedName("joinUrl")
        private String joinUrl;
        /**
         * Separate from the join link, and either may be null if the reply leaves it out.
         */
        @SerializedName("detailUrl")
        private String detailUrl;

        public String getJoinUrl() {
            return joinUrl;
        }

        public void setJoinUrl(String joinUrl) {
            this.joinUrl = joinUrl;
        }

        public String getDetailUrl() {
            return detailUrl;
        }

        public void setDetailUrl(String detailUrl) {
            this.detailUrl = detailUrl;
        }
    }
}
