/*
 * Holds one JSON reply as a plain bean: an int code, a text message, and a data block that carries
 * a list of row objects plus a separate total. fastjson fills it through the setters, and each
 * @JSONField pins the JSON key for its field. Callers then read it back through the getters, going
 * from getData() to getRows() to each row. No method checks, copies or links the values, and each
 * getter returns exactly what its setter last stored.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Outer envelope. code and message sit beside data, so a reader has to look at them before
 * trusting data, which stays null when the reply has no data key.
 */
public class GAccessMentDue {

    /**
     * As a primitive int, code reads 0 both when the reply sends 0 and when the key is absent, so
     * the two cases look the same here.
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

    /**
     * Wraps the list of rows. total is a separate number that nothing here compares with
     * rows.size(), so the two can differ. rows is null rather than empty when its key is missing.
     */
    public static class DataDTO {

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
         * One entry of rows. String fields stay null when their key is absent, while int fields
         * fall back to 0. A 0 in machineTransAmount or stageReachStandardAmount therefore cannot
         * by itself tell an absent value from a real zero, and as ints these fields hold only
         * whole numbers.
         */
        public static class RowsDTO {

            @JSONField(name = "snCode")
            private String snCode;
            @JSONField(name = "copartnerId")
            private String copartnerId;
            @JSONField(name = "copartnerName")
            private String copartnerName;
            @JSONField(name = "machineTransAmount")
            private int machineTransAmount;
            @JSONField(name = "machineType")
            private int machineType;
            /**
             * Start and end times are kept as raw strings with no parsing or format check, so any
             * comparison or date arithmetic is left to the caller and must handle null.
             */
            @JSONField(name = "activityStartTime")
            private String activityStartTime;
            @JSONField(name = "activityEndTime")
            private String activityEndTime;
            /**
             * residueDate is an int, not a string like the two time fields above, so it holds a
             * whole number rather than date text.
             */
            @JSONField(name = "residueDate")
            private int residueDate;
            @JSONField(name = "eposNum")
            private int eposNum;
            @JSONField(name = "tposNum")
            private int tposNum;
            @JSONField(name = "copartnerPhone")
            private String copartnerPhone;
            @JSONField(name = "headIcon")
            private String headIcon;
            @JSONField(name = "stageMark")
            private int stageMark;
            @JSONField(name = "reachStandardStatus")
            private int reachStandardStatus;
            /**
             * proceedsTemplateId and proceedsTemplateName arrive as two independent strings, and
             * nothing here ties the name to the id.
             */
            @JSONField(name = "proceedsTemplateId")
            private String proceedsTemplateId;
            @JSONField(name = "stageReachStandardAmount")
            private int stageReachStandardAmount;
            @JSONField(name = "proceedsTemplateName")
            private  String  proceedsTemplateName;
            /**
             * The accessors below follow alphabetical order rather than declaration order. Each
             * only reads or writes its own field, with no validation or defaulting.
             */
            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCopartnerPhone() {
                return copartnerPhone;
            }

            public int getEposNum() {
                return eposNum;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public int getMachineTransAmount() {
                return machineTransAmount;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public int getReachStandardStatus() {
                return reachStandardStatus;
            }

            public int getResidueDate() {
                return residueDate;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getStageMark() {
                return stageMark;
            }

            public int getStageReachStandardAmount() {
                return stageReachStandardAmount;
            }

            public int getTposNum() {
                return tposNum;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCopartnerPhone(String copartnerPhone) {
                this.copartnerPhone = copartnerPhone;
            }

            public void setEposNum(int eposNum) {
                this.eposNum = eposNum;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }

            public void setMachineTransAmount(int machineTransAmount) {
                this.machineTransAmount = machineTransAmount;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setReachStandardStatus(int reachStandardStatus) {
                this.reachStandardStatus = reachStandardStatus;
            }

            public void setResidueDate(int residueDate) {
                this.residueDate = residueDate;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public void setStageReachStandardAmount(int stageReachStandardAmount) {
                this.stageReachStandardAmount = stageReachStandardAmount;
            }

            public void setTposNum(int tposNum) {
                this.tposNum = tposNum;
            }
        }
    }
}
