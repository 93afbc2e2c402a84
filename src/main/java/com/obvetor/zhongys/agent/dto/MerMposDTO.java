/*
 * Maps a paged list of merchant terminal rows onto Java objects through Gson's SerializedName
 * annotations. The response has an envelope of code, data and message. DataDTO holds the rows and
 * a total, and each RowsDTO carries audit and standard flags, machine type, copartner and
 * direct-partner identifiers, merchant names and mobile, card, serial and terminal numbers. All
 * three classes implement Serializable, so the whole parsed tree can go through Java serialization
 * once Gson has built it. Nothing here validates or derives values.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape. Adding, removing
 * or retyping a field changes it, and data serialized by the earlier shape then fails to
 * deserialize.
 */
public class MerMposDTO implements Serializable {

    /**
     * The status code is a primitive int, so an absent key reads as 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * This is null when the response has no data key, so check it before calling getRows() or
     * getTotal().
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * This nested class must stay Serializable too, because Java serialization of the outer object
     * walks into data and fails on any non-serializable member.
     */
    public static class DataDTO implements Serializable {

        /**
         * This is null when the JSON omits rows. Serializing it also needs the list's runtime
         * class to be Serializable; Gson builds an ArrayList for a List field, which is.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * The total is kept independently of rows.size() and is never recomputed here.
         */
        @SerializedName("total")
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One merchant terminal row. Keeping it Serializable lets each row be serialized alongside
         * the list that holds it.
         */
        public static class RowsDTO implements Serializable {

            /**
             * An int, so an absent auditStatus reads as 0. The text form, if any, arrives
             * separately in auditStatusStr.
             */
            @SerializedName("auditStatus")
            private int auditStatus;
            /**
             * This is declared as Object, so Gson picks the runtime type from the JSON value. A
             * string becomes String, a number becomes Double, and an object becomes a map. Callers
             * must check with instanceof before casting, and must allow for null when the key is
             * absent.
             */
            @SerializedName("auditStatusStr")
            private Object auditStatusStr;
            @SerializedName("cardNo")
            private String cardNo;
            @SerializedName("copartnerCode")
            private String copartnerCode;
            @SerializedName("copartnerId")
            private String copartnerId;
            @SerializedName("copartnerName")
            private String copartnerName;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("directCode")
            private String directCode;
            @SerializedName("directName")
            private String directName;
            @SerializedName("id")
            private String id;
            /**
             * An int flag. The getter is getIsStandard() rather than isStandard() because the type
             * is int, not boolean.
             */
            @SerializedName("isStandard")
            private int isStandard;
            /**
             * An int here, whereas MachineDetailsDTO holds a field of the same name as a String,
             * so converting between them is up to the caller.
             */
            @SerializedName("machineType")
            private int machineType;
            /**
             * This is also an Object, so the same instanceof checks as for auditStatusStr apply
             * before any cast.
             */
            @SerializedName("machineTypeStr")
            private Object machineTypeStr;
            @SerializedName("merFullName")
            private String merFullName;
            @SerializedName("merId")
            private String merId;
            @SerializedName("merMobile")
            private String merMobile;
            @SerializedName("merName")
            private String merName;
            @SerializedName("remark")
            private String remark;
            /**
             * The serial code is a String, like snCode in the machine detail and distribution
             * holders, so rows can be matched against them by equality.
             */
            @SerializedName("snCode")
            private String snCode;
            @SerializedName("terminalNo")
            private String terminalNo;

            public int getAuditStatus() {
                return auditStatus;
            }

            public void setAuditStatus(int auditStatus) {
                this.auditStatus = auditStatus;
            }

            public Object getAuditStatusStr() {
                return auditStatusStr;
            }

            public void setAuditStatusStr(Object auditStatusStr) {
                this.auditStatusStr = auditStatusStr;
            }

            public String getCardNo() {
                return cardNo;
            }

            public void setCardNo(String cardNo) {
                this.cardNo = cardNo;
            }

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public void setCopartnerCode(String copartnerCode) {
                this.copartnerCode = copartnerCode;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getDirectCode() {
                return directCode;
            }

            public void setDirectCode(String directCode) {
                this.directCode = directCode;
            }

            public String getDirectName() {
                return directName;
            }

            public void setDirectName(String directName) {
                this.directName = directName;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getIsStandard() {
                return isStandard;
            }

            public void setIsStandard(int isStandard) {
                this.isStandard = isStandard;
            }

            public int getMachineType() {
                return machineType;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public Object getMachineTypeStr() {
                return machineTypeStr;
            }

            public void setMachineTypeStr(Object machineTypeStr) {
                this.machineTypeStr = machineTypeStr;
            }

            public String getMerFullName() {
                return merFullName;
            }

            public void setMerFullName(String merFullName) {
                this.merFullName = merFullName;
            }

            public String getMerId() {
                return merId;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public String getMerMobile() {
                return merMobile;
            }

            public void setMerMobile(String merMobile) {
                this.merMobile = merMobile;
            }

            public String getMerName() {
                return merName;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public String getRemark() {
                return remark;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public String getSnCode() {
                return snCode;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public String getTerminalNo() {
                return terminalNo;
            }

            public void setTerminalNo(String terminalNo) {
                this.terminalNo = terminalNo;
            }
        }
    }
}
