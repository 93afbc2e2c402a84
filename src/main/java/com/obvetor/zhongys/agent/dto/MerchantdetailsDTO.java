/*
 * Holds one merchant-detail response as read from JSON. It has a top-level code and message, and a
 * data object with the merchant's profile, channel statuses and amounts, plus a further nested
 * block of rates. Every field carries @SerializedName, so Gson matches JSON keys to those strings
 * rather than to the Java names, and a field can be renamed in Java without changing the wire
 * format if its annotation stays. The three classes nest strictly: the response owns one DataDTO,
 * which owns one GeneralRateDTO. None of them computes or checks anything, so all validation falls
 * to callers.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements Serializable without a serialVersionUID, so the JVM derives the id from the class
 * shape. Adding, removing or retyping a field changes that id, and instances serialized before the
 * change can no longer be read back. DataDTO and GeneralRateDTO are Serializable too, and every
 * field is a String, an int or one of these classes, so the whole tree can be written with
 * ObjectOutputStream.
 */
public class MerchantdetailsDTO implements Serializable {

    /**
     * Primitive int: when the JSON omits "code", Gson leaves the field at 0, so a missing code
     * cannot be told apart from a code actually sent as 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null when the response has no "data" key or sends null for it, so a chain such as
     * getData().getName() needs a null check on getData() first.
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
     * Kept as received, with no parsing or range checks. Amounts, dates and rates stay strings,
     * while the four status values are ints, so callers convert the text fields themselves and a
     * blank or malformed value fails only at that later parse.
     */
    public static class DataDTO implements Serializable{

        @SerializedName("activityType")
        private String activityType;
        /**
         * The same "dmCode" key also appears in MerupdateFvDTO rows. Nothing links the two
         * classes, so any matching between them is a string comparison made by callers.
         */
        @SerializedName("dmCode")
        private String dmCode;
        @SerializedName("generalRate")
        private GeneralRateDTO generalRate;
        @SerializedName("id")
        private String id;
        @SerializedName("linkman")
        private String linkman;
        @SerializedName("logonMode")
        private String logonMode;
        @SerializedName("merLevel")
        private String merLevel;
        /**
         * Stored as text, so ordering by string compares characters, not values. For example,
         * "9.00".compareTo("10.00") is positive because '9' sorts after '1', so numeric sorting or
         * summing needs parsing first; the same holds for totalAmount.
         */
        @SerializedName("monthAmount")
        private String monthAmount;
        @SerializedName("name")
        private String name;
        @SerializedName("nextName")
        private String nextName;
        @SerializedName("phone")
        private String phone;
        /**
         * Stored exactly as received, next to phone but independent of it. Nothing here encodes,
         * decodes or keeps the two in step, so setting one leaves the other unchanged.
         */
        @SerializedName("phoneBase64")
        private String phoneBase64;
        /**
         * Raw text from the response, with no date parsing or time-zone handling on read.
         */
        @SerializedName("registerTime")
        private String registerTime;
        @SerializedName("remark")
        private String remark;
        /**
         * The four status fields (status, terminalStatus, wechatStatus, zfbStatus) are primitive
         * ints, so each reads 0 when its key is absent. Code that treats 0 as a real state will
         * also match responses that left the field out.
         */
        @SerializedName("status")
        private int status;
        @SerializedName("terminalSn")
        private String terminalSn;
        @SerializedName("terminalStatus")
        private int terminalStatus;
        @SerializedName("totalAmount")
        private String totalAmount;
        @SerializedName("transCopartnerName")
        private String transCopartnerName;
        @SerializedName("wechatStatus")
        private int wechatStatus;
        @SerializedName("zfbStatus")
        private int zfbStatus;

        public String getActivityType() {
            return activityType;
        }

        public String getDmCode() {
            return dmCode;
        }

        /**
         * Returns the nested object itself, not a copy, so changes a caller makes through its
         * setters show up in this DataDTO.
         */
        public GeneralRateDTO getGeneralRate() {
            return generalRate;
        }

        public String getId() {
            return id;
        }

        public String getLinkman() {
            return linkman;
        }

        public String getLogonMode() {
            return logonMode;
        }

        public String getMerLevel() {
            return merLevel;
        }

        public String getMonthAmount() {
            return monthAmount;
        }

        public String getName() {
            return name;
        }

