/*
 * Maps a JSON response through Gson's SerializedName keys: a top-level code and message plus a
 * data list of account records. Each DataDTO record carries account, contact and status fields and
 * an infos list of InfosDTO entries, each holding an id, realName and recommendCode. DataDTO also
 * has an isSelect flag with no SerializedName annotation, read through isSelect() and written
 * through setSelect. When a key is missing from the JSON, Gson leaves its int field at 0 and its
 * object field null, so callers must check data and infos for null before iterating.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SubordinDTO {

    /**
     * An int code; a missing key leaves 0, which cannot be told apart from a sent 0. This class
     * attaches no meaning to the values.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the key is absent, an empty list when the JSON sends [].
     */
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(List <DataDTO> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * One element of data. Being a static nested class, Gson can build it without an outer
     * SubordinDTO instance.
     */
    public static class DataDTO {

        @SerializedName("account")
        private String account;
        @SerializedName("address")
        private String address;
        /**
         * certifyStatus, childListSwitch, platformLevel, status and templateStatus are raw int
         * codes that this class does not interpret; each defaults to 0 when its key is missing.
         */
        @SerializedName("certifyStatus")
        private int certifyStatus;
        @SerializedName("childListSwitch")
        private int childListSwitch;
        @SerializedName("copartnerTag")
        private String copartnerTag;
        /**
         * createTime and updateTime stay as the strings received; nothing here parses them.
         */
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("email")
        private String email;
        @SerializedName("headIcon")
        private String headIcon;
        @SerializedName("id")
        private String id;
        @SerializedName("mobile")
        private String mobile;
        @SerializedName("nickname")
        private String nickname;
        /**
         * Mapped as a plain String, so this class does no nested parsing of it.
         */
        @SerializedName("parentInfo")
        private String parentInfo;
        @SerializedName("platformLevel")
        private int platformLevel;
        @SerializedName("realName")
        private String realName;
        @SerializedName("recommendCode")
        private String recommendCode;
        @SerializedName("status")
        private int status;
        @SerializedName("templateStatus")
        private int templateStatus;
        @SerializedName("updateTime")
        private String updateTime;
        /**
         * List of InfosDTO; null when the key is absent.
         */
        @SerializedName("infos")
        private List <InfosDTO> infos;
        /**
         * No SerializedName annotation, unlike every other field here. It starts false and changes
         * only through setSelect, or when a JSON key matches the field name.
         */
        private boolean isSelect;

        public String getAccount() {
            return account;
        }

        public String getAddress() {
            return address;
        }

        public int getCertifyStatus() {
            return certifyStatus;
        }

        public int getChildListSwitch() {
            return childListSwitch;
        }

        public String getCopartnerTag() {
            return copartnerTag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public String getId() {
            return id;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getParentInfo() {
            return parentInfo;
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

        public int getTemplateStatus() {
            return templateStatus;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public List <InfosDTO> getInfos() {
            return infos;
        }

        /**
         * Boolean getter named after the field; the matching setter is setSelect, not setIsSelect.
         */
        public boolean isSelect() {
            return isSelect;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setCertifyStatus(int certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public void setChildListSwitch(int childListSwitch) {
            this.childListSwitch = childListSwitch;
        }

        public void setCopartnerTag(String copartnerTag) {
            this.copartnerTag = copartnerTag;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setParentInfo(String parentInfo) {
            this.parentInfo = parentInfo;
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

        public void setTemplateStatus(int templateStatus) {
            this.templateStatus = templateStatus;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setInfos(List <InfosDTO> infos) {
            this.infos = infos;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Static nested entry type of infos, with three string fields. Its id, realName and
         * recommendCode are separate from the same-named fields on the enclosing DataDTO.
         */
        public static class InfosDTO {

            @SerializedName("id")
            private String id;
            @SerializedName("realName")
            private String realName;
            @SerializedName("recommendCode")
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
