/*
 * Groups allowance child settings under one on/off switch. A GrantsModel is built with the switch
 * state and a list of GrantsChildModel entries, which can then be read or replaced through the
 * getters and setters. Each child carries rule, stage and template ids, a transaction band, an
 * online-day window, rates and flags. Unlike the other models here, the parent has only a
 * constructor that takes both values, so every instance needs both at creation.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.util.List;

public class GrantsModel {


    /**
     * open : true
     * childModelList : [{"minRange":"","maxRange":"","rewardAmount":0,"transactionType":2,"transactionNameList":"交易费率","open":true,"upsideDown":false,"startOnlineDay":7,"endOnlineDay":21,"allowanceRate":0.1,"projectType":1,"proceedsProjectId":"448"}]
     */
    private boolean isOpen;
    /**
     * The list is stored as passed, not copied, so changes made through the caller's reference
     * show up here too.
     */
    private List<GrantsChildModel> childModelList;

    /**
     * childModelList may be null, and nothing here substitutes an empty list, so readers must
     * check it.
     */
    public GrantsModel(boolean isOpen, List<GrantsChildModel> childModelList) {
        this.isOpen = isOpen;
        this.childModelList = childModelList;
    }

    public List<GrantsChildModel> getChildModelList() {
        return childModelList;
    }

    /**
     * The field is named isOpen, but the accessors are isOpen() and setOpen(). Bean-style tools
     * therefore see the property as open, which is the key the sample above uses.
     */
    public boolean isOpen() {
        return isOpen;
    }

    public void setChildModelList(List<GrantsChildModel> childModelList) {
        this.childModelList = childModelList;
    }

    public void setOpen(boolean open) {
        isOpen = open;
    }

    /**
     * minRange :
     * maxRange :
     * rewardAmount : 0
     * transactionType : 2
     * transactionNameList : 交易费率
     * open : true
     * upsideDown : false
     * startOnlineDay : 7
     * endOnlineDay : 21
     * allowanceRate : 0.1
     * projectType : 1
     * proceedsProjectId : 448
     */


    public static class GrantsChildModel {
        /**
         * allowanceEffectiveCost is a String while the rates beside it are numbers, so it must be
         * parsed before any arithmetic.
         */
        private String allowanceEffectiveCost;
        /**
         * allowanceRate and loginAllowanceRate are Doubles and may be null. allowanceRateUpper is
         * a primitive double that defaults to 0.0, so only the first two need a null check.
         */
        private Double allowanceRate;
        private double allowanceRateUpper;
        private String allowanceTemplateId;
        /**
         * backAmount is a boxed Double and stays null until it is set.
         */
        private Double backAmount;
        /**
         * startOnlineDay and endOnlineDay are whole days, 7 and 21 in the sample. Nothing here
         * checks that the start does not exceed the end.
         */
        private int endOnlineDay;
        /**
         * isFlag, ruleMark, stageMark, projectType and transactionType are primitive ints, so any
         * left unset read as 0. That 0 cannot be told apart from a real 0; in the sample,
         * projectType is 1 and transactionType is 2.
         */
        private int isFlag;
        private Double loginAllowanceRate;
        /**
         * maxRange and minRange are strings and can be blank, as both are in the sample. Check
         * them before parsing, since parsing blank text throws NumberFormatException.
         */
        private String maxRange;
        private String minRange;
        private String name;
        private String proceedsProjectId;
        private int projectType;
        /**
         * rewardAmount is a primitive double here, while the same key is a Double in
         * GProfitSharingOptions and an Integer in GRateListModel. Values copied between the models
         * need conversion.
         */
        private double rewardAmount;
        private String ruleId;
        private int ruleMark;
        private String stageId;
        private int stageMark;
        private int startOnlineDay;
        /**
         * transLowerLimit and transUpperLimit are strings here, unlike the Integer fields of the
         * same names in GRateListModel. Parse them before comparing them as amounts.
         */
        private String transLowerLimit;
        private String transUpperLimit;
        private String transactionId;
        private String transactionNameList;
        private int transactionType;
        /**
         * Like the parent's field, this is named isOpen and exposed as isOpen() and setOpen(), so
         * its property name is open. It defaults to false, as does upsideDown.
         */
        private boolean isOpen;
        private boolean upsideDown;

        public String getAllowanceEffectiveCost() {
            return allowanceEffectiveCost;
        }

        public Double getAllowanceRate() {
            return allowanceRate;
        }

        public double getAllowanceRateUpper() {
            return allowanceRateUpper;
        }

        public String getAllowanceTemplateId() {
            return allowanceTemplateId;
        }

        public Double getBackAmount() {
            return backAmount;
        }

        public int getEndOnlineDay() {
            return endOnlineDay;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public Double getLoginAllowanceRate() {
            return loginAllowanceRate;
        }

        public String getMaxRange() {
            return maxRange;
        }

        public String getMinRange() {
            return minRange;
        }

        public String getName() {
            return name;
        }

        public String getProceedsProjectId() {
            return proceedsProjectId;
        }

        public int getProjectType() {
            return projectType;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public String getRuleId() {
            return ruleId;
        }

        public int getRuleMark() {
            return ruleMark;
        }

        public String getStageId() {
            return stageId;
        }

        public int getStageMark() {
            return stageMark;
        }

        public int getStartOnlineDay() {
            return startOnlineDay;
        }

        public String getTransLowerLimit() {
            return transLowerLimit;
        }

        public String getTransUpperLimit() {
            return transUpperLimit;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionNameList() {
            return transactionNameList;
        }

        public int getTransactionType() {
            return transactionType;
        }

        public boolean isOpen() {
            return isOpen;
        }

        public boolean isUpsideDown() {
            return upsideDown;
        }

        public void setAllowanceEffectiveCost(String allowanceEffectiveCost) {
            this.allowanceEffectiveCost = allowanceEffectiveCost;
        }

        public void setAllowanceRate(Double allowanceRate) {
            this.allowanceRate = allowanceRate;
        }

        public void setAllowanceRateUpper(double allowanceRateUpper) {
            this.allowanceRateUpper = allowanceRateUpper;
        }

        public void setAllowanceTemplateId(String allowanceTemplateId) {
            this.allowanceTemplateId = allowanceTemplateId;
        }

        public void setBackAmount(Double backAmount) {
            this.backAmount = backAmount;
        }

        public void setEndOnlineDay(int endOnlineDay) {
            this.endOnlineDay = endOnlineDay;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        public void setLoginAllowanceRate(Double loginAllowanceRate) {
            this.loginAllowanceRate = loginAllowanceRate;
        }

        public void setMaxRange(String maxRange) {
            this.maxRange = maxRange;
        }

        public void setMinRange(String minRange) {
            this.minRange = minRange;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * This setter writes isOpen. There is no setIsOpen, so code and tools must use setOpen.
         */
        public void setOpen(boolean open) {
            isOpen = open;
        }

        public void setProceedsProjectId(String proceedsProjectId) {
            this.proceedsProjectId = proceedsProjectId;
        }

        public void setProjectType(int projectType) {
            this.projectType = projectType;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setRuleMark(int ruleMark) {
            this.ruleMark = ruleMark;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public void setStageMark(int stageMark) {
            this.stageMark = stageMark;
        }

        public void setStartOnlineDay(int startOnlineDay) {
            this.startOnlineDay = startOnlineDay;
        }

        public void setTransLowerLimit(String transLowerLimit) {
            this.transLowerLimit = transLowerLimit;
        }

        public void setTransUpperLimit(String transUpperLimit) {
            this.transUpperLimit = transUpperLimit;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }

        public void setTransactionNameList(String transactionNameList) {
            this.transactionNameList = transactionNameList;
        }

        public void setTransactionType(int transactionType) {
            this.transactionType = transactionType;
        }

        public void setUpsideDown(boolean upsideDown) {
            this.upsideDown = upsideDown;
        }
    }


}
