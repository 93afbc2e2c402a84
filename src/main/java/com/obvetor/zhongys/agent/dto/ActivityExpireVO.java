/*
 * Serializable bean tree mirroring ActivityExpireListVO field for field: a code and message
 * envelope, a data page with total and rows, and rows describing an activity window, partner,
 * template, device counts and days left. SerializedName fixes each key, so the JSON contract is
 * independent of the Java field names. The two classes share no code, so a field added to one must
 * be added to the other by hand if both read the same payload.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * With no explicit serialVersionUID, the computed default changes with any field edit, so
 * previously serialized instances stop deserializing.
 */
public class ActivityExpireVO implements Serializable {

    /**
     * code and the other primitive fields default to 0 when their keys are missing.
     */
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

    /**
     * Every nested level implements Serializable; dropping it from one would make serializing the
     * outer object fail with NotSerializableException.
     */
    public static class DataDTO implements Serializable {
        /**
         * May be null; guard before iterating. Writing this object with Java serialization also
         * requires the List implementation itself to be serializable, as ArrayList is.
         */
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

        /**
         * One row; fields are filled by the mapper and never derived from one another.
         */
        public static class RowsDTO implements Serializable {
            /**
             * Times stay as unparsed Strings, so sorting them as text only orders correctly if the
             * format is fixed-width, for example year first with zero padding.
             */
            @SerializedName("activityEndTime")
            private String activityEndTime;
            @SerializedName("activityStartTime")
            private String activityStartTime;
            @SerializedName("copartnerId")
            private String copartnerId;
            @SerializedName("copartnerName")
            private String copartnerName;
            /**
             * copartnerPhone is a String, which keeps a leading zero or plus sign that a numeric
             * type would lose.
             */
            @SerializedName("copartnerPhone")
            private String copartnerPhone;
            @SerializedName("eposNum")
            private int eposNum;
            @SerializedName("headIcon")
            private String headIcon;
            @SerializedName("owner")
            private String owner;
            @SerializedName("proceedsTemplate")
            private String proceedsTemplate;
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            /**
             * residueDate is taken as sent; nothing recomputes it from activityEndTime.
             */
            @SerializedName("residueDate")
            private int residueDate;
            @SerializedName("snCode")
            private String snCode;
            /**
             * tposNum sits beside eposNum as an independent int count.
             */
            @SerializedName("tposNum")
            private int tposNum;
            /**
             * type is an int with no value set declared here.
             */
            @SerializedName("type")
            private int type;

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

            public String getOwner() {
                return owner;
            }

            public String getProceedsTemplate() {
                return proceedsTemplate;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public int getResidueDate() {
                return residueDate;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getTposNum() {
                return tposNum;
            }

            public int getType() {
                return type;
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

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setProceedsTemplate(String proceedsTemplate) {
                this.proceedsTemplate = proceedsTemplate;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setResidueDate(int residueDate) {
                this.residueDate = residueDate;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setTposNum(int tposNum) {
                this.tposNum = tposNum;
            }

            /**
             * No setter validates its argument.
             */
            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
