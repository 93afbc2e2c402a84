/*
 * Holds a single copartner record together with a numeric code and a message. The outer object
 * carries code, message and one DataBean. DataBean carries the record's profile fields plus a list
 * of InfosBean entries, each with its own id, real name and recommend code. All three classes are
 * plain mutable beans with a default constructor and a getter and setter per field, so a
 * bean-based deserializer or a caller can fill them in any order. Nothing is validated or derived.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as do both nested classes, so the whole tree can go through Java
 * serialization as long as the List given to setInfos is itself serializable.
 */
public class CopartnerIdModel implements Serializable {

    /**
     * Primitive int, so a missing value reads back as 0 rather than null, and a caller checking
     * for a particular code cannot tell absence from an actual 0.
     */
    private int code;
    private String message;
    /**
     * Null until setData is called; getData does not create one, so callers must check it before
     * reading the record.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it has no link to an enclosing instance and can be built and
     * serialized on its own.
     */
    public static class DataBean implements Serializable {

        private String id;
        private String mobile;
        private String realName;
        /**
         * createTime and updateTime keep the raw strings they are given, with no parsing or format
         * check, so comparing them as dates needs parsing by the caller.
         */
        private String createTime;
        private String updateTime;
        /**
         * status, platformLevel, templateStatus, childListSwitch and certifyStatus are primitive
         * ints: each reads 0 when never set, and no setter limits its range.
         */
        private int status;
        private String email;
        private String address;
        private String account;
        private String nickname;
        private String headIcon;
        private String parentInfo;
        private String recommendCode;
        private String copartnerTag;
        private int platformLevel;
        private int templateStatus;
        private int childListSwitch;
        private int certifyStatus;
        /**
         * Stays null until setInfos runs, so an absent list and an empty list are different states
         * a caller has to handle.
         */
        private List<InfosBean> infos;

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRealName() {
            return realName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public int getStatus() {
            return status;
        }

        public String getEmail() {
            return email;
        }

        public String getAddress() {
            return address;
        }

        public String getAccount() {
            return account;
        }

        public String getNickname() {
            return nickname;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getParentInfo() {
            return parentInfo;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public String getCopartnerTag() {
            return copartnerTag;
        }

        public int getPlatformLevel() {
            return platformLevel;
        }

        public int getTemplateStatus() {
            return templateStatus;
        }

        public int getChildListSwitch() {
            return childListSwitch;
        }

        public int getCertifyStatus() {
            return certifyStatus;
        }

        /**
         * Returns the stored list itself, not a copy, so a caller that adds or removes entries
         * changes this record.
         */
        public List<InfosBean> getInfos() {
            return infos;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setParentInfo(String parentInfo) {
            this.parentInfo = parentInfo;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public void setCopartnerTag(String copartnerTag) {
            this.copartnerTag = copartnerTag;
        }

        public void setPlatformLevel(int platformLevel) {
            this.platformLevel = platformLevel;
        }

        public void setTemplateStatus(int templateStatus) {
            this.templateStatus = templateStatus;
        }

        public void setChildListSwitch(int childListSwitch) {
            this.childListSwitch = childListSwitch;
        }

        public void setCertifyStatus(int certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public void setInfos(List<InfosBean> infos) {
            this.infos = infos;
        }

        /**
         * Each entry has id, realName and recommendCode, the same names as three fields of
         * DataBean, but nothing here ties an entry's values to its parent's.
         */
        public static class InfosBean implements Serializable{

            private String id;
            private String realName;
            private String recommendCode;

            public String getId() {
                return id;
            }

            public String getRealName() {
                return realName;
            }

            public String getRecommendCode() {
                return recommendCode;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setRecommendCode(String recommendCode) {
                this.recommendCode = recommendCode;
            }
        }
    }
}
