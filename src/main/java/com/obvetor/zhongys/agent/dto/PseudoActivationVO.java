/*
 * Models a paged Gson response: an envelope of int code, message and data, where data carries a
 * rows list and a total, and each row holds a mix of String, int and double fields. Keys come from
 * @SerializedName, and Gson sets the fields by reflection, so the setters are not called while
 * parsing. Absent keys leave numbers at 0 or 0.0 and objects or lists at null. The class tree
 * matches PseudoActivationListVO field for field and key for key, but the two are separate types.
 * An instance of one cannot be used where the other is expected, and a change made to one is not
 * carried over to the other.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PseudoActivationVO implements Serializable {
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
     * Static nested class; each nested level implements Serializable, so Java serialization
     * reaches every row.
     */
    public static class DataDTO implements Serializable {
        /**
         * rows and total are independent: total is taken as sent, so it need not equal
         * rows.size(), and rows is null rather than empty when its key is absent.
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
         * One row per list entry; its String fields can be null, while its numeric fields default
         * to 0 or 0.0.
         */
        public static class RowsDTO implements Serializable {
            /**
             * The assess start and end times are unparsed Strings, so no order between them is
             * enforced.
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
             * debitCardTransAmount and stageReachStandardAmount are doubles and carry binary
             * rounding, so 0.1 + 0.2 yields 0.30000000000000004.
             */
            @SerializedName("debitCardTransAmount")
            private double debitCardTransAmount;
            /**
             * The count fields are ints; a fractional JSON value such as 3.5 makes Gson throw a
             * JsonSyntaxException instead of truncating it.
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
             * residueDate holds an int, not a date, and reads as 0 when its key is missing.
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
             * These setters only assign the value; parsing never calls them, so they serve code
             * that builds rows directly.
             */
            public void setTposNum(int tposNum) {
                this.tposNum = tposNum;
            }
        }
    }
}
