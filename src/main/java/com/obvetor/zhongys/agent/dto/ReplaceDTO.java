/*
 * Holds a paged response envelope for Gson: a code, a message and a DataDTO carrying a total and a
 * list of RowsDTO. Each row describes a bank card record with holder, bank location, partner and
 * status fields. The envelope, DataDTO and RowsDTO all implement Serializable, so a parsed result
 * can travel through Java serialization as one object graph. Each setter stores its argument and
 * each getter returns it without any check.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding, removing
 * or retyping a field changes that value, and reading previously serialized instances then fails
 * with InvalidClassException.
 */
public class ReplaceDTO implements Serializable {

    @SerializedName("code")
    private int code;
    /**
     * data is null when the key is absent, so callers must check it before reaching rows.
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
     * DataDTO must stay Serializable as well, otherwise serializing the envelope throws
     * NotSerializableException when it reaches data.
     */
    public static class DataDTO implements Serializable {

        /**
         * rows is null when the key is absent and empty when the JSON array is empty. Gson fills a
         * List field with an ArrayList, but a list passed to setRows must also be serializable for
         * the whole graph to serialize.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * total is read independently of rows. With total 45 and ten rows, getTotal returns 45 and
         * getRows().size() returns 10, so total is not a count of the rows held.
         */
        @SerializedName("total")
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * setRows keeps the caller's list by reference, so later edits to that list show through
         * getRows.
         */
        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * RowsDTO holds one record. Its Object fields (copartnerName, copartnerRecommendCode,
         * serialNo and statusMsg) serialize only if their runtime values are themselves
         * Serializable, so setting a non-serializable object there makes serialization of the
         * graph fail.
         */
        public static class RowsDTO implements Serializable {

            @SerializedName("bankCardImg")
            private String bankCardImg;
            @SerializedName("bankCardNo")
            private String bankCardNo;
            @SerializedName("bankCity")
            private String bankCity;
            @SerializedName("bankCode")
            private String bankCode;
            @SerializedName("bankFilial")
            private String bankFilial;
            @SerializedName("bankName")
            private String bankName;
            @SerializedName("bankProvince")
            private String bankProvince;
            @SerializedName("cardHolderName")
            private String cardHolderName;
            @SerializedName("copartnerId")
            private String copartnerId;
            @SerializedName("copartnerName")
            private Object copartnerName;
            @SerializedName("copartnerRecommendCode")
            private Object copartnerRecommendCode;
            /**
             * createTime and updateTime are kept as String, so no date parsing or time zone
             * conversion happens here.
             */
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("id")
            private String id;
            @SerializedName("idCardNo")
            private String idCardNo;
            @SerializedName("mobile")
            private String mobile;
            /**
             * id and oldId are separate Strings, and nothing here links one to the other.
             */
            @SerializedName("oldId")
            private String oldId;
            @SerializedName("serialNo")
            private Object serialNo;
            /**
             * status is an int code with no range check, and a missing key reads as 0, which
             * cannot be told apart from an explicit 0.
             */
            @SerializedName("status")
            private int status;
            @SerializedName("statusMsg")
            private Object statusMsg;
            @SerializedName("updateTime")
            private String updateTime;

            public String getBankCardImg() {
                return bankCardImg;
            }

            public String getBankCardNo() {
                return bankCardNo;
            }

            public String getBankCity() {
                return bankCity;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankFilial() {
                return bankFilial;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankProvince() {
                return bankProvince;
            }

            public String getCardHolderName() {
                return cardHolderName;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public Object getCopartnerName() {
                return copartnerName;
            }

            public Object getCopartnerRecommendCode() {
                return copartnerRecommendCode;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }

            public String getIdCardNo() {
                return idCardNo;
            }

            public String getMobile() {
                return mobile;
            }

            public String getOldId() {
                return oldId;
            }

            public Object getSerialNo() {
                return serialNo;
            }

            public int getStatus() {
                return status;
            }

            public Object getStatusMsg() {
                return statusMsg;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setBankCardImg(String bankCardImg) {
                this.bankCardImg = bankCardImg;
            }

            public void setBankCardNo(String bankCardNo) {
                this.bankCardNo = bankCardNo;
            }

            public void setBankCity(String bankCity) {
                this.bankCity = bankCity;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankFilial(String bankFilial) {
                this.bankFilial = bankFilial;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankProvince(String bankProvince) {
                this.bankProvince = bankProvince;
            }

            public void setCardHolderName(String cardHolderName) {
                this.cardHolderName = cardHolderName;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(Object copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCopartnerRecommendCode(Object copartnerRecommendCode) {
                this.copartnerRecommendCode = copartnerRecommendCode;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdCardNo(String idCardNo) {
                this.idCardNo = idCardNo;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public void setOldId(String oldId) {
                this.oldId = oldId;
            }

            public void setSerialNo(Object serialNo) {
                this.serialNo = serialNo;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setStatusMsg(Object statusMsg) {
                this.statusMsg = statusMsg;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
