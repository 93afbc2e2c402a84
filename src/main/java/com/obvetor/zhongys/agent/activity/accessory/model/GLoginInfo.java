/*
 * Holds the reply for a logged-in user's profile: code and message around one DataBean with the
 * account, names, headIcon, certification status, platform level and recommend code. Values are
 * kept as the reply gives them, with no parsing: times stay strings and status codes stay
 * Integers. Both classes implement Serializable, so the profile can be passed on through Java
 * serialization.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;

public class GLoginInfo implements Serializable {

    /**
     * The code is boxed, so a reply without it leaves null. Unboxing it in a comparison with an
     * int then throws NullPointerException.
     */
    private Integer code;
    private String message;
    /**
     * data is null when the reply has no data object. Check it before calling any DataBean getter.
     */
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private String account;
        /**
         * certifyStatus and platformLevel are raw Integer codes, and either may be null. No
         * mapping from these codes to meanings lives here.
         */
        private Integer certifyStatus;
        /**
         * createTime and lastLoginTime are kept as strings. Callers that compare or sort them must
         * parse them first, since text order matches time order only when every value has the same
         * fixed format.
         */
        private String createTime;
        /**
         * email is typed Object, so it takes whatever the parser produced for that key, null
         * included. Check its type before casting.
         */
        private Object email;
        private String headIcon;
        private String lastLoginTime;
        private String nickname;
        private Integer platformLevel;
        private String realName;
        private String recommendCode;

        public String getAccount() {
            return account;
        }

        public Integer getCertifyStatus() {
            return certifyStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Object getEmail() {
            return email;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getNickname() {
            return nickname;
        }

        public Integer getPlatformLevel() {
            return platformLevel;
        }

        public String getRealName() {
            return realName;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCertifyStatus(Integer certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlatformLevel(Integer platformLevel) {
            this.platformLevel = platformLevel;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }
    }
}
