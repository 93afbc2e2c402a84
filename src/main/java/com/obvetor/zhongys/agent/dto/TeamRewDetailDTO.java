/*
 * Holds a paged reply of reward detail entries: an int status code, a message and a DataDTO whose
 * rows each describe one reward entry. Callers reach entries through getData().getRows() and the
 * count through getData().getTotal(). The three nested static classes keep implicit no-argument
 * constructors and plain getters and setters, and no method checks or converts a value. Each
 * RowsDTO has the same thirteen fields as TeamRewChildEntity but, unlike it, does not implement
 * Serializable.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * 人员、时间项奖励明细
 */
public class TeamRewDetailDTO {

    /**
     * Reads as 0 when never set, and nothing in this class compares it, so any success check lives
     * with the caller.
     */
    private int code;
    /**
     * Null until setData runs, so guard it before reading rows.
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
         * Stored and returned by reference, not copied, and null rather than empty when never set.
         */
        private List<RowsDTO> rows;
        /**
         * Nothing ties this to rows.size(), so a total of 25 alongside 10 rows is representable.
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
         * One reward entry; copy it into TeamRewChildEntity wherever a Serializable form is
         * needed.
         */
        public static class RowsDTO {

            private String copartnerId;
            private String copartnerName;
            private int entryStatus;
            private String id;
            private int machineType;
            private String nickname;
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            /**
             * Amount and date are strings, so summing or ordering them requires parsing first;
             * text comparison places "100" before "20".
             */
            private String rewardAmount;
            private String rewardDate;
            /**
             * Like entryStatus and settleMethod, this is an int code left at 0 when absent.
             */
            private int rewardType;
            private String serialNo;
            private int settleMethod;

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public int getEntryStatus() {
                return entryStatus;
            }

            public String getId() {
                return id;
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

            public String getRewardAmount() {
                return rewardAmount;
            }

            public String getRewardDate() {
                return rewardDate;
            }

            public int getRewardType() {
                return rewardType;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public int getSettleMethod() {
                return settleMethod;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setEntryStatus(int entryStatus) {
                this.entryStatus = entryStatus;
            }

            public void setId(String id) {
                this.id = id;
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

            public void setRewardAmount(String rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public void setRewardDate(String rewardDate) {
                this.rewardDate = rewardDate;
            }

            public void setRewardType(int rewardType) {
                this.rewardType = rewardType;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public void setSettleMethod(int settleMethod) {
                this.settleMethod = settleMethod;
            }
        }
    }
}
