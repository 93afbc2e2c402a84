/*
 * Wraps one record in a code and message envelope. Its DataBean holds an id, a real name, a
 * nickname and a recommend code, all Strings with setters, so an instance can be filled by a
 * reader or built in code.
 */
package com.obvetor.zhongys.agent.activity.material.model;

import java.io.Serializable;

/**
 * The partner whose name and invitation code go on the materials.
 */
public class GUserInfo implements Serializable {

    private int code;
    private String message;
    /**
     * data is null until set or filled, so check it before reading the names or the code.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String id;
        /**
         * realName and nickname are separate fields; nothing here picks one over the other or
         * falls back when one is null, so that choice lies with the reader.
         */
        private String realName;
        private String nickname;
        /**
         * recommendCode is kept as a String, so leading zeros survive: "007" stays "007" rather
         * than becoming 7.
         */
        private String recommendCode;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getRealName() {
            return realName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }
    }
}
