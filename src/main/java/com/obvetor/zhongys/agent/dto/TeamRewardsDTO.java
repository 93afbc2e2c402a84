/*
 * Holds a paged reward summary reply: an int status code, a message, and a DataDTO carrying rows
 * plus a total. Each row gives one copartnerId's figures for a machine type and proceeds template,
 * with four amounts kept as strings. The rows share their ten fields with TeamRChildEntity, which
 * a caller can fill from them and gather under a TeamRGroupEntity keyed by the same machineType
 * and template fields. All three classes are plain getter and setter holders with implicit
 * no-argument constructors.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * 奖励汇总
 */
public class TeamRewardsDTO {

    /**
     * Stays 0 unless set, so an absent code reads as 0.
     */
    private int code;
    /**
     * Null until setData runs, so getData().getRows() throws NullPointerException on an unfilled
     * instance.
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
         * The same list object goes in through setRows and comes out through getRows; it is null,
         * not an empty list, when never set.
         */
        private List<RowsDTO> rows;
        /**
         * Stored apart from rows with no check between them, so it can exceed the number of rows
         * held.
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
         * Summary row; it is not Serializable, so copy it into TeamRChildEntity wherever a
         * serializable form is required.
         */
        public static class RowsDTO {

            private String copartnerId;
            private String copartnerName;
            /**
             * Each amount field keeps the exact text given, so "1.5" and "1.50" stay different
             * strings although they are numerically equal.
             */
            private String machineActivationAmount;
            private int machineType;
            private String nickname;
            private String proceedsTemplateId;
            private String proceedsTemplateName;
            private String reachStandardAmount;
            private String taxSubsidyAmount;
            private String transSubsidyAmount;

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getMachineActivationAmount() {
                return machineActivationAmount;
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

            public String getReachStandardAmount() {
                return reachStandardAmount;
            }

            public String getTaxSubsidyAmount() {
                return taxSubsidyAmount;
            }

            public String getTransSubsidyAmount() {
                return transSubsidyAmount;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setMachineActivationAmount(String machineActivationAmount) {
                this.machineActivationAmount = machineActivationAmount;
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

            public void setReachStandardAmount(String reachStandardAmount) {
                this.reachStandardAmount = reachStandardAmount;
            }

            public void setTaxSubsidyAmount(String taxSubsidyAmount) {
                this.taxSubsidyAmount = taxSubsidyAmount;
            }

            public void setTransSubsidyAmount(String transSubsidyAmount) {
                this.transSubsidyAmount = transSubsidyAmount;
            }
        }
    }
}
