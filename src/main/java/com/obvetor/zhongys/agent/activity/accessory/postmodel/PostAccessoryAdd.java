/*
 * Carries one request that saves an accessory configuration for a partner: two string identifiers,
 * two top-level amounts, and six lists, one for each kind of setting, each holding a nested bean
 * type declared here. The outer class and every nested bean implement Serializable, so a whole
 * instance and its entries can go through Java serialization as long as the List implementations
 * put into it are serializable too. The top-level amounts are boxed Double and stay null when
 * unset, while amounts inside the beans are primitive double and fall back to 0.0. No field is
 * validated, initialised or copied; each setter keeps exactly what it is given.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;
import java.util.List;

public class PostAccessoryAdd implements Serializable {

    /**
     * activationSettingLogAddDTOS : [{"freezeAmount":"","proceedsProjectId":"","projectType":"","rewardAmount":"","stageMark":0}]
     * allowanceSettingLogAddDTOS : [{"allowanceRate":"","id":0,"stageMark":0,"transactionId":""}]
     * backAmount :
     * copartnerId :
     * fluxTemplateLogAddDTOS : [{"backAmount":"","deductionAmount":"","ruleMark":0,"stageMark":0,"transLowerLimit":"","transUpperLimit":""}]
     * loginBackAmount :
     * proceedsSettingLogAddDTOS : [{"level":"","proceedsCost":"","proceedsGradeId":"","proceedsProjectId":"","projectType":""}]
     * proceedsTemplateDetailId :
     * rateSettingLogAddDTOS : [{"level":"","proceedsCost":"","projectType":"","rateGradeId":"","rateProjectId":""}]
     * reachStandardSettingLogAddDTOS : [{"backAmount":"","ruleId":"","stageId":"","stageMark":0,"stageName":""}]
     */

    private String copartnerId;    //合伙人id
    private String proceedsTemplateDetailId;   //机具配置id
    /**
     * Boxed, so a request built without this amount holds null rather than 0.0; unboxing it into a
     * double throws NullPointerException in that case.
     */
    private Double backAmount;   //到帐补贴
    /**
     * Boxed like backAmount, with the same null rule when unset.
     */
    private Double loginBackAmount;   //开通返现
    /**
     * None of the six lists is initialised, so each stays null until its setter runs; code reading
     * them has to allow for null as well as for an empty list.
     */
    private List<ActivationSettingLogAddDTOSBean> activationSettingLogAddDTOS;  //激活设置
    private List<AllowanceSettingLogAddDTOSBean> allowanceSettingLogAddDTOS;    //补贴设置
    private List<FluxTemplateLogAddDTOSBean> fluxTemplateLogAddDTOS;           //流量设置
    private List<ProceedsSettingLogAddDTOSBean> proceedsSettingLogAddDTOS;     //利润设置
    private List<RateSettingLogAddDTOSBean> rateSettingLogAddDTOS;             //费率设置
    private List<ReachStandardSettingLogAddDTOSBean> reachStandardSettingLogAddDTOS;    //达标设置

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this request directly.
     */
    public List<ActivationSettingLogAddDTOSBean> getActivationSettingLogAddDTOS() {
        return activationSettingLogAddDTOS;
    }

    public List<AllowanceSettingLogAddDTOSBean> getAllowanceSettingLogAddDTOS() {
        return allowanceSettingLogAddDTOS;
    }

    public Double getBackAmount() {
        return backAmount;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public List<FluxTemplateLogAddDTOSBean> getFluxTemplateLogAddDTOS() {
        return fluxTemplateLogAddDTOS;
    }

    public Double getLoginBackAmount() {
        return loginBackAmount;
    }

    public List<ProceedsSettingLogAddDTOSBean> getProceedsSettingLogAddDTOS() {
        return proceedsSettingLogAddDTOS;
    }

    public String getProceedsTemplateDetailId() {
        return proceedsTemplateDetailId;
    }

    public List<RateSettingLogAddDTOSBean> getRateSettingLogAddDTOS() {
        return rateSettingLogAddDTOS;
    }

    public List<ReachStandardSettingLogAddDTOSBean> getReachStandardSettingLogAddDTOS() {
        return reachStandardSettingLogAddDTOS;
    }

    /**
     * Keeps the caller's list reference, so the caller and this request share one list after the
     * call.
     */
    public void setActivationSettingLogAddDTOS(List<ActivationSettingLogAddDTOSBean> activationSettingLogAddDTOS) {
        this.activationSettingLogAddDTOS = activationSettingLogAddDTOS;
    }

    public void setAllowanceSettingLogAddDTOS(List<AllowanceSettingLogAddDTOSBean> allowanceSettingLogAddDTOS) {
        this.allowanceSettingLogAddDTOS = allowanceSettingLogAddDTOS;
    }

    public void setBackAmount(Double backAmount) {
        this.backAmount = backAmount;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setFluxTemplateLogAddDTOS(List<FluxTemplateLogAddDTOSBean> fluxTemplateLogAddDTOS) {
        this.fluxTemplateLogAddDTOS = fluxTemplateLogAddDTOS;
    }

    public void setLoginBackAmount(Double loginBackAmount) {
        this.loginBackAmount = loginBackAmount;
    }

    public void setProceedsSettingLogAddDTOS(List<ProceedsSettingLogAddDTOSBean> proceedsSettingLogAddDTOS) {
        this.proceedsSettingLogAddDTOS = proceedsSettingLogAddDTOS;
    }

    public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
        this.proceedsTemplateDetailId = proceedsTemplateDetailId;
    }

    public void setRateSettingLogAddDTOS(List<RateSettingLogAddDTOSBean> rateSettingLogAddDTOS) {
        this.rateSettingLogAddDTOS = rateSettingLogAddDTOS;
    }

    public void setReachStandardSettingLogAddDTOS(List<ReachStandardSettingLogAddDTOSBean> reachStandardSettingLogAddDTOS) {
        this.reachStandardSettingLogAddDTOS = reachStandardSettingLogAddDTOS;
    }

    /**
     * One activation entry for one stage of one project. Its amounts and stage are primitives, so
     * an entry built without them reports freezeAmount 0.0, rewardAmount 0.0 and stageMark 0
     * instead of showing them as missing.
     */
    public static class ActivationSettingLogAddDTOSBean implements Serializable{
        /**
         * freezeAmount :
         * proceedsProjectId :
         * projectType :
         * rewardAmount :
         * stageMark : 0
         */

        private double freezeAmount;   //冻结金额
        /**
         * Project identifiers are kept as text, not numbers, so comparing two of them needs equals
         * rather than ==.
         */
        private String proceedsProjectId;  //收益项目id
        private String projectType;   //项目类型
        private double rewardAmount;   //激活奖励金额
        /**
         * A plain int: an entry whose stage was never set reads as stage 0, so 0 cannot also serve
         * as a marker for "no stage".
         */
        private int stageMark;   //阶段标识

        public double getFreezeAmount() {
            return freezeAmount;
        }

        public String getProceedsProjectId() {
            return proceedsProjectId;
        }

        public String getProjectType() {
            return projectType;
        }

        public double getRewardAmount() {
            return rewardAmount;
        }

        public int getStageMark() {
            return stageMark;
        }

        public void setFreezeAmount(double freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setProceedsProjectId(String proceedsProjectId) {
            this.proceedsProjectId = proceedsProjectId;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public void setRewardAmount(double rewardAmount) {
            this.rewardAmount = rewardAmount;
        }

        public void setStageMark(int stageMark) {
            this.stageMark = stageMark;
        }
    }

    /**
     * One allowance entry tying a rate to a transaction and a stage. The id is the only boxed
     * number in this bean, so it alone can be absent; allowanceRate and stageMark fall back to 0.0
     * and 0 when unset.
     */
    public static class AllowanceSettingLogAddDTOSBean implements Serializable{
        /**
         * allowanceRate :
         * id : 0
         * stageMark : 0
         * transactionId :
         */

        private double allowanceRate;   //补贴比例
        /**
         * Boxed Integer, so getId can return null; unboxing it into an int in that case throws
         * NullPointerException.
         */
        private Integer id;
        private int stageMark;    //阶段标识
        /**
         * Kept as a string, unlike the numeric id beside it.
         */
        private String transactionId;   //交易项目id

        /**
         * Returns 0.0 for an entry whose rate was never set, the same value as an explicit zero
         * rate.
         */
        public double getAllowanceRate() {
            return allowanceRate;
        }

        public Integer getId() {
            return id;
        }

        public int getStageMark() {
            return stageMark;
        }

        public String getTransactionId() {
            return transactionId;
        }

        public void setAllowanceRate(double allowanceRate) {
            this.allowanceRate = allowanceRate;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setStageMark(int stageMark) {
            this.stageMark = stageMark;
        }

        public void setTransactionId(String transactionId) {
            this.transactionId = transactionId;
        }
    }

    /**
     * One traffic rule entry, keyed by ruleMark and stageMark, that pairs a transaction range from
     * transLowerLimit to transUpperLimit with a back amount and a deduction amount. Nothing here
     * checks the range: a bean set with lower 500.0 and upper 100.0 is stored exactly as given.
     */
    public static class FluxTemplateLogAddDTOSBean implements Serializable{
        /**
         * backAmount :
         * deductionAmount :
         * ruleMark : 0
         * stageMark : 0
         * transLowerLimit :
         * transUpperLimit :
         */

        private double backAmount;   //返现金额
        private double deductionAmount;  //扣除金额
        /**
         * Both marks are plain ints that default to 0, the same rule as stageMark in the other
         * beans.
         */
        private int ruleMark;   //规则标识
        private int stageMark;  //阶段标识
        /**
         * Both limits default to 0.0, so an entry with neither limit set describes the range 0.0
         * to 0.0.
         */
        private double transLowerLimit;    //交易下限
        private double transUpperLimit;    //交易上限

        public double getBackAmount() {
            return backAmount;
        }

        public double getDeductionAmount() {
            return deductionAmount;
        }

        public int getRuleMark() {
            return ruleMark;
        }

        public int getStageMark() {
            return stageMark;
        }

        /**
         * Returns the stored value unchanged; any ordering between lower and upper limits is left
         * to the code that reads it.
         */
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

        public void setRuleMark(int ruleMark) {
            this.ruleMark = ruleMark;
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
     * One profit-cost entry. The level, grade, project and type are all kept as strings, and
     * proceedsCost is the only number, falling back to 0.0 when unset.
     */
    public static class ProceedsSettingLogAddDTOSBean implements Serializable{
        /**
         * level :
         * proceedsCost :
         * proceedsGradeId :
         * proceedsProjectId :
         * projectType :
         */

        private String level;   //码牌级别
        private double proceedsCost;   //分成成本
        /**
         * Grade and project identifiers are strings, so they need equals for comparison.
         */
        private String proceedsGradeId;
        private String proceedsProjectId;
        private String projectType;    //项目类型

        public String getLevel() {
            return level;
        }

        /**
         * Returns 0.0 for an entry whose cost was never set, the same value as an explicit zero
         * cost.
         */
        public double getProceedsCost() {
            return proceedsCost;
        }

        public String getProceedsGradeId() {
            return proceedsGradeId;
        }

        public String getProceedsProjectId() {
            return proceedsProjectId;
        }

        public String getProjectType() {
            return projectType;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setProceedsCost(double proceedsCost) {
            this.proceedsCost = proceedsCost;
        }

        public void setProceedsGradeId(String proceedsGradeId) {
            this.proceedsGradeId = proceedsGradeId;
        }

        public void setProceedsProjectId(String proceedsProjectId) {
            this.proceedsProjectId = proceedsProjectId;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }
    }

    /**
     * Has the same shape as the profit bean above, with level, proceedsCost and projectType, but
     * it carries rateGradeId and rateProjectId where that bean carries proceedsGradeId and
     * proceedsProjectId. Entries of the two types therefore cannot be mapped onto each other by
     * field name alone.
     */
    public static class RateSettingLogAddDTOSBean implements Serializable{
        /**
         * level :
         * proceedsCost :
         * projectType :
         * rateGradeId :
         * rateProjectId :
         */

        private String level;   //等级
        /**
         * Primitive, so an unset cost reads as 0.0.
         */
        private double proceedsCost; //分成成本
        private String projectType;  //项目类型编号
        private String rateGradeId;  //等级id
        private String rateProjectId; //收益项目id

        public String getLevel() {
            return level;
        }

        public double getProceedsCost() {
            return proceedsCost;
        }

        public String getProjectType() {
            return projectType;
        }

        public String getRateGradeId() {
            return rateGradeId;
        }

        public String getRateProjectId() {
            return rateProjectId;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public void setProceedsCost(double proceedsCost) {
            this.proceedsCost = proceedsCost;
        }

        public void setProjectType(String projectType) {
            this.projectType = projectType;
        }

        public void setRateGradeId(String rateGradeId) {
            this.rateGradeId = rateGradeId;
        }

        public void setRateProjectId(String rateProjectId) {
            this.rateProjectId = rateProjectId;
        }
    }

    /**
     * One reach-standard entry tying a back amount to a rule and a stage. Unlike the int stageMark
     * in the activation, allowance and flux beans, stageMark here is a boxed Integer, so it can be
     * null.
     */
    public static class ReachStandardSettingLogAddDTOSBean implements Serializable{
        /**
         * backAmount :
         * ruleId :
         * stageId :
         * stageMark : 0
         * stageName :
         */

        private double backAmount;     //返现金额
        /**
         * Rule and stage identifiers are strings; the stage is named both by stageId and by the
         * boxed stageMark.
         */
        private String ruleId;      //规则id
        private String stageId;
        /**
         * Boxed, so it can be null. Comparing two Integer values with == tests identity and can
         * fail for equal numbers outside the small-value cache, and unboxing null throws
         * NullPointerException.
         */
        private Integer stageMark;
        private String stageName;

        /**
         * Primitive, so an unset amount reads as 0.0.
         */
        public double getBackAmount() {
            return backAmount;
        }

        public String getRuleId() {
            return ruleId;
        }

        public String getStageId() {
            return stageId;
        }

        /**
         * May return null when no stage mark was set, unlike the int getters in the other beans.
         */
        public Integer getStageMark() {
            return stageMark;
        }

        public String getStageName() {
            return stageName;
        }

        public void setBackAmount(double backAmount) {
            this.backAmount = backAmount;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public void setStageId(String stageId) {
            this.stageId = stageId;
        }

        public void setStageMark(Integer stageMark) {
            this.stageMark = stageMark;
        }

        public void setStageName(String stageName) {
            this.stageName = stageName;
        }
    }
}
