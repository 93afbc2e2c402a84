/*
 * Holds a reply made of an int status code, a message and a DataDTO payload, where the payload
 * pairs a list of statistics rows with a separate total. Callers reach each row through
 * getData().getRows() and the count through getData().getTotal(). All three classes keep Java's
 * implicit no-argument constructor and have a getter and setter for every field, so bean-style
 * mappers can fill them. No method here checks, converts or combines values.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class TeamPerDetailDTO {

    /**
     * Defaults to 0 when never set, so an unset code and an explicit 0 look the same to callers.
     */
    private int code;
    /**
     * Stays null until setData is called, so check it before calling getData().getRows().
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
         * The getter and setter hand out the same list reference with no copy, so a change made
         * through one caller is seen by every holder of this DataDTO; it is null, not empty, until
         * set.
         */
        private List<RowsDTO> rows;
        /**
         * Held apart from rows and never compared with them, so it can differ from rows.size(),
         * e.g. a total of 45 next to a page of 10 rows.
         */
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
         * One statistics row keyed by copartnerId, machineType and template, carrying a batch
         * number, a time, three int counts and one total amount.
         */
        public static class RowsDTO {

            private String copartnerId;
            private String copartnerName;
            private int machineType;
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            private String statisticsBatchNo;
            /**
             * Kept as raw text, so no date parsing or time zone handling happens here.
             */
            private String statisticsTime;
            /**
             * A String, so arithmetic needs an explicit conversion by the caller, e.g. new
             * BigDecimal(getTotalAmt()), which throws on null or non-numeric text.
             */
            private String totalAmt;
            /**
             * The three counts are ints and read as 0 when never set, so a missing count cannot be
             * told apart from a real 0.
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

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getStatisticsBatchNo() {
                return statisticsBatchNo;
            }

            public String getStatisticsTime() {
                return statisticsTime;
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

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setStatisticsBatchNo(String statisticsBatchNo) {
                this.statisticsBatchNo = statisticsBatchNo;
            }

            public void setStatisticsTime(String statisticsTime) {
                this.statisticsTime = statisticsTime;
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
