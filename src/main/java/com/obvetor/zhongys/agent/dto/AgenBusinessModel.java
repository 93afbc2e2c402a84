/*
 * Plain carrier for one record's string fields, mapped with Gson @SerializedName, plus an int
 * status: createTime and expireTime, merId and merName, the copartner and direct names and codes,
 * serialNo, snCode, typeName, content and remark. Each accessor only reads or writes its own
 * field. Unlike most sibling classes it does not implement Serializable, so Java object
 * serialization cannot write it.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class AgenBusinessModel {
    /**
     * Each annotation repeats the field's own name, so a Java field can be renamed without
     * changing the JSON key it binds to.
     */
    @SerializedName("createTime")
    private String createTime;

    /**
     * Times stay raw strings with no parsing or format check here, so ordering records by them as
     * dates needs parsing in the caller.
     */
    @SerializedName("expireTime")
    private String expireTime;
    @SerializedName("merId")
    private String merId;
    @SerializedName("serialNo")
    private String serialNo;
    @SerializedName("typeName")
    private String typeName;
    @SerializedName("copartnerId")
    private String copartnerId;
    @SerializedName("directName")
    private String directName;
    /**
     * The only non-String field; when the key is absent it keeps the int default 0, which cannot
     * be told apart from a sent 0.
     */
    @SerializedName("status")
    private int status;
    @SerializedName("content")
    private String content;
    @SerializedName("directCode")
    private String directCode;
    @SerializedName("copartnerName")
    private String copartnerName;
    @SerializedName("copartnerCode")
    private String copartnerCode;
    @SerializedName("merName")
    private String merName;
    /**
     * Stored separately from serialNo; the two are independent strings.
     */
    @SerializedName("snCode")
    private String snCode;
    @SerializedName("remark")
    private String remark;

    /**
     * Accessors return and store references as given, with no copying, trimming or null checks.
     */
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

    public void setDirectCode(String directCode) {
        this.directCode = directCode;
    }

    public void setDirectName(String directName) {
        this.directName = directName;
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
