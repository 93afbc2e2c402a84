/*
 * Gson mapping for a paged list response: a code and message envelope wraps data, which holds a
 * total and a rows list. Each row is a flat record of strings and int codes, such as a serial
 * code, owner, subordinate, business name, proceeds template and several status values. Data flows
 * only one way, from Gson into the fields and from the getters out to callers. Nothing here
 * validates values, derives one from another or links fields across rows.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToolsMposDTO {

    /**
     * code is a primitive, so a response without a code key reads as 0, exactly like an explicit 0
     * from the server.
     */
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * data is a single object here, unlike the list in ToolsCurrentDTO. It is null when absent,
     * and getData returns it without any check.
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

    public static class DataDTO {

        /**
         * total is taken as sent and is never compared with rows.size(), so paging code must not
         * assume the two match.
         */
        @SerializedName("total")
        private int total;
        /**
         * rows is null rather than empty when the key is missing or JSON null. When present, Gson
         * builds an ArrayList for it.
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
         * Static at both nesting levels so Gson can instantiate it with no outer DataDTO or
         * ToolsMposDTO reference.
         */
        public static class RowsDTO {

            /**
             * activationTime and createTime stay as the server's strings, with no parsing or
             * time-zone handling.
             */
            @SerializedName("activationTime")
            private String activationTime;
            /**
             * activationType, activityDay, boundStatus and dueStatus are int codes whose meaning
             * is set by the server. An absent or null value becomes 0.
             */
            @SerializedName("activationType")
            private int activationType;
            @SerializedName("activityDay")
            private int activityDay;
            @SerializedName("boundStatus")
            private int boundStatus;
            @SerializedName("businessName")
            private String businessName;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("dmCode")
            private String dmCode;
            @SerializedName("dueStatus")
            private int dueStatus;
            @SerializedName("owner")
            private String owner;
            @SerializedName("proceedsTemplate")
            private String proceedsTemplate;
            /**
             * proceedsTemplate and proceedsTemplateId arrive as separate strings, as do
             * subordinateId and subordinateName; nothing here keeps either pair consistent.
             */
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("snCode")
            private String snCode;
            @SerializedName("subordinateId")
            private String subordinateId;
            @SerializedName("subordinateName")
            private String subordinateName;

            public String getActivationTime() {
                return activationTime;
            }

            public int getActivationType() {
                return activationType;
            }

            public int getActivityDay() {
                return activityDay;
            }

            public int getBoundStatus() {
                return boundStatus;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            public int getDueStatus() {
                return dueStatus;
            }

            public String getOwner() {
                return owner;
            }

            public String getProceedsTemplate() {
                return proceedsTemplate;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getSubordinateId() {
                return subordinateId;
            }

            public String getSubordinateName() {
                return subordinateName;
            }

            public void setActivationTime(String activationTime) {
                this.activationTime = activationTime;
            }

            public void setActivationType(int activationType) {
                this.activationType = activationType;
            }

            public void setActivityDay(int activityDay) {
                this.activityDay = activityDay;
            }

            public void setBoundStatus(int boundStatus) {
                this.boundStatus = boundStatus;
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

            public void setDueStatus(int dueStatus) {
                this.dueStatus = dueStatus;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setProceedsTemplate(String proceedsTemplate) {
                this.proceedsTemplate = proceedsTemplate;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setSubordinateId(String subordinateId) {
                this.subordinateId = subordinateId;
            }

            public void setSubordinateName(String subordinateName) {
                this.subordinateName = subordinateName;
            }
        }
    }
}
