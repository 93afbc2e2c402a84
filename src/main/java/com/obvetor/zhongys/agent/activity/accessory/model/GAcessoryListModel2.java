/*
 * Holds a list reply whose data is the list itself: an Integer code, a message and a List of
 * DataBean records, with no total-and-rows wrapper as in GAcessoryListModel. Each record carries
 * account, naming, recommend and parent fields, status and certification values, timestamps as
 * strings, and two further Integer fields, templateStatus and childListSwitch. Boxed Integer
 * fields and the list can be null, and several contact fields are typed Object, so callers check
 * both before use. No getter substitutes a default value.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

public class GAcessoryListModel2 implements Serializable {

    private Integer code;
    private String message;
    /**
     * Null until setData runs; with no separate total, the list size is the only count this type
     * offers, so three records mean getData().size() is 3.
     */
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        private String account;
        /**
         * Typed Object, like email, headIcon and mobile, so reading them as text needs an
         * instanceof String check or String.valueOf, which turns null into the text "null".
         */
        private Object address;
        private String nickname;
        private Object email;
        private Object headIcon;
        private Object mobile;
        private String id;
        private String realName;
        private String recommendCode;
        private Integer status;
        private Integer platformLevel;
        private String parentInfo;
        private Integer certifyStatus;
        /**
         * createTime and updateTime are kept as raw strings; any ordering or date math requires
         * parsing them in whatever format the sender used.
         */
        private String createTime;
        private String updateTime;
        /**
         * Boxed, like childListSwitch; a value that was never set is null, so a test such as
         * templateStatus == 1 throws NullPointerException instead of evaluating to false.
         */
        private Integer templateStatus;
        private Integer childListSwitch;

        public String getAccount() {
            return account;
        }

        public Object getAddress() {
            return address;
        }

        public String getNickname() {
            return nickname;
        }

        public Object getEmail() {
            return email;
        }

        public Object getHeadIcon() {
            return headIcon;
        }

        public Object getMobile() {
            return mobile;
        }

        public String getId() {
            return id;
        }

        public String getRealName() {
            return realName;
        }

        /**
         * Returns null when the field is unset, unlike
         * GAcessoryListModel.RowsBean.getRecommendCode, which returns an empty string.
         */
        public String getRecommendCode() {
            return recommendCode;
        }

        public Integer getStatus() {
            return status;
        }

        public Integer getPlatformLevel() {
            return platformLevel;
        }

        public String getParentInfo() {
            return parentInfo;
        }

        public Integer getCertifyStatus() {
            return certifyStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public Integer getTemplateStatus() {
            return templateStatus;
        }

        public Integer getChildListSwitch() {
            return childListSwitch;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public void setAddress(Object address) {
            this.address = address;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setHeadIcon(Object headIcon) {
            this.headIcon = headIcon;
        }

        public void setMobile(Object mobile) {
            this.mobile = mobile;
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

        public void setStatus(Integer status) {
            this.status = status;
        }

        public void setPlatformLevel(Integer platformLevel) {
            this.platformLevel = platformLevel;
        }

        public void setParentInfo(String parentInfo) {
            this.parentInfo = parentInfo;
        }

        public void setCertifyStatus(Integer certifyStatus) {
            this.certifyStatus = certifyStatus;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUpdateTime(String updateTime) {
            this.updateTime = updateTime;
        }

        public void setTemplateStatus(Integer templateStatus) {
            this.templateStatus = templateStatus;
        }

        public void setChildListSwitch(Integer childListSwitch) {
            this.childListSwitch = childListSwitch;
        }
    }
}
