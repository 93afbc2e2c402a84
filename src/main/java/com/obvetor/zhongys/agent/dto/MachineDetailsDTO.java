/*
 * Maps a single-machine detail response onto Java objects through Gson's SerializedName
 * annotations. The response has an envelope of code, data and message. DataDTO flattens the
 * machine's status flags, time stamps, merchant, owner and subordinate identifiers, its template
 * and its serial code into one object. Every time field stays a raw String, and every status field
 * is a primitive int. Callers get the parsed tree from getData() and read individual getters;
 * nothing here converts or cross-checks values.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class MachineDetailsDTO {

    /**
     * Each SerializedName string equals its field name. The annotation pins the JSON key, so
     * renaming the Java field later does not change which key is read.
     */
    @SerializedName("code")
    private int code;
    /**
     * This is null when the response carries no data key, so getData() must be null-checked before
     * use.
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
     * Flat payload of one machine. A key missing from the JSON leaves its String field null and
     * its int field 0.
     */
    public static class DataDTO {

        /**
         * This status, and boundStatus, dueStatus, inventoryStatus and type below, are primitive
         * ints. An absent key therefore reads as 0, the same as an explicit 0 value.
         */
        @SerializedName("activateStatus")
        private int activateStatus;
        /**
         * Time values are kept exactly as the server sends them. Nothing here parses them, so any
         * date arithmetic or ordering needs the caller to parse first.
         */
        @SerializedName("activationTime")
        private String activationTime;
        @SerializedName("activityEndTime")
        private String activityEndTime;
        @SerializedName("boundStatus")
        private int boundStatus;
        @SerializedName("boundTime")
        private String boundTime;
        @SerializedName("channelFlag")
        private String channelFlag;
        @SerializedName("createTime")
        private String createTime;
        @SerializedName("dueStatus")
        private int dueStatus;
        @SerializedName("iccId")
        private String iccId;
        @SerializedName("inventoryStatus")
        private int inventoryStatus;
        /**
         * Here machineType is a String, but MerMposDTO's row holds a field of the same name as an
         * int. Moving the value between the two needs an explicit conversion.
         */
        @SerializedName("machineType")
        private String machineType;
        @SerializedName("merId")
        private String merId;
        @SerializedName("merName")
        private String merName;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("owner")
        private String owner;
        @SerializedName("ownerName")
        private String ownerName;
        @SerializedName("posNo")
        private String posNo;
        /**
         * This is a String, like proceedsTemplate in MachineDistributionDto, so it can be copied
         * across directly when a machine from this response is put into that holder.
         */
        @SerializedName("proceedsTemplate")
        private String proceedsTemplate;
        /**
         * The serial code is a String, matching snCode in the other machine holders, so it can be
         * used to match this detail against list entries.
         */
        @SerializedName("snCode")
        private String snCode;
        @SerializedName("subordinate")
        private String subordinate;
        @SerializedName("subordinateName")
        private String subordinateName;
        /**
         * An int, separate from machineType. An absent key reads as 0.
         */
        @SerializedName("type")
        private int type;

        public int getActivateStatus() {
            return activateStatus;
        }

        public void setActivateStatus(int activateStatus) {
            this.activateStatus = activateStatus;
        }

        public String getActivationTime() {
            return activationTime;
        }

        public void setActivationTime(String activationTime) {
            this.activationTime = activationTime;
        }

        public String getActivityEndTime() {
            return activityEndTime;
        }

        public void setActivityEndTime(String activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public int getBoundStatus() {
            return boundStatus;
        }

        public void setBoundStatus(int boundStatus) {
            this.boundStatus = boundStatus;
        }

        public String getBoundTime() {
            return boundTime;
        }

        public void setBoundTime(String boundTime) {
            this.boundTime = boundTime;
        }

        public String getChannelFlag() {
            return channelFlag;
        }

        public void setChannelFlag(String channelFlag) {
            this.channelFlag = channelFlag;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public int getDueStatus() {
            return dueStatus;
        }

        public void setDueStatus(int dueStatus) {
            this.dueStatus = dueStatus;
        }

        public String getIccId() {
            return iccId;
        }

        public void setIccId(String iccId) {
            this.iccId = iccId;
        }

        public int getInventoryStatus() {
            return inventoryStatus;
        }

        public void setInventoryStatus(int inventoryStatus) {
            this.inventoryStatus = inventoryStatus;
        }

        public String getMachineType() {
            return machineType;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public String getMerId() {
            return merId;
        }

        public void setMerId(String merId) {
            this.merId = merId;
        }

        public String getMerName() {
            return merName;
        }

        public void setMerName(String merName) {
            this.merName = merName;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getOwner() {
            return owner;
        }

        public void setOwner(String owner) {
            this.owner = owner;
        }

        public String getOwnerName() {
            return ownerName;
        }

        public void setOwnerName(String ownerName) {
            this.ownerName = ownerName;
        }

        public String getPosNo() {
            return posNo;
        }

        public void setPosNo(String posNo) {
            this.posNo = posNo;
        }

        public String getProceedsTemplate() {
            return proceedsTemplate;
        }

        public void setProceedsTemplate(String proceedsTemplate) {
            this.proceedsTemplate = proceedsTemplate;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }

        public String getSubordinate() {
            return subordinate;
        }

        public void setSubordinate(String subordinate) {
            this.subordinate = subordinate;
        }

        public String getSubordinateName() {
            return subordinateName;
        }

        public void setSubordinateName(String subordinateName) {
            this.subordinateName = subordinateName;
        }

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
