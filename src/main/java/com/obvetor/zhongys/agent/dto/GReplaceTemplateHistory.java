/*
 * Carries a history list response: an int code, a message, and a DataDTO with rows and a total.
 * Each RowsDTO row pairs old and new values of the same kind: oldAmount and newAmount as doubles,
 * oldContent and newContent as strings, and oldRuleMark and newRuleMark as ints. Each row also has
 * partner, creator, serial and template fields. Every field carries a fastjson @JSONField with the
 * same name as the field. Five string getters (createTime, newContent, oldContent,
 * proceedsTemplateName and snCode) return "" for null, while the other string getters return null
 * as stored.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GReplaceTemplateHistory {

    /**
     * The annotation fixes the JSON key, so when a key changes, update the annotation value, not
     * only the field name.
     */
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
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

        /**
         * total is a separately set field, not derived from rows.size().
         */
        @JSONField(name = "rows")
        private List<RowsDTO> rows;
        @JSONField(name = "total")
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

        /**
         * One change record whose old and new pairs can be compared field by field. For example,
         * oldAmount 0.5 and newAmount 0.6 give a double difference of 0.09999999999999998, so
         * round before showing it.
         */
        public static class RowsDTO {

            @JSONField(name = "copartnerId")
            private String copartnerId;
            @JSONField(name = "copartnerInfo")
            private String copartnerInfo;
            @JSONField(name = "copartnerName")
            private String copartnerName;
            @JSONField(name = "createBy")
            private String createBy;
            @JSONField(name = "createTime")
            private String createTime;
            @JSONField(name = "id")
            private int id;
            @JSONField(name = "machineType")
            private int machineType;
            /**
             * A String kept beside the int machineType, and nothing here keeps the two consistent.
             */
            @JSONField(name = "machineTypeStr")
            private String machineTypeStr;
            /**
             * An int with no constants or checks here, so any value is stored as given.
             */
            @JSONField(name = "modifyType")
            private int modifyType;
            @JSONField(name = "newAmount")
            private double newAmount;
            @JSONField(name = "newContent")
            private String newContent;
            @JSONField(name = "newRuleMark")
            private int newRuleMark;
            @JSONField(name = "oldAmount")
            private double oldAmount;
            @JSONField(name = "oldContent")
            private String oldContent;
            @JSONField(name = "oldRuleMark")
            private int oldRuleMark;
            @JSONField(name = "proceedsTemplateName")
            private String proceedsTemplateName;
            @JSONField(name = "snCode")
            private String snCode;

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerInfo() {
                return copartnerInfo;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCreateBy() {
                return createBy;
            }

            /**
             * Null becomes "", so an empty string and a missing time look the same to callers.
             */
            public String getCreateTime() {
                return createTime==null?"":createTime;
            }

            public int getId() {
                return id;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getMachineTypeStr() {
                return machineTypeStr;
            }

            public int getModifyType() {
                return modifyType;
            }

            public double getNewAmount() {
                return newAmount;
            }

            /**
             * newContent and oldContent both default to "" when null, so comparing them with
             * equals is null-safe even if one side was never set.
             */
            public String getNewContent() {
                return newContent==null?"":newContent;
            }

            public int getNewRuleMark() {
                return newRuleMark;
            }

            public double getOldAmount() {
                return oldAmount;
            }

            public String getOldContent() {
                return oldContent==null?"":oldContent;
            }

            public int getOldRuleMark() {
                return oldRuleMark;
            }

            /**
             * Defaults to "" on null like the content getters, while copartnerName and
             * machineTypeStr return null as stored.
             */
            public String getProceedsTemplateName() {
                return proceedsTemplateName==null?"":proceedsTemplateName;
            }

            public String getSnCode() {
                return snCode==null?"":snCode;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerInfo(String copartnerInfo) {
                this.copartnerInfo = copartnerInfo;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            /**
             * Setters store null unchanged, and the "" fallback happens only on read.
             */
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMachineTypeStr(String machineTypeStr) {
                this.machineTypeStr = machineTypeStr;
            }

            public void setModifyType(int modifyType) {
                this.modifyType = modifyType;
            }

            public void setNewAmount(double newAmount) {
                this.newAmount = newAmount;
            }

            public void setNewContent(String newContent) {
                this.newContent = newContent;
            }

            public void setNewRuleMark(int newRuleMark) {
                this.newRuleMark = newRuleMark;
            }

            public void setOldAmount(double oldAmount) {
                this.oldAmount = oldAmount;
            }

            public void setOldContent(String oldContent) {
                this.oldContent = oldContent;
            }

            public void setOldRuleMark(int oldRuleMark) {
                this.oldRuleMark = oldRuleMark;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }
        }
    }
}
