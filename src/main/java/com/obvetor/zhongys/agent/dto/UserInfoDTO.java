/*
 * Holds a user-profile JSON response read with Gson. The outer object carries a numeric code, a
 * message and a data object, and data carries account, certification, level and timestamp fields
 * plus a list of per-terminal switch entries. Gson fills the private fields by reflection,
 * matching each one to the JSON key in its @SerializedName, so the setters matter only to code
 * that builds or edits an instance afterwards. The outer class and both nested classes implement
 * Serializable, so the whole tree can go through Java serialization as long as the list held in
 * switchMaps is itself serializable.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Keys missing from the JSON leave code at 0 and data and message at null, so callers must check
 * data before reading through it.
 */
public class UserInfoDTO implements Serializable {

    /**
     * A JSON null for this primitive field is skipped by Gson, so code keeps 0 instead of failing,
     * while a non-integer value such as 1.5 makes parsing throw a JsonSyntaxException.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Static nested, so Gson can create it without an enclosing instance; each int field here
     * reads 0 when its key is absent, which cannot be told apart from a real 0.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("account")
        private String account;
        @SerializedName("certifyStatus")
        private int certifyStatus;
        /**
         * certifyTime, createTime, lastLoginTime and teamCreateTime are kept as the raw JSON
         * strings; nothing here parses them or applies a time zone.
         */
        @SerializedName("certifyTime")
        private String certifyTime;
        @SerializedName("copartnerType")
        private int copartnerType;
        @SerializedName("createTime")
        private String createTime;
        /**
         * Declared as Object, so Gson picks the Java type from the JSON value: a string gives a
         * String, a number a Double, an object a map, an array a list, and null stays null, so
         * callers must test the type before use.
         */
        @SerializedName("email")
        private Object email;
        @SerializedName("headIcon")
        private String headIcon;
        @SerializedName("id")
        private String id;
        @SerializedName("lastLoginTime")
        private String lastLoginTime;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("platformLevel")
        private int platformLevel;
        @SerializedName("realName")
        private String realName;
        @SerializedName("recommendCode")
        private String recommendCode;
        @SerializedName("status")
        private int status;
        /**
         * Gson fills this with an ArrayList of SwitchMapsDTO; an absent key or JSON null leaves it
         * null while an empty array gives an empty list, so readers need both checks.
         */
        @SerializedName("switchMaps")
        private List<SwitchMapsDTO> switchMaps;
        @SerializedName("teamCreateTime")
        private String teamCreateTime;

        public String getAccount() {
            return account;
        }

        public int getCertifyStatus() {
            return certifyStatus;
        }

        public String getCertifyTime() {
            return certifyTime;
        }

        public int getCopartnerType() {
            return copartnerType;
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

        public String getId() {
            return id;
        }

        public String getLastLoginTime() {
            return lastLoginTime;
        }

        public String getNickname() {
            return nickname;
        }

        public int getPlatformLevel() {
            return platformLevel;
        }

        public String getRealName() {
            return realName;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the stored list itself, not a copy, so changes a caller makes to it show up in
         * this object.
         */
        public List<SwitchMapsDTO> getSwitchMaps() {
            return switchMaps;
        }

        public String getTeamCreateTime() {
            return teamCreateTime;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setCertifyStatus(int certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public void setCertifyTime(String certifyTime) {
            this.certifyTime = certifyTime;
        }

        public void setCopartnerType(int copartnerType) {
            this.copartnerType = copartnerType;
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

        public void setId(String id) {
            this.id = id;
        }

        public void setLastLoginTime(String lastLoginTime) {
            this.lastLoginTime = lastLoginTime;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setPlatformLevel(int platformLevel) {
            this.platformLevel = platformLevel;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSwitchMaps(List<SwitchMapsDTO> switchMaps) {
            this.switchMaps = switchMaps;
        }

        public void setTeamCreateTime(String teamCreateTime) {
            this.teamCreateTime = teamCreateTime;
        }

        /**
         * Every field is a String, so a JSON number sent for switchStatus or terminal is kept as
         * its text: a value of 1 arrives as "1" and must be compared as a string.
         */
        public static class SwitchMapsDTO implements Serializable {

            @SerializedName("authorityId")
            private String authorityId;
            @SerializedName("switchStatus")
            private String switchStatus;
            @SerializedName("terminal")
            private String terminal;

            public String getAuthorityId() {
                return authorityId;
            }

            public String getSwitchStatus() {
                return switchStatus;
            }

            public String getTerminal() {
                return terminal;
            }

            public void setAuthorityId(String authorityId) {
                this.authorityId = authorityId;
            }

            public void setSwitchStatus(String switchStatus) {
                this.switchStatus = switchStatus;
            }

            public void setTerminal(String terminal) {
                this.terminal = terminal;
            }
        }
    }
}
