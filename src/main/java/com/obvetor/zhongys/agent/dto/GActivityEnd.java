/*
 * Models a JSON reply that fastjson binds into three nested levels: an outer envelope with code
 * and message, a data block holding rows and a total, and per-row records of string and int
 * values. Every class in the nesting implements Serializable, so a filled instance can also pass
 * through Java serialization as long as the list given to setRows is itself serializable. Data
 * flows one way: the parser calls the setters, then callers walk getData(), getRows() and each
 * row's getters. No method transforms or checks a value.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GActivityEnd implements Serializable {

    /**
     * code reads 0 when the key is absent, so a missing code and a sent 0 look alike.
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
     * total is kept apart from rows and is never checked against the list size. rows stays null,
     * not empty, when the reply omits it.
     */
    public static class DataDTO implements Serializable{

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
         * Row record. Compared with the row type of GAccessMentDue, it adds owner, type and a
         * proceedsTemplate string, and it lacks the stage and reach-standard fields.
         */
        public static class RowsDTO implements Serializable{
            @JSONField(name = "snCode")
            private String snCode;
            @JSONField(name = "copartnerId")
            private String copartnerId;
            @JSONField(name = "copartnerName")
            private String copartnerName;
            /**
             * proceedsTemplate and proceedsTemplateId are independent strings, so nothing keeps
             * the template text in step with its id.
             */
            @JSONField(name = "proceedsTemplate")
            private String proceedsTemplate;
            @JSONField(name = "owner")
            private String owner;
            /**
             * type is a bare int with no named constants here, so callers must know what each
             * value means. An absent key gives 0.
             */
            @JSONField(name = "type")
            private int type;
            /**
             * Activity times stay as unparsed strings, so ordering or date math is up to the
             * caller, who must also allow for null.
             */
            @JSONField(name = "activityStartTime")
            private String activityStartTime;
            @JSONField(name = "activityEndTime")
            private String activityEndTime;
            /**
             * residueDate is held as an int, unlike the string times, so it is a whole number
             * rather than date text.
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
            @JSONField(name = "proceedsTemplateId")
            private String proceedsTemplateId;
            /**
             * The accessors run in alphabetical order, and each one just reads or writes a single
             * field.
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

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
