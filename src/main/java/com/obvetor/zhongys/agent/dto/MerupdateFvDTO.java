/*
 * Holds a list response as read from JSON: code and message at the top, and a data object with a
 * total count and a list of row objects. Gson fills each field by its @SerializedName key, and
 * every row value is kept as a String, so no number or date parsing happens on read. The total
 * arrives separately from rows and nothing ties the two, so rows.size() need not equal total; for
 * example, a response can carry 20 rows with a total of 57.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * code is a primitive int, so a response without a "code" key reads 0, the same as one that sent
 * 0. All three nested levels implement Serializable.
 */
public class MerupdateFvDTO implements Serializable {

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

    public static class DataDTO implements Serializable{

        /**
         * Null, not empty, when the JSON has no "rows" key, because Gson builds a list only when
         * the key is present; a loop over getRows() needs a null check.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * Primitive int: an absent "total" reads 0, even when rows is non-empty.
         */
        @SerializedName("total")
        private int total;

        /**
         * Returns the stored list itself, so adding or removing elements through it changes this
         * DTO's contents.
         */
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
         * Carries six rate strings in two groups, ordinary and vip, each with an account, credit
         * and debit value. They are independent fields, so updating one group through its setters
         * leaves the other untouched, and nothing checks that any of them is numeric.
         */
        public static class RowsDTO implements Serializable {

            @SerializedName("businessName")
            private String businessName;
            /**
             * Raw text exactly as sent; no date parsing or time-zone conversion happens here.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("dmCode")
            private String dmCode;
            @SerializedName("ordinaryAccount")
            private String ordinaryAccount;
            @SerializedName("ordinaryCredit")
            private String ordinaryCredit;
            @SerializedName("ordinaryDebit")
            private String ordinaryDebit;
            /**
             * The template id and name are two separate strings with no check that they belong
             * together; setting one does not change the other.
             */
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("proceedsTemplateName")
            private String proceedsTemplateName;
            @SerializedName("snCode")
            private String snCode;
            @SerializedName("vipAccount")
            private String vipAccount;
            @SerializedName("vipCredit")
            private String vipCredit;
            @SerializedName("vipDebit")
            private String vipDebit;

            public String getBusinessName() {
                return businessName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            public String getOrdinaryAccount() {
                return ordinaryAccount;
            }

            public String getOrdinaryCredit() {
                return ordinaryCredit;
            }

            public String getOrdinaryDebit() {
                return ordinaryDebit;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getVipAccount() {
                return vipAccount;
            }

            public String getVipCredit() {
                return vipCredit;
            }

            public String getVipDebit() {
                return vipDebit;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setOrdinaryAccount(String ordinaryAccount) {
                this.ordinaryAccount = ordinaryAccount;
            }

            public void setOrdinaryCredit(String ordinaryCredit) {
                this.ordinaryCredit = ordinaryCredit;
            }

            public void setOrdinaryDebit(String ordinaryDebit) {
                this.ordinaryDebit = ordinaryDebit;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setVipAccount(String vipAccount) {
                this.vipAccount = vipAccount;
            }

            public void setVipCredit(String vipCredit) {
                this.vipCredit = vipCredit;
            }

            public void setVipDebit(String vipDebit) {
                this.vipDebit = vipDebit;
            }
        }
    }
}
