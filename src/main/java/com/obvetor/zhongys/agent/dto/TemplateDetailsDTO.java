/*
 * Holds a rate-template response as plain mutable beans. An outer wrapper carries a status code, a
 * message and one DataBean, and the DataBean groups six lists of nested row beans plus two scalar
 * values. No method computes anything: each getter returns the stored reference and each setter
 * overwrites it. A list handed to a setter is therefore the same object the getter later returns,
 * and changes to it show through both. Every class here implements Serializable, so the whole
 * graph can be written with Java serialization as long as the List implementations placed in it
 * are serializable too.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * 费率模板
 */
public class TemplateDetailsDTO implements Serializable {

    /**
     * Boxed Integer, so an unset code reads as null and unboxing it into an int throws
     * NullPointerException. Comparing two Integer codes with == compares references, so equals()
     * or intValue() is the dependable comparison.
     */
    private Integer code;
    /**
     * Null until setData is called, because the wrapper never builds a DataBean itself; callers
     * must check it before reaching into the lists.
     */
    private DataBean data;
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Groups the template sections by kind. Each list field stays null until set, and an empty
     * list and a null list are different states that callers must tell apart.
     */
    public static class DataBean implements Serializable {

        /**
         * Each of the six list fields holds one kind of nested bean defined below; the getters
         * hand back the live list, not a copy.
         */
        private List<FluxTemplateLogVOSBean> fluxTemplateLogVOS;

        private List<ActivationTemplateAppVOSBean> activationTemplateAppVOS;

        private List<AllowanceTemplateAppVOSBean> allowanceTemplateAppVOS;

        private List<ReachTemplateAppVOSBean> reachTemplateAppVOS;

        private List<ProfitTemplateAppVOSBean> profitTemplateAppVOS;

        private List<rateSettingLogVOSBean> rateSettingLogVOS;
        /**
         * Boxed Double at this level, so a missing value is null rather than 0.0. getBackAmount
         * returns it as is, and a caller assigning it to a double must guard against null first.
         */
        private Double backAmount;
        /**
         * Primitive int, so it reads 0 until set and cannot express absence; a 0 from getIsFlag
         * may mean either an explicit zero or a value never set.
         */
        private int isFlag;

        public List<ActivationTemplateAppVOSBean> getActivationTemplateAppVOS() {
            return activationTemplateAppVOS;
        }

        public List<AllowanceTemplateAppVOSBean> getAllowanceTemplateAppVOS() {
            return allowanceTemplateAppVOS;
        }

        public Double getBackAmount() {
            return backAmount;
        }

