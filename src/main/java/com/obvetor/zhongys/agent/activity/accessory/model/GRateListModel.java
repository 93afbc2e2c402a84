/*
 * Holds a reply listing rate tiers: code and message plus a list of DataDTO entries. Each entry
 * gives a transaction amount band from transLowerLimit to transUpperLimit, a proceedsCost rate and
 * its ids. The list keeps the reply's order, which is not sorted by band: the sample goes 500,
 * 1000, 200, 300. Code that looks up a band must therefore scan the whole list or sort it first.
 * There are no annotations, so keys match by property name.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

public class GRateListModel implements Serializable {


    /**
     * code : 0
     * data : [{"id":12,"level":"1","proceedsCost":0.6,"proceedsGradeId":"2","projectType":"交易费率","rateProjectId":"12","rewardAmount":0,"transLowerLimit":500,"transUpperLimit":969,"transactionName":"交易费率"},{"id":9,"level":"1","proceedsCost":0.65,"proceedsGradeId":"2","projectType":"交易费率","rateProjectId":"9","rewardAmount":0,"transLowerLimit":1000,"transUpperLimit":1496,"transactionName":"交易费率"},{"id":6,"level":"1","proceedsCost":0.6,"proceedsGradeId":"2","projectType":"交易费率","rateProjectId":"6","rewardAmount":0,"transLowerLimit":200,"transUpperLimit":299,"transactionName":"交易费率"},{"id":3,"level":"1","proceedsCost":0.6,"proceedsGradeId":"2","projectType":"交易费率","rateProjectId":"3","rewardAmount":0,"transLowerLimit":300,"transUpperLimit":399,"transactionName":"交易费率"}]
     * message : 成功
     */
    private Integer code;
    private String message;
    /**
     * id : 12
     * level : 1
     * proceedsCost : 0.6
     * proceedsGradeId : 2
     * projectType : 交易费率
     * rateProjectId : 12
     * rewardAmount : 0
     * transLowerLimit : 500
     * transUpperLimit : 969
     * transactionName : 交易费率
     */
    private List<DataDTO> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    public static class DataDTO implements Serializable {
        /**
         * id is an Integer, while rateProjectId holds the same number as a string in the sample
         * (12 and "12"). Convert one of them before comparing.
         */
        private Integer id;
        private String level;
        /**
         * proceedsCost is a fractional rate, 0.6 or 0.65 in the sample. It is boxed, so a missing
         * value is null.
         */
        private Double proceedsCost;
        private String proceedsGradeId;
        private String projectType;
        private String rateProjectId;
        /**
         * rewardAmount is an Integer here, while GProfitSharingOptions uses a Double for the same
         * key. This field holds only whole numbers.
         */
        private Integer rewardAmount;
        /**
         * The band limits are Integers, and in the sample each lower limit is below its upper one,
         * for example 500 to 969. Nothing here checks that ordering or that bands do not overlap.
         * The caller decides whether an amount equal to a limit falls inside the band.
         */
        private Integer transLowerLimit;
        private Integer transUpperLimit;
        /**
         * transactionName matches projectType in every sample entry, but the two come from
         * separate keys and may differ.
         */
        private String transactionName;

        public Integer getId() {
            return id;
        }

        public String getLevel() {
            return level;
        }

        public Double getProceedsCost() {
            return proceedsCost;
        }

        public String getProceedsGradeId() {
            return proceedsGradeId;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getRateProjectId() {
            return rateProjectId;
        }

        public Integer getRewardAmount() {
            return rewardAmount;
        }

        public Integer getTransLowerLimit() {
            return transLowerLimit;
        }

        public Integer getTransUpperLimit() {
            return transUpperLimit;
        }

        public String getTransactionName() {
            return transactionName;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setProceedsCost(Double proceedsCost) {
            this.proceedsCost = proceedsCost;
        }

        public void setProceedsGradeId(String proceedsGradeId) {
            this.proceedsGradeId = proceedsGradeId;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public void setRateProjectId(String rateProjectId) {
            this.rateProjectId = rateProjectId;
        }

        public void setRewardAmount(Integer rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setTransLowerLimit(Integer transLowerLimit) {
            this.transLowerLimit = transLowerLimit;
        }

        public void setTransUpperLimit(Integer transUpperLimit) {
            this.transUpperLimit = transUpperLimit;
        }

        public void setTransactionName(String transactionName) {
            this.transactionName = transactionName;
        }
    }
}
