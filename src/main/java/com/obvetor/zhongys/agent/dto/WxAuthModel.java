/*
 * Holds a response envelope made of an integer code, a message and one nested data record. The
 * record carries a business name, a dmCode, a QR-code authorization URL, a WeChat merchant id, a
 * numeric status and that status's display name. Both classes only store values through getters
 * and setters, and nothing here validates or derives a field.
 */
package com.obvetor.zhongys.agent.dto;

public class WxAuthModel {

    private int code;
    /**
     * Stays null until set, so callers must check it before reading any nested field.
     */
    private DataDTO data;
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

    public static class DataDTO {

        private String businessName;
        private String dmCode;
        private String qrcodeAuthUrl;
        private String wechatAuthMerchId;
        /**
         * Primitive int, so it reads 0 when never set; the text form is kept separately in
         * wechatStatusName rather than derived from this number.
         */
        private int wechatStatus;
        private String wechatStatusName;

        public String getBusinessName() {
            return businessName;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getQrcodeAuthUrl() {
            return qrcodeAuthUrl;
        }

        public String getWechatAuthMerchId() {
            return wechatAuthMerchId;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        public String getWechatStatusName() {
            return wechatStatusName;
        }

        public void setBusinessName(String businessName) {
            this.businessName = businessName;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setQrcodeAuthUrl(String qrcodeAuthUrl) {
            this.qrcodeAuthUrl = qrcodeAuthUrl;
        }

        public void setWechatAuthMerchId(String wechatAuthMerchId) {
            this.wechatAuthMerchId = wechatAuthMerchId;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }

        public void setWechatStatusName(String wechatStatusName) {
            this.wechatStatusName = wechatStatusName;
        }
    }
}
