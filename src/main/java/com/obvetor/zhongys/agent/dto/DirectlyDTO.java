/*
 * Wraps a paged list response: code and message at the top, a DataDTO holding the row list and a
 * total, and a RowsDTO per record with template, merchant and device text fields plus int status
 * fields. Data is read from the outside in: getData, then getRows, then each row's getters. No
 * annotations are used, so any key mapping relies on the field names.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class DirectlyDTO {

    private int code;
    /**
     * Stays null until setData is called; check it before reaching getRows.
     */
    private DataDTO data;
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
         * Null until set; total below is separate and is not kept equal to rows.size().
         */
        private List<RowsDTO> rows;
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Stores the given list reference, not a copy, so later changes to that list show through
         * getRows.
         */
        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsDTO {

            /**
             * Time is kept as text exactly as received; no parsing or format check happens here.
             */
            private String activityEndTime;
            /**
             * boundStatus, dueDay and type are int, so an unset value reads 0; what each number
             * means is not defined in this class.
             */
            private int boundStatus;
            private String businessName;
            private int dueDay;
            private String merNo;
            /**
             * The template id is text here, so compare it with equals rather than ==.
             */
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            private String snCode;
            private int type;

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public int getBoundStatus() {
                return boundStatus;
            }

            public String getBusinessName() {
                return businessName;
            }

            public int getDueDay() {
                return dueDay;
            }

            public String getMerNo() {
                return merNo;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getType() {
                return type;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setBoundStatus(int boundStatus) {
                this.boundStatus = boundStatus;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setDueDay(int dueDay) {
                this.dueDay = dueDay;
            }

            public void setMerNo(String merNo) {
                this.merNo = merNo;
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

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
