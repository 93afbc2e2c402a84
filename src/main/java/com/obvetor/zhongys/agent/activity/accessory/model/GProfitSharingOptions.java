/*
 * Holds a reply listing profit-sharing options: code and message plus a list of DataBean entries,
 * each tying a project id and a grade id to a cost and a reward amount. Fields that the sample
 * reply sent as null are typed Object, so they hold whatever the parser gives and need a type
 * check before use. There are no annotations, so keys match by property name.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

public class GProfitSharingOptions implements Serializable {


    /**
     * code : 0
     * data : [{"id":null,"level":"1","proceedsCost":0.38,"proceedsGradeId":"2","proceedsProjectId":"452","productName":null,"projectType":"交易分润","rewardAmount":0.38,"settlementType":null,"transLowerLimit":null,"transUpperLimit":null},{"id":null,"level":"1","proceedsCost":245.0,"proceedsGradeId":"2","proceedsProjectId":"588","productName":null,"projectType":"交易分润","rewardAmount":43.0,"settlementType":null,"transLowerLimit":null,"transUpperLimit":null}]
     * message : 成功
     */

    private Integer code;
    private String message;
    /**
     * id : null
     * level : 1
     * proceedsCost : 0.38
     * proceedsGradeId : 2
     * proceedsProjectId : 452
     * productName : null
     * projectType : 交易分润
     * rewardAmount : 0.38
     * settlementType : null
     * transLowerLimit : null
     * transUpperLimit : null
     */

    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable{
        /**
         * id, productName, settlementType and both trans limits are typed Object, and all of them
         * are null in the sample. Guard any cast to Number or String with instanceof.
         */
        private Object id;
        /**
         * The level and the two ids arrive as strings ("1", "2" and "452" in the sample) and
         * compare as text, so "02" and "2" count as different.
         */
        private String level;
        /**
         * proceedsCost and rewardAmount are boxed Doubles and may be null. The sample's first
         * entry has 0.38 for both, while the second has 245.0 and 43.0, so neither value is
         * derived from the other here.
         */
        private Double proceedsCost;
        private String proceedsGradeId;
        private String proceedsProjectId;
        private Object productName;
        /**
         * projectType is free text taken from the reply, not a numeric code. Every sample entry
         * carries the same value.
         */
        private String projectType;
        private Double rewardAmount;
        private Object settlementType;
        /**
         * Here the trans limits are Object, while GRateListModel types the same keys as Integer.
         * Code that moves values between the two models must convert them explicitly.
         */
        private Object transLowerLimit;
        private Object transUpperLimit;

        public Object getId() {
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

        public String getProceedsProjectId() {
            return proceedsProjectId;
        }

        public Object getProductName() {
            return productName;
        }

        public String getProjectType() {
            return projectType;
        }

        public Double getRewardAmount() {
            return rewardAmount;
        }

        public Object getSettlementType() {
            return settlementType;
        }

        public Object getTransLowerLimit() {
            return transLowerLimit;
        }

        public Object getTransUpperLimit() {
            return transUpperLimit;
        }

        public void setId(Object id) {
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

        public void setProceedsProjectId(String proceedsProjectId) {
            this.proceedsProjectId = proceedsProjectId;
        }

        public void setProductName(Object productName) {
            this.productName = productName;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public void setRewardAmount(Double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setSettlementType(Object settlementType) {
            this.settlementType = settlementType;
        }

        public void setTransLowerLimit(Object transLowerLimit) {
            this.transLowerLimit = transLowerLimit;
        }

        public void setTransUpperLimit(Object transUpperLimit) {
            this.transUpperLimit = transUpperLimit;
        }
    }
}
