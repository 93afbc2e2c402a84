/*
 * Models a paged response for Gson: an outer envelope with an int code, a message and a data
 * object, where data holds a list of rows and a separate total. Each @SerializedName pins a JSON
 * key to its field. Gson fills the fields by reflection rather than through the setters, so a
 * check added to a setter would not affect parsing. Keys missing from the JSON leave numbers at 0
 * or 0.0 and objects at null. Every class in the tree implements Serializable, so the whole
 * response can also pass through Java object serialization.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PseudoActivationListVO implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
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
     * Declared static, so it is created without any enclosing PseudoActivationListVO instance.
     */
    public static class DataDTO implements Serializable {
        /**
         * rows is null when the key is missing and an empty list when the JSON has []. total is
         * read separately and never checked against rows.size(), so a page of 10 rows may carry a
         * total of 57.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;
        @SerializedName("total")
        private int total;

        public List<RowsDTO> getRows() {
            return this.rows;
        }

        public int getTotal() {
            return this.total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Only the String fields of a row can be null; the int and double fields fall back to 0 or
         * 0.0 when their key is absent.
         */
        public static class RowsDTO implements Serializable {
            /**
             * Both assess times are kept as raw Strings; no parsing or ordering check happens
             * here.
             */
            @SerializedName("assessEndTime")
            private String assessEndTime;
            @SerializedName("assessStartTime")
            private String assessStartTime;
            @SerializedName("copartnerId")
            private String copartnerId;
            @SerializedName("copartnerName")
            private String copartnerName;
            @SerializedName("copartnerPhone")
            private String copartnerPhone;
            /**
             * Both amounts are doubles, so a JSON 0.1 is stored as the nearest binary value, and
             * adding 0.1 and 0.2 gives 0.30000000000000004 rather than 0.3.
             */
            @SerializedName("debitCardTransAmount")
            private double debitCardTransAmount;
            /**
             * eposNum and tposNum are ints, so Gson throws a JsonSyntaxException if the JSON gives
             * a fractional value such as 2.5.
             */
            @SerializedName("eposNum")
            private int eposNum;
            @SerializedName("headIcon")
            private String headIcon;
            @SerializedName("machineType")
            private int machineType;
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("proceedsTemplateName")
            private String proceedsTemplateName;
            /**
             * residueDate is an int, not a date String; a missing key gives 0.
             */
            @SerializedName("residueDate")
            private int residueDate;
            @SerializedName("snCode")
            private String snCode;
            @SerializedName("stageReachStandardAmount")
            private double stageReachStandardAmount;
            @SerializedName("tposNum")
            private int tposNum;

            public String getAssessEndTime() {
                return this.assessEndTime;
            }

            public String getAssessStartTime() {
                return this.assessStartTime;
            }

            public String getCopartnerId() {
                return this.copartnerId;
            }

            public String getCopartnerName() {
                return this.copartnerName;
            }

            public String getCopartnerPhone() {
                return this.copartnerPhone;
            }

            public double getDebitCardTransAmount() {
                return this.debitCardTransAmount;
            }

            public int getEposNum() {
                return this.eposNum;
            }

            public String getHeadIcon() {
                return this.headIcon;
            }

            public int getMachineType() {
                return this.machineType;
            }

            public String getProceedsTemplateId() {
                return this.proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return this.proceedsTemplateName;
            }

            public int getResidueDate() {
                return this.residueDate;
            }

            public String getSnCode() {
                return this.snCode;
            }

            public double getStageReachStandardAmount() {
                return this.stageReachStandardAmount;
            }

            public int getTposNum() {
                return this.tposNum;
            }

            public void setAssessEndTime(String assessEndTime) {
                this.assessEndTime = assessEndTime;
            }

            public void setAssessStartTime(String assessStartTime) {
                this.assessStartTime = assessStartTime;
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

            public void setDebitCardTransAmount(double debitCardTransAmount) {
                this.debitCardTransAmount = debitCardTransAmount;
            }

            public void setEposNum(int eposNum) {
                this.eposNum = eposNum;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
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

            public void setResidueDate(int residueDate) {
                this.residueDate = residueDate;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setStageReachStandardAmount(double stageReachStandardAmount) {
                this.stageReachStandardAmount = stageReachStandardAmount;
            }

            /**
             * The setters store values unchanged; since Gson bypasses them when parsing, they
             * matter only for code that builds or edits a row by hand.
             */
            public void setTposNum(int tposNum) {
                this.tposNum = tposNum;
            }
        }
    }
}
