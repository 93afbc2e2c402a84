/*
 * Carries a list response: an int code, a message, and a DataDTO with a rows list and a separate
 * int total. Each RowsDTO row holds start, end and reach time strings, merchant and serial
 * strings, three int fields and a stage name. Nothing here computes anything. total is whatever
 * was set and is not derived from rows.size(), so the two can differ, for example total 57 with
 * rows holding only 10 entries.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GReachStandDetailsModel {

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

    public static class DataDTO {

        /**
         * Null until set, so a missing list (null) and an empty list (size 0) are distinct cases
         * for callers.
         */
        private List<RowsDTO> rows;
        /**
         * Reads 0 when never set, the same as an explicit total of 0.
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
         * All times here are kept as raw strings, so ordering or comparing them needs parsing
         * outside this class.
         */
        public static class RowsDTO {

            private String activityEndTime;
            private String activityStartTime;
            private int machineType;
            private String merId;
            private String merName;
            private String reachStandardTime;
            private String snCode;
            /**
             * stagTotal and stageMark are separate ints, and neither is checked against the other
             * or against any range.
             */
            private int stagTotal;
            private int stageMark;
            private String stageName;

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getReachStandardTime() {
                return reachStandardTime;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getStagTotal() {
                return stagTotal;
            }

            public int getStageMark() {
                return stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setReachStandardTime(String reachStandardTime) {
                this.reachStandardTime = reachStandardTime;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setStagTotal(int stagTotal) {
                this.stagTotal = stagTotal;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }
        }
    }
}
