/*
 * Maps a paged list response onto Java objects through Gson: a code and a message wrap a data
 * block, which holds the list of rows and a total count. Each RowsDTO keeps one row's fields as
 * they arrive, with times as raw strings and two fields typed as Object. The classes do no work
 * beyond storing and returning values. Each @SerializedName key is identical to its field name, so
 * renaming a Java field does not change the JSON key it binds to.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ZapplyDTO {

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

    public static class DataDTO {

        @SerializedName("rows")
        private List<RowsDTO> rows;
        @SerializedName("total")
        private int total;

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

        public static class RowsDTO {

            @SerializedName("auditTime")
            private String auditTime;
            @SerializedName("batchId")
            private String batchId;
            @SerializedName("createTime")
            private String createTime;
            @SerializedName("machineType")
            private String machineType;
            @SerializedName("owner")
            private Object owner;
            @SerializedName("ownerName")
            private String ownerName;
            @SerializedName("proceedsTemplate")
            private String proceedsTemplate;
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("remark")
            private Object remark;
            @SerializedName("snCode")
            private String snCode;
            @SerializedName("status")
            private int status;

            public String getAuditTime() {
                return auditTime;
            }

            public String getBatchId() {
                return batchId;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMachineType() {
                return machineType;
            }

            public Object getOwner() {
                return owner;
            }

            public String getOwnerName() {
                return ownerName;
            }

            public String getProceedsTemplate() {
                return proceedsTemplate;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public Object getRemark() {
                return remark;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getStatus() {
                return status;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public void setBatchId(String batchId) {
                this.batchId = batchId;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMachineType(String machineType) {
                this.machineType = machineType;
            }

            public void setOwner(Object owner) {
                this.owner = owner;
            }

            public void setOwnerName(String ownerName) {
                this.ownerName = ownerName;
            }

            public void setProceedsTemplate(String proceedsTemplate) {
                this.proceedsTemplate = proceedsTemplate;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setRemark(Object remark) {
                this.remark = remark;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
