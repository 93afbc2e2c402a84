/*
 * Holds a paged list response parsed with Gson. A code and a message sit beside a data block that
 * has a total count and a list of rows. Each row carries copartner, direct and merchant
 * identifiers and names, a nickname, a phone, a serial number, an sn code, a type name, a status,
 * content, a remark, and create and expire times as text. The outer class and both nested classes
 * implement Serializable, so the whole object can be written with Java serialization.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Java serialization writes every object reachable from this one, so data and each row also
 * implement Serializable. Without that, writing would throw NotSerializableException.
 */
public class OverGqDTO implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the data key is absent; check it before reading total or rows.
     */
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * Static, so it holds no reference to an outer OverGqDTO and can be serialized on its own.
     */
    public static class DataDTO implements Serializable {

        @SerializedName("total")
        private int total;
        /**
         * Gson fills a List field with an ArrayList, which is serializable. A list passed to
         * setRows must be serializable too, or writing the whole object fails.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * Every field is a String except status, so a row needs no type conversion beyond that one
         * int.
         */
        public static class RowsDTO implements Serializable {

            @SerializedName("content")
            private String content;
            @SerializedName("copartnerCode")
            private String copartnerCode;
            @SerializedName("copartnerId")
            private String copartnerId;
            @SerializedName("copartnerName")
            private String copartnerName;
            /**
             * createTime and expireTime are kept as raw strings, so any date comparison needs the
             * caller to parse the server's format first.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("directCode")
            private String directCode;
            @SerializedName("directName")
            private String directName;
            @SerializedName("merId")
            private String merId;
            @SerializedName("merName")
            private String merName;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("phone")
            private String phone;
            @SerializedName("serialNo")
            private String serialNo;
            /**
             * A primitive int, so a row without a status key reads 0, the same as a real status of
             * 0.
             */
            @SerializedName("status")
            private int status;
            @SerializedName("expireTime")
            private String expireTime;
            /**
             * This field and its accessors sit among the other field declarations. Gson binds by
             * key, not by declaration order, so the placement does not change parsing.
             */
            @SerializedName("remark")
            private String remark;
            public String getRemark() {
                return remark;
            }
            public void setRemark(String remark) {
                this.remark = remark;
            }
            /**
             * typeName and snCode are declared after remark's accessors, and their getters and
             * setters come at the end of the class.
             */
            @SerializedName("typeName")
            private String typeName;
            @SerializedName("snCode")
            private String snCode;
            public String getContent() {
                return content;
            }

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDirectCode() {
                return directCode;
            }

            public String getDirectName() {
                return directName;
            }

            public String getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getNickname() {
                return nickname;
            }

            public String getPhone() {
                return phone;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public int getStatus() {
                return status;
            }

            public String getExpireTime() {
                return expireTime;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public void setCopartnerCode(String copartnerCode) {
                this.copartnerCode = copartnerCode;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDirectCode(String directCode) {
                this.directCode = directCode;
            }

            public void setDirectName(String directName) {
                this.directName = directName;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setPhone(String phone) {
                this.phone = phone;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setExpireTime(String expireTime) {
                this.expireTime = expireTime;
            }


            public String getTypeName() {
                return typeName;
            }

            public void setTypeName(String typeName) {
                this.typeName = typeName;
            }

            public String getSnCode() {
                return snCode;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }
        }
    }
}
