/*
 * Holds a paged response: a code and a message plus a DataDTO with a total count and a list of
 * RowsDTO rows. Each row describes one SN code with its template, partner, amounts, machine
 * counts, activity window and status ints. Gson fills the fields by their @SerializedName keys,
 * which equal the field names, so renaming a field keeps its key. All three classes must stay
 * Serializable, because each is held as a field or list element of the class above it. Getters
 * return fields as stored, with no null replacement, and nothing here checks that total equals the
 * size of rows.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the serialization ID follows the class layout and any field
 * change breaks reading of copies serialized earlier.
 */
public class CheckExpireSnListVO implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    /**
     * Null when the input carries no data; getData passes that through unchanged.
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

    public static class DataDTO implements Serializable {

        /**
         * Read straight from the input and independent of rows, so it can differ from rows.size(),
         * for example 42 against 10 rows on one page; use it for counts and rows for what is
         * listed.
         */
        @SerializedName("total")
        private int total;
        /**
         * Null if the key is absent, or an empty list if the input sends one; both need handling,
         * and serializing requires the list object to be a serializable List implementation.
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

        public static class RowsDTO implements Serializable {

            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("proceedsTemplateName")
            private String proceedsTemplateName;
            @SerializedName("snCode")
            private String snCode;
            /**
             * Both amounts are doubles read as sent; this class never compares them, and
             * reachStandardStatus is a stored int, not something derived here from the two
             * amounts.
             */
            @SerializedName("stageReachStandardAmount")
            private double stageReachStandardAmount;
            @SerializedName("machineTransAmount")
            private double machineTransAmount;
            @SerializedName("copartnerId")
            private String copartnerId;
            @SerializedName("copartnerName")
            private String copartnerName;
            @SerializedName("copartnerPhone")
            private String copartnerPhone;
            @SerializedName("tposNum")
            private int tposNum;
            @SerializedName("eposNum")
            private int eposNum;
            /**
             * The start and end times are raw strings; residueDate below is a separate int read
             * from the input and is not computed from them in this class.
             */
            @SerializedName("activityStartTime")
            private String activityStartTime;
            @SerializedName("activityEndTime")
            private String activityEndTime;
            /**
             * These ints have no range checks, and a key absent from the input leaves 0, the same
             * as a sent 0.
             */
            @SerializedName("residueDate")
            private int residueDate;
            @SerializedName("machineType")
            private int machineType;
            @SerializedName("reachStandardStatus")
            private int reachStandardStatus;
            @SerializedName("stageMark")
            private int stageMark;
            /**
             * Returned as stored by getHeadIcon, so it can be null or empty; check it before use.
             */
            @SerializedName("headIcon")
            private String headIcon;

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getSnCode() {
                return snCode;
            }

            public double getStageReachStandardAmount() {
                return stageReachStandardAmount;
            }

            public double getMachineTransAmount() {
                return machineTransAmount;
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

            public int getTposNum() {
                return tposNum;
            }

            public int getEposNum() {
                return eposNum;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public int getResidueDate() {
                return residueDate;
            }

            public int getMachineType() {
                return machineType;
            }

            public int getReachStandardStatus() {
                return reachStandardStatus;
            }

            public int getStageMark() {
                return stageMark;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setStageReachStandardAmount(double stageReachStandardAmount) {
                this.stageReachStandardAmount = stageReachStandardAmount;
            }

            public void setMachineTransAmount(double machineTransAmount) {
                this.machineTransAmount = machineTransAmount;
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

            public void setTposNum(int tposNum) {
                this.tposNum = tposNum;
            }

            public void setEposNum(int eposNum) {
                this.eposNum = eposNum;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setResidueDate(int residueDate) {
                this.residueDate = residueDate;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setReachStandardStatus(int reachStandardStatus) {
                this.reachStandardStatus = reachStandardStatus;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }
        }
    }
}