        public List<FluxTemplateLogVOSBean> getFluxTemplateLogVOS() {
            return fluxTemplateLogVOS;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public List<ProfitTemplateAppVOSBean> getProfitTemplateAppVOS() {
            return profitTemplateAppVOS;
        }

        public List<rateSettingLogVOSBean> getRateSettingLogVOS() {
            return rateSettingLogVOS;
        }

        public List<ReachTemplateAppVOSBean> getReachTemplateAppVOS() {
            return reachTemplateAppVOS;
        }

        /**
         * Setters keep the caller's list reference unchanged, and passing null clears that
         * section.
         */
        public void setActivationTemplateAppVOS(List<ActivationTemplateAppVOSBean> activationTemplateAppVOS) {
            this.activationTemplateAppVOS = activationTemplateAppVOS;
        }

        public void setAllowanceTemplateAppVOS(List<AllowanceTemplateAppVOSBean> allowanceTemplateAppVOS) {
            this.allowanceTemplateAppVOS = allowanceTemplateAppVOS;
        }

        public void setBackAmount(Double backAmount) {
            this.backAmount = backAmount;
        }

        public void setFluxTemplateLogVOS(List<FluxTemplateLogVOSBean> fluxTemplateLogVOS) {
            this.fluxTemplateLogVOS = fluxTemplateLogVOS;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        public void setProfitTemplateAppVOS(List<ProfitTemplateAppVOSBean> profitTemplateAppVOS) {
            this.profitTemplateAppVOS = profitTemplateAppVOS;
        }

        public void setRateSettingLogVOS(List<rateSettingLogVOSBean> rateSettingLogVOS) {
            this.rateSettingLogVOS = rateSettingLogVOS;
        }

        public void setReachTemplateAppVOS(List<ReachTemplateAppVOSBean> reachTemplateAppVOS) {
            this.reachTemplateAppVOS = reachTemplateAppVOS;
        }

        /**
         * One row of the flux section, made of a pair of transaction bounds with amounts and
         * marks. Every numeric field is a primitive, so unset numbers read 0 or 0.0 rather than
         * null, and ruleName is the only field that can be null.
         */
        public static class FluxTemplateLogVOSBean implements Serializable {
            /**
             * transLowerLimit and transUpperLimit are stored independently with no ordering or
             * range check; whatever relation they must keep is up to the code that fills them.
             */
            private double transLowerLimit;
            private double backAmount;
            private int stageMark;
            private double transUpperLimit;
            private String ruleName;
            private double deductionAmount;
            private int ruleMark;
            private double loginBackAmount;

            public double getBackAmount() {
                return backAmount;
            }

            public double getDeductionAmount() {
                return deductionAmount;
            }

            public double getLoginBackAmount() {
                return loginBackAmount;
            }

            public int getRuleMark() {
                return ruleMark;
            }

            public String getRuleName() {
                return ruleName;
            }

            public int getStageMark() {
                return stageMark;
            }

            public double getTransLowerLimit() {
                return transLowerLimit;
            }

            public double getTransUpperLimit() {
                return transUpperLimit;
            }

            public void setBackAmount(double backAmount) {
                this.backAmount = backAmount;
            }

            public void setDeductionAmount(double deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setLoginBackAmount(double loginBackAmount) {
                this.loginBackAmount = loginBackAmount;
            }

            public void setRuleMark(int ruleMark) {
                this.ruleMark = ruleMark;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public void setTransLowerLimit(double transLowerLimit) {
                this.transLowerLimit = transLowerLimit;
            }

            public void setTransUpperLimit(double transUpperLimit) {
                this.transUpperLimit = transUpperLimit;
            }
        }

        /**
         * Mixes primitive and boxed fields: stageMark and freezeAmount default to 0 and 0.0, while
         * rewardAmount and projectType can be null. Reading the boxed ones needs a null check,
         * since a null Double assigned to a double variable throws NullPointerException.
         */
        public static class ActivationTemplateAppVOSBean implements Serializable {
            private int stageMark;
            private double freezeAmount;
            private Double rewardAmount;
            private Integer projectType;

            public double getFreezeAmount() {
                return freezeAmount;
            }

            public Integer getProjectType() {
                return projectType;
            }

            public Double getRewardAmount() {
                return rewardAmount;
            }

            public int getStageMark() {
                return stageMark;
            }

            public void setFreezeAmount(double freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public void setProjectType(Integer projectType) {
                this.projectType = projectType;
            }

            public void setRewardAmount(Double rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }
        }

        /**
         * An allowance row with a day window given by startOnlineDay and endOnlineDay as plain
         * ints, and no check here ties the start to the end. allowanceRate is the only boxed
         * number in the row and the only numeric field that can be null.
         */
        public static class AllowanceTemplateAppVOSBean implements Serializable {
            private int isFlag;
            private int stageMark;
            private String stageName;
            private int startOnlineDay;
            private int endOnlineDay;
            /**
             * A primitive int here as in ProfitTemplateAppVOSBean, so values from the two sections
             * compare directly with ==; an unset value reads 0.
             */
            private int transactionType;
            private Double allowanceRate;
            private String allowanceType;

            public Double getAllowanceRate() {
                return allowanceRate;
            }

            public String getAllowanceType() {
                return allowanceType;
            }

            public int getEndOnlineDay() {
                return endOnlineDay;
            }

            public int getIsFlag() {
                return isFlag;
            }

            public int getStageMark() {
                return stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public int getStartOnlineDay() {
                return startOnlineDay;
            }

            public int getTransactionType() {
                return transactionType;
            }

            public void setAllowanceRate(Double allowanceRate) {
                this.allowanceRate = allowanceRate;
            }

            public void setAllowanceType(String allowanceType) {
                this.allowanceType = allowanceType;
            }

            public void setEndOnlineDay(int endOnlineDay) {
                this.endOnlineDay = endOnlineDay;
            }

            public void setIsFlag(int isFlag) {
                this.isFlag = isFlag;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setStartOnlineDay(int startOnlineDay) {
                this.startOnlineDay = startOnlineDay;
            }

            public void setTransactionType(int transactionType) {
                this.transactionType = transactionType;
            }
        }

        /**
         * The smallest row, holding a stage name and a nullable amount.
         */
        public static class ReachTemplateAppVOSBean implements Serializable {
            private String stageName;
            private Double backAmount;

            public Double getBackAmount() {
                return backAmount;
            }

            public String getStageName() {
                return stageName;
            }

            public void setBackAmount(Double backAmount) {
                this.backAmount = backAmount;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }
        }

        /**
         * One row per transaction kind in the profit section. All four amount fields are boxed
         * Double, and any of them may be null independently, while transactionType is a primitive
         * int defaulting to 0.
         */
        public static class ProfitTemplateAppVOSBean implements Serializable {
            private String transactionName;
            private Double profitCost;
            private int transactionType;
            private Double scaleProfitCost;
            private Double withdrawalFeeCost;
            private Double withdrawalFeeScale;

            public Double getProfitCost() {
                return profitCost;
            }

            public Double getScaleProfitCost() {
                return scaleProfitCost;
            }

            public String getTransactionName() {
                return transactionName;
            }

            public int getTransactionType() {
                return transactionType;
            }

            public Double getWithdrawalFeeCost() {
                return withdrawalFeeCost;
            }

            public Double getWithdrawalFeeScale() {
                return withdrawalFeeScale;
            }

            public void setProfitCost(Double profitCost) {
                this.profitCost = profitCost;
            }

            public void setScaleProfitCost(Double scaleProfitCost) {
                this.scaleProfitCost = scaleProfitCost;
            }

            public void setTransactionName(String transactionName) {
                this.transactionName = transactionName;
            }

            public void setTransactionType(int transactionType) {
                this.transactionType = transactionType;
            }

            public void setWithdrawalFeeCost(Double withdrawalFeeCost) {
                this.withdrawalFeeCost = withdrawalFeeCost;
            }

            public void setWithdrawalFeeScale(Double withdrawalFeeScale) {
                this.withdrawalFeeScale = withdrawalFeeScale;
            }
        }

        /**
         * Shares only the transactionName field name with ProfitTemplateAppVOSBean. Both rate
         * fields are boxed and may be null.
         */
        public static class rateSettingLogVOSBean implements Serializable {
            private Double rateCostProfit;
            private Double rateScaleProfit;
            private String transactionName;

            public Double getRateCostProfit() {
                return rateCostProfit;
            }

            public Double getRateScaleProfit() {
                return rateScaleProfit;
            }

            public String getTransactionName() {
                return transactionName;
            }

            public void setRateCostProfit(Double rateCostProfit) {
                this.rateCostProfit = rateCostProfit;
            }

            public void setRateScaleProfit(Double rateScaleProfit) {
                this.rateScaleProfit = rateScaleProfit;
            }

            public void setTransactionName(String transactionName) {
                this.transactionName = transactionName;
            }
        }
    }
}
