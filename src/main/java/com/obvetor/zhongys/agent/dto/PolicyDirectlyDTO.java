/*
 * Holds a paged response of per-machine policy progress. A code and a message sit beside a data
 * block with a total count and a list of rows. Each row carries a machine's sn code and type, and
 * its transaction amounts overall and split by authorized and unauthorized card. It also holds
 * reach-standard thresholds, remaining amounts and days, a stage name and mark, activity start and
 * end times, and a proceeds template id and name. The class has no serialization annotations, so a
 * name-based mapper fills a field only from a key with the same name.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class PolicyDirectlyDTO {

    /**
     * A primitive int, so it reads 0 when absent.
     */
    private int code;
    /**
     * Null until set; check it before reading total or rows.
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
         * Reported apart from rows, and nothing here ties it to rows.size().
         */
        private int total;
        /**
         * Null rather than empty when never set, so guard before iterating.
         */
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

        public static class RowsDTO {

            /**
             * Kept as a String, while the authorized and unauthorized amounts below are doubles,
             * so comparing or adding them means parsing this value first. Nothing here keeps it
             * equal to the sum of machineAuthCardTransAmount and machineUnauthCardTransAmount;
             * each is stored as given.
             */
            private String machineTransAmount;
            /**
             * Like the other int fields in this row, it reads 0 when absent, which cannot be told
             * apart from a real 0.
             */
            private int machineType;
            /**
             * Binary double, so sums can drift: 0.1 + 0.2 gives 0.30000000000000004. Use
             * BigDecimal where an exact total matters.
             */
            private double machineAuthCardTransAmount;
            /**
             * A plain int status with no range check here.
             */
            private int reachStandardStatus;
            /**
             * This double and authCardReachStandardAmount hold separate card-type thresholds,
             * while stageReachStandardAmount below is a String. Nothing here links the three
             * values.
             */
            private double unauthCardReachStandardAmount;
            private String snCode;
            /**
             * An int with no check on its value.
             */
            private int transCardAuth;
            /**
             * A String threshold, so a caller comparing it with a double amount must parse it and
             * handle null or non-numeric text.
             */
            private String stageReachStandardAmount;
            /**
             * A primitive int, so a row without this key shows 0 days.
             */
            private int remainDay;
            /**
             * activityStartTime and activityEndTime are raw strings, with no check that the end
             * follows the start.
             */
            private String activityStartTime;
            private double machineUnauthCardTransAmount;
            private String proceedsTemplateName;
            /**
             * A String, while authRemainAmount and unauthRemainAmount are doubles. Nothing here
             * requires it to equal their sum.
             */
            private String remainAmount;
            /**
             * stageMark is an int and stageName is a String, and nothing here checks that the two
             * match.
             */
            private int stageMark;
            private String stageName;
            /**
             * A primitive double, so it reads 0.0 when unset, the same as a real zero balance.
             */
            private double authRemainAmount;
            private String activityEndTime;
            private double authCardReachStandardAmount;
            /**
             * Shares the same 0.0 default as authRemainAmount, so an absent key looks like nothing
             * remaining.
             */
            private double unauthRemainAmount;
            /**
             * proceedsTemplateId and proceedsTemplateName are independent Strings, and nothing
             * here keeps them consistent.
             */
            private String proceedsTemplateId;

            public String getMachineTransAmount() {
                return machineTransAmount;
            }

            public int getMachineType() {
                return machineType;
            }

            public double getMachineAuthCardTransAmount() {
                return machineAuthCardTransAmount;
            }

            public int getReachStandardStatus() {
                return reachStandardStatus;
            }

            public double getUnauthCardReachStandardAmount() {
                return unauthCardReachStandardAmount;
            }

            public String getSnCode() {
                return snCode;
            }

            public int getTransCardAuth() {
                return transCardAuth;
            }

            public String getStageReachStandardAmount() {
                return stageReachStandardAmount;
            }

            public int getRemainDay() {
                return remainDay;
            }

            public String getActivityStartTime() {
                return activityStartTime;
            }

            public double getMachineUnauthCardTransAmount() {
                return machineUnauthCardTransAmount;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getRemainAmount() {
                return remainAmount;
            }

            public int getStageMark() {
                return stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public double getAuthRemainAmount() {
                return authRemainAmount;
            }

            public String getActivityEndTime() {
                return activityEndTime;
            }

            public double getAuthCardReachStandardAmount() {
                return authCardReachStandardAmount;
            }

            public double getUnauthRemainAmount() {
                return unauthRemainAmount;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public void setMachineTransAmount(String machineTransAmount) {
                this.machineTransAmount = machineTransAmount;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMachineAuthCardTransAmount(double machineAuthCardTransAmount) {
                this.machineAuthCardTransAmount = machineAuthCardTransAmount;
            }

            public void setReachStandardStatus(int reachStandardStatus) {
                this.reachStandardStatus = reachStandardStatus;
            }

            public void setUnauthCardReachStandardAmount(double unauthCardReachStandardAmount) {
                this.unauthCardReachStandardAmount = unauthCardReachStandardAmount;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setTransCardAuth(int transCardAuth) {
                this.transCardAuth = transCardAuth;
            }

            public void setStageReachStandardAmount(String stageReachStandardAmount) {
                this.stageReachStandardAmount = stageReachStandardAmount;
            }

            public void setRemainDay(int remainDay) {
                this.remainDay = remainDay;
            }

            public void setActivityStartTime(String activityStartTime) {
                this.activityStartTime = activityStartTime;
            }

            public void setMachineUnauthCardTransAmount(double machineUnauthCardTransAmount) {
                this.machineUnauthCardTransAmount = machineUnauthCardTransAmount;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setRemainAmount(String remainAmount) {
                this.remainAmount = remainAmount;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setAuthRemainAmount(double authRemainAmount) {
                this.authRemainAmount = authRemainAmount;
            }

            public void setActivityEndTime(String activityEndTime) {
                this.activityEndTime = activityEndTime;
            }

            public void setAuthCardReachStandardAmount(double authCardReachStandardAmount) {
                this.authCardReachStandardAmount = authCardReachStandardAmount;
            }

            public void setUnauthRemainAmount(double unauthRemainAmount) {
                this.unauthRemainAmount = unauthRemainAmount;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }
        }
    }
}