        public String getNextName() {
            return nextName;
        }

        public String getPhone() {
            return phone;
        }

        public String getPhoneBase64() {
            return phoneBase64;
        }

        public String getRegisterTime() {
            return registerTime;
        }

        public String getRemark() {
            return remark;
        }

        public int getStatus() {
            return status;
        }

        public String getTerminalSn() {
            return terminalSn;
        }

        public int getTerminalStatus() {
            return terminalStatus;
        }

        public String getTotalAmount() {
            return totalAmount;
        }

        public String getTransCopartnerName() {
            return transCopartnerName;
        }

        public int getWechatStatus() {
            return wechatStatus;
        }

        public int getZfbStatus() {
            return zfbStatus;
        }

        public void setActivityType(String activityType) {
            this.activityType = activityType;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        /**
         * Accepts null, which leaves the rate block absent; getters on DataDTO do not replace it
         * with an empty object.
         */
        public void setGeneralRate(GeneralRateDTO generalRate) {
            this.generalRate = generalRate;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setLinkman(String linkman) {
            this.linkman = linkman;
        }

        public void setLogonMode(String logonMode) {
            this.logonMode = logonMode;
        }

        public void setMerLevel(String merLevel) {
            this.merLevel = merLevel;
        }

        public void setMonthAmount(String monthAmount) {
            this.monthAmount = monthAmount;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setNextName(String nextName) {
            this.nextName = nextName;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public void setPhoneBase64(String phoneBase64) {
            this.phoneBase64 = phoneBase64;
        }

        public void setRegisterTime(String registerTime) {
            this.registerTime = registerTime;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTerminalSn(String terminalSn) {
            this.terminalSn = terminalSn;
        }

        public void setTerminalStatus(int terminalStatus) {
            this.terminalStatus = terminalStatus;
        }

        public void setTotalAmount(String totalAmount) {
            this.totalAmount = totalAmount;
        }

        public void setTransCopartnerName(String transCopartnerName) {
            this.transCopartnerName = transCopartnerName;
        }

        public void setWechatStatus(int wechatStatus) {
            this.wechatStatus = wechatStatus;
        }

        public void setZfbStatus(int zfbStatus) {
            this.zfbStatus = zfbStatus;
        }

        /**
         * Every rate is a String, so a value reaches callers as text, in whatever format and
         * precision the server sent. Nothing here checks that it is numeric or within a range.
         * Setting one rate leaves the others unchanged, including the discount variants of the
         * account and credit rates.
         */
        public static class GeneralRateDTO implements Serializable{

            @SerializedName("accountRate")
            private String accountRate;
            @SerializedName("creditRate")
            private String creditRate;
            @SerializedName("debitRate")
            private String debitRate;
            @SerializedName("discountAccountRate")
            private String discountAccountRate;
            @SerializedName("discountCreditRate")
            private String discountCreditRate;
            @SerializedName("weChatRate")
            private String weChatRate;
            @SerializedName("yunRate")
            private String yunRate;
            @SerializedName("zfbRate")
            private String zfbRate;

            public String getAccountRate() {
                return accountRate;
            }

            public String getCreditRate() {
                return creditRate;
            }

            public String getDebitRate() {
                return debitRate;
            }

            public String getDiscountAccountRate() {
                return discountAccountRate;
            }

            public String getDiscountCreditRate() {
                return discountCreditRate;
            }

            public String getWeChatRate() {
                return weChatRate;
            }

            public String getYunRate() {
                return yunRate;
            }

            public String getZfbRate() {
                return zfbRate;
            }

            public void setAccountRate(String accountRate) {
                this.accountRate = accountRate;
            }

            public void setCreditRate(String creditRate) {
                this.creditRate = creditRate;
            }

            public void setDebitRate(String debitRate) {
                this.debitRate = debitRate;
            }

            public void setDiscountAccountRate(String discountAccountRate) {
                this.discountAccountRate = discountAccountRate;
            }

            public void setDiscountCreditRate(String discountCreditRate) {
                this.discountCreditRate = discountCreditRate;
            }

            public void setWeChatRate(String weChatRate) {
                this.weChatRate = weChatRate;
            }

            public void setYunRate(String yunRate) {
                this.yunRate = yunRate;
            }

            public void setZfbRate(String zfbRate) {
                this.zfbRate = zfbRate;
            }
        }
    }
}
