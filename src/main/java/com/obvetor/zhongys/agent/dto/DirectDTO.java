/*
 * Holds a JSON response whose data part is a list of account rows plus a total, mapped by Gson
 * through the @SerializedName keys. The outer class carries code and message next to DataDTO,
 * DataDTO carries rows and total, and each RowsDTO is one record. Reading goes top-down: getData,
 * then getRows, then each row's getters. A missing "data" or "rows" key leaves that field null,
 * and a missing numeric key leaves 0. Each row also has a selection flag with no @SerializedName,
 * read through isSelect and written through setSelect.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DirectDTO {

    /**
     * Kept as int, so a response without "code" reads as 0, the same as an explicit 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the response has no "data" object or sends it as null; check it before calling
     * getRows.
     */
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
     * Page payload: the row list and a separate total count. Nothing here ties total to
     * rows.size(), so read each on its own.
     */
    public static class DataDTO {
        @SerializedName("rows")
        private List<RowsDTO> rows;
        @SerializedName("total")
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One record in rows. Text and int fields take the JSON values as sent, while the fields
         * typed Object take whatever shape the JSON has there.
         */
        public static class RowsDTO {
            @SerializedName("account")
            private String account;
            /**
             * Declared as Object, so Gson fills it with null, a String, a Double for any number, a
             * list or a map, depending on the JSON; test the type with instanceof before casting.
             */
            @SerializedName("address")
            private Object address;
            @SerializedName("certifyStatus")
            private Object certifyStatus;
            /**
             * This int flag and the other int fields below default to 0 when their key is absent,
             * so absence cannot be told apart from a sent 0.
             */
            @SerializedName("childListSwitch")
            private int childListSwitch;
            @SerializedName("copartnerTag")
            private String copartnerTag;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("email")
            private Object email;
            @SerializedName("headIcon")
            private String headIcon;
            @SerializedName("id")
            private String id;
            @SerializedName("infos")
            private Object infos;
            @SerializedName("mobile")
            private String mobile;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("parentInfo")
            private Object parentInfo;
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
            //add自定义参数
            private boolean isSelect;

            public String getAccount() {
                return account;
            }

            /**
             * Returns the raw Object Gson produced. For a JSON number it is a Double, e.g. 1
             * arrives as 1.0, so casting it to Integer throws ClassCastException.
             */
            public Object getAddress() {
                return address;
            }

            public Object getCertifyStatus() {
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

            public Object getEmail() {
                return email;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public String getId() {
                return id;
            }

            public Object getInfos() {
                return infos;
            }

            public String getMobile() {
                return mobile;
            }

            public String getNickname() {
                return nickname;
            }

            public Object getParentInfo() {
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

            /**
             * Reads the selection flag, which starts false on a new row; within this class only
             * setSelect changes it.
             */
            public boolean isSelect() {
                return isSelect;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public void setCertifyStatus(Object certifyStatus) {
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

            public void setEmail(Object email) {
                this.email = email;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setInfos(Object infos) {
                this.infos = infos;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setParentInfo(Object parentInfo) {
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

            /**
             * Setter for isSelect. The bean name drops the "is" prefix, so the pair is
             * isSelect/setSelect rather than getIsSelect/setIsSelect.
             */
            public void setSelect(boolean select) {
                isSelect = select;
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
        }
    }
}
