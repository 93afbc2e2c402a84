/*
 * Mutable bean tree for a paged reply: the top level carries code, message and data, data carries
 * a total and a list of rows, and each row carries one partner's template and count figures. The
 * classes hold values only; nothing computes, validates or cross-checks fields. With no
 * SerializedName annotations, a Gson-style mapper binds payload keys to these field names
 * directly, so renaming a field silently drops that key.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class AchievememtDTO {
    /**
     * Primitive int, so an absent code reads as 0 and cannot be told apart from an explicit 0.
     */
    private int code;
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

    /**
     * Page wrapper; total is stored as given and is never derived from rows, so the two may
     * differ, for example total 42 with 10 rows on one page.
     */
    public static class DataDTO {
        /**
         * Stays null when the payload has no rows key, so callers iterating it need a null check.
         */
        private List<RowsDTO> rows;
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
            private String copartnerId;
            private String copartnerName;
            private int machineType;
            private String nickname;
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            /**
             * Amount kept as a String, so summing or comparing needs parsing first, for example
             * into BigDecimal.
             */
            private String totalAmt;
            /**
             * The three counts are int and read 0 when absent; any relation between them is not
             * enforced here.
             */
            private int totalNum;
            private int totalNumActivation;
            private int totalNumStandard;

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getNickname() {
                return nickname;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getTotalAmt() {
                return totalAmt;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getTotalNumActivation() {
                return totalNumActivation;
            }

            public int getTotalNumStandard() {
                return totalNumStandard;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setTotalAmt(String totalAmt) {
                this.totalAmt = totalAmt;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setTotalNumActivation(int totalNumActivation) {
                this.totalNumActivation = totalNumActivation;
            }

            public void setTotalNumStandard(int totalNumStandard) {
                this.totalNumStandard = totalNumStandard;
            }
        }
    }
}
