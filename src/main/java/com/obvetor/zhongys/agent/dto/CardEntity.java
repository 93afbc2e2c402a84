/*
 * Holds one record: string fields for content, partner and merchant names and IDs, serial and SN
 * codes, timestamps and a remark, plus an int status. It is a flat Gson-mapped bean in which each
 * @SerializedName repeats the field name, so renaming a Java field keeps its JSON key. A key
 * absent from the input leaves a String field null or the status 0.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Serializable with no serialVersionUID, so its stream ID is computed from the class layout and
 * changes whenever fields are added, removed or renamed.
 */
public class CardEntity  implements Serializable {

    @SerializedName("content")
    private String content;
    @SerializedName("copartnerCode")
    private String copartnerCode;
    @SerializedName("copartnerId")
    private String copartnerId;
    @SerializedName("copartnerName")
    private String copartnerName;
    /**
     * Both times are kept as raw strings, and nothing here parses or compares them, so ordering
     * records by createTime or expireTime needs parsing first.
     */
    @SerializedName("createTime")
    private String createTime;
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("merId")
    private String merId;
    @SerializedName("merName")
    private String merName;
    @SerializedName("remark")
    private String remark;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("snCode")
    private String snCode;
    /**
     * The only non-string field; 0 is both its default and a value the input can send, so an
     * absent status and a status of 0 look the same.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("typeName")
    private String typeName;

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

    public String getExpireTime() {
        return expireTime;
    }

    public String getMerId() {
        return merId;
    }

    public String getMerName() {
        return merName;
    }

    public String getRemark() {
        return remark;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public String getSnCode() {
        return snCode;
    }

    public int getStatus() {
        return status;
    }

    public String getTypeName() {
        return typeName;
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

    public void setExpireTime(String expireTime) {
        this.expireTime = expireTime;
    }

    public void setMerId(String merId) {
        this.merId = merId;
    }

    public void setMerName(String merName) {
        this.merName = merName;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
