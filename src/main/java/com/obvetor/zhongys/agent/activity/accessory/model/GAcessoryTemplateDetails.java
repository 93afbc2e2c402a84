/*
 * Models a nested response: a top-level code and message plus one DataBean that carries scalar
 * amounts, limits and a flag alongside six lists of per-entry beans, some of which nest further
 * beans down to a min/max range pair. Every type only stores and returns values through getters
 * and setters; none computes, validates or converts anything, so whatever fills the graph decides
 * its contents. All classes implement Serializable, so a populated instance can be written and
 * read back as one graph provided every list and the Object-typed field hold serializable values.
 * Boxed fields read null and primitive ones 0, 0.0 or false until set.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

/**
 * Top-level wrapper pairing a numeric code and a text message with one DataBean. No
 * serialVersionUID is declared, so the runtime derives one from this class's members; adding,
 * removing or retyping a member changes it, and instances serialized before the change then fail
 * to read back with InvalidClassException.
 */
public class GAcessoryTemplateDetails implements Serializable {

    /**
     * Boxed, so it stays null until set; comparing it to an int with == unboxes it and throws
     * NullPointerException when null, whereas Objects.equals(code, expected) simply returns false
     * in that case.
     */
    private Integer code;
    /**
     * The only link to the payload; nothing here creates a DataBean, so it is null until setData
     * or whatever builds this object supplies one, and every walk into the lists should check it
     * first.
     */
    private DataBean data;
    /**
     * Free text stored as given; it may be null, and nothing in these classes ties its value to
     * code.
     */
    private String message;

    public Integer getCode() {
        return code;
    }

    /**
     * Returns the stored reference itself, not a copy, so changes made through the result are seen
     * by every other holder of this object.
     */
    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    /**
     * Keeps the caller's DataBean by reference; null is accepted and makes later getData calls
     * return null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * Payload with four Double amounts or limits, one int flag and six lists. Each list holds a
     * different entry type, and nothing in these classes relates an entry in one list to an entry
     * in another; callers that need to pair them must compare fields such as stageMark or
     * transactionName themselves.
     */
    public static class DataBean implements Serializable {
        /**
         * Boxed Double: null when absent, which is distinct from 0.0; unboxing it into a double
         * throws NullPointerException in that case.
         */
        private Double backAmount;
        /**
         * Primitive, so an unset value reads as 0 and cannot be told apart from an explicit 0; it
         * is separate from the isFlag field of AllowanceSettingLogQueryDTOsBean.
         */
        private int isFlag;
        private Double loginBackAmount;
        /**
         * Each list field starts as null rather than as an empty list, so iterating without a null
         * check fails when the payload carried no such list. For the whole DataBean to serialize,
         * the List implementation stored here must itself be Serializable, since java.util.List
         * does not extend that interface.
         */
        private List<ActivationSettingLogVOSBean> activationSettingLogVOS;
        private List<AllowanceSettingLogQueryDTOsBean> allowanceSettingLogQueryDTOs;
        private List<FluxTemplateLogVOSBean> fluxTemplateLogVOS;
        private List<ProceedsSettingLogDTOSBean> proceedsSettingLogDTOS;
        private List<RateSettingLogVOSDTO> rateSettingLogVOS;
        private List<ReachStandardTemplateLogDTOSBean> reachStandardTemplateLogDTOS;
        /**
         * Typed Double here, while the same-named field is a String in ActivationSettingLogVOSBean
         * and a primitive double in FluxTemplateLogVOSBean; moving a value between them needs an
         * explicit conversion such as Double.valueOf or String.valueOf.
         */
        private Double transLowerLimit;
        /**
         * Paired with transLowerLimit but stored independently; no setter checks that the lower
         * value stays at or below this one, so a lower of 500.0 with an upper of 100.0 is kept
         * exactly as given.
         */
        private Double transUpperLimit;

        public Double getTransLowerLimit() {
            return transLowerLimit;
        }

        public void setTransLowerLimit(Double transLowerLimit) {
            this.transLowerLimit = transLowerLimit;
        }

        public Double getTransUpperLimit() {
            return transUpperLimit;
        }

        public void setTransUpperLimit(Double transUpperLimit) {
            this.transUpperLimit = transUpperLimit;
        }

        public Double getBackAmount() {
            return backAmount;
        }

        public void setBackAmount(Double backAmount) {
            this.backAmount = backAmount;
        }

        public int getIsFlag() {
            return isFlag;
        }

        public void setIsFlag(int isFlag) {
            this.isFlag = isFlag;
        }

        public Double getLoginBackAmount() {
            return loginBackAmount;
        }

        public void setLoginBackAmount(Double loginBackAmount) {
            this.loginBackAmount = loginBackAmount;
        }

        /**
         * Hands back the live list; adding or removing entries through it changes this DataBean's
         * contents directly.
         */
        public List<ActivationSettingLogVOSBean> getActivationSettingLogVOS() {
            return activationSettingLogVOS;
        }

        /**
         * Stores the caller's list without copying; later edits the caller makes to that list
         * appear here too, and null is stored unchanged.
         */
        public void setActivationSettingLogVOS(List<ActivationSettingLogVOSBean> activationSettingLogVOS) {
            this.activationSettingLogVOS = activationSettingLogVOS;
        }

        public List<AllowanceSettingLogQueryDTOsBean> getAllowanceSettingLogQueryDTOs() {
            return allowanceSettingLogQueryDTOs;
        }

        public void setAllowanceSettingLogQueryDTOs(List<AllowanceSettingLogQueryDTOsBean> allowanceSettingLogQueryDTOs) {
            this.allowanceSettingLogQueryDTOs = allowanceSettingLogQueryDTOs;
        }

        public List<FluxTemplateLogVOSBean> getFluxTemplateLogVOS() {
            return fluxTemplateLogVOS;
        }

        public void setFluxTemplateLogVOS(List<FluxTemplateLogVOSBean> fluxTemplateLogVOS) {
            this.fluxTemplateLogVOS = fluxTemplateLogVOS;
        }

        public List<ProceedsSettingLogDTOSBean> getProceedsSettingLogDTOS() {
            return proceedsSettingLogDTOS;
        }

        public void setProceedsSettingLogDTOS(List<ProceedsSettingLogDTOSBean> proceedsSettingLogDTOS) {
            this.proceedsSettingLogDTOS = proceedsSettingLogDTOS;
        }

        public List<RateSettingLogVOSDTO> getRateSettingLogVOS() {
            return rateSettingLogVOS;
        }

        public void setRateSettingLogVOS(List<RateSettingLogVOSDTO> rateSettingLogVOS) {
            this.rateSettingLogVOS = rateSettingLogVOS;
        }

        public List<ReachStandardTemplateLogDTOSBean> getReachStandardTemplateLogDTOS() {
            return reachStandardTemplateLogDTOS;
        }

        public void setReachStandardTemplateLogDTOS(List<ReachStandardTemplateLogDTOSBean> reachStandardTemplateLogDTOS) {
            this.reachStandardTemplateLogDTOS = reachStandardTemplateLogDTOS;
        }

        /**
         * Entry type for activationSettingLogVOS, mixing primitive fields that default to 0, 0.0
         * or false with boxed and String fields that default to null.
         */
        public static class ActivationSettingLogVOSBean implements Serializable {

            /**
             * Primitive double, so it reads 0.0 when unset, unlike rewardAmount and
             * loginRewardAmount, which are boxed and read null.
             */
            private double freezeAmount;
            private Double loginRewardAmount;
            private String proceedsProjectId;
            /**
             * An int here, but projectType is a String in the proceeds and rate beans, so matching
             * across them needs Integer.toString or Integer.parseInt.
             */
            private int projectType;
            private Double rewardAmount;
            /**
             * Integer while rewardAmount is a Double, so a fractional amount such as 12.5 fits
             * only in rewardAmount; comparing the two requires unboxing both, which throws
             * NullPointerException if either is null.
             */
            private Integer rewardAmountUpper;
            private int stageMark;
            /**
             * Held as text, so numeric use needs parsing: Double.parseDouble("100.5") gives 100.5,
             * a null value throws NullPointerException and non-numeric text throws
             * NumberFormatException. The upper limit below follows the same rule.
             */
            private String transLowerLimit;
            private String transUpperLimit;
            /**
             * Defaults to false until set, and is read back only through isUpsideDown in this
             * class.
             */
            private boolean upsideDown;

            public double getFreezeAmount() {
                return freezeAmount;
            }

            public void setFreezeAmount(double freezeAmount) {
                this.freezeAmount = freezeAmount;
            }

            public Double getLoginRewardAmount() {
                return loginRewardAmount;
            }

            public void setLoginRewardAmount(Double loginRewardAmount) {
                this.loginRewardAmount = loginRewardAmount;
            }

            public String getProceedsProjectId() {
                return proceedsProjectId;
            }

            public void setProceedsProjectId(String proceedsProjectId) {
                this.proceedsProjectId = proceedsProjectId;
            }

            public int getProjectType() {
                return projectType;
            }

            public void setProjectType(int projectType) {
                this.projectType = projectType;
            }

            public Double getRewardAmount() {
                return rewardAmount;
            }

            public void setRewardAmount(Double rewardAmount) {
                this.rewardAmount = rewardAmount;
            }

            public Integer getRewardAmountUpper() {
                return rewardAmountUpper;
            }

            public void setRewardAmountUpper(Integer rewardAmountUpper) {
                this.rewardAmountUpper = rewardAmountUpper;
            }

            public int getStageMark() {
                return stageMark;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public String getTransLowerLimit() {
                return transLowerLimit;
            }

            public void setTransLowerLimit(String transLowerLimit) {
                this.transLowerLimit = transLowerLimit;
            }

            public String getTransUpperLimit() {
                return transUpperLimit;
            }

            public void setTransUpperLimit(String transUpperLimit) {
                this.transUpperLimit = transUpperLimit;
            }

            public boolean isUpsideDown() {
                return upsideDown;
            }

            public void setUpsideDown(boolean upsideDown) {
                this.upsideDown = upsideDown;
            }
        }

        /**
         * Entry type for allowanceSettingLogQueryDTOs. It is the only bean here with two getters
         * and two setters for one field, and the only one with an Object-typed field.
         */
        public static class AllowanceSettingLogQueryDTOsBean implements Serializable {

            private Double allowanceEffectiveCost;
            private String allowanceGradeId;
            private String allowanceLevel;
            private Double allowanceRate;
            /**
             * Integer while allowanceRate and loginAllowanceRate are Doubles, the same boxed split
             * as rewardAmount and rewardAmountUpper in ActivationSettingLogVOSBean.
             */
            private Integer allowanceRateUpper;
            private String allowanceTemplateId;
            private String copartnerId;
            /**
             * Primitive int, so an unset end day reads 0; together with startOnlineDay the pair is
             * stored as given, with no check that the start does not exceed the end.
             */
            private int endOnlineDay;
            private int isFlag;
            private Double loginAllowanceRate;
            /**
             * Declared as Object, so it accepts any value; callers must test its runtime type
             * before casting, and serializing this bean fails with NotSerializableException if the
             * stored value's class is not Serializable.
             */
            private Object loginId;
            /**
             * Range bounds kept as Strings, as in the proceeds cost beans, whereas the rate beans
             * hold their bounds as doubles inside a nested range object.
             */
            private String maxRange;
            private String minRange;
            private int stageMark;
            private String stageName;
            private int startOnlineDay;
            private String transactionId;
            private String transactionName;
            /**
             * An int here and in ProceedsSettingLogDTOSBean; RateSettingLogVOSDTO carries a
             * transactionName but no transactionType.
             */
            private int transactionType;
            private boolean upsideDown;

            public Double getAllowanceEffectiveCost() {
                return allowanceEffectiveCost;
            }

            public void setAllowanceEffectiveCost(Double allowanceEffectiveCost) {
                this.allowanceEffectiveCost = allowanceEffectiveCost;
            }

            public String getAllowanceGradeId() {
                return allowanceGradeId;
            }

            public void setAllowanceGradeId(String allowanceGradeId) {
                this.allowanceGradeId = allowanceGradeId;
            }

            public String getAllowanceLevel() {
                return allowanceLevel;
            }

            public void setAllowanceLevel(String allowanceLevel) {
                this.allowanceLevel = allowanceLevel;
            }

            public Double getAllowanceRate() {
                return allowanceRate;
            }

            public void setAllowanceRate(Double allowanceRate) {
                this.allowanceRate = allowanceRate;
            }

            public Integer getAllowanceRateUpper() {
                return allowanceRateUpper;
            }

            public void setAllowanceRateUpper(Integer allowanceRateUpper) {
                this.allowanceRateUpper = allowanceRateUpper;
            }

            public String getAllowanceTemplateId() {
                return allowanceTemplateId;
            }

            public void setAllowanceTemplateId(String allowanceTemplateId) {
                this.allowanceTemplateId = allowanceTemplateId;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public int getEndOnlineDay() {
                return endOnlineDay;
            }

            public void setEndOnlineDay(int endOnlineDay) {
                this.endOnlineDay = endOnlineDay;
            }

            public int getIsFlag() {
                return isFlag;
            }

            public void setIsFlag(int isFlag) {
                this.isFlag = isFlag;
            }

            public Double getLoginAllowanceRate() {
                return loginAllowanceRate;
            }

            public void setLoginAllowanceRate(Double loginAllowanceRate) {
                this.loginAllowanceRate = loginAllowanceRate;
            }

            /**
             * Returns the stored Object unchanged; the caller decides which type to expect and
             * cast to.
             */
            public Object getLoginId() {
                return loginId;
            }

            public void setLoginId(Object loginId) {
                this.loginId = loginId;
            }

            public String getMaxRange() {
                return maxRange;
            }

            public void setMaxRange(String maxRange) {
                this.maxRange = maxRange;
            }

            public String getMinRange() {
                return minRange;
            }

            public void setMinRange(String minRange) {
                this.minRange = minRange;
            }

            public int getStageMark() {
                return stageMark;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public int getStartOnlineDay() {
                return startOnlineDay;
            }

            public void setStartOnlineDay(int startOnlineDay) {
                this.startOnlineDay = startOnlineDay;
            }

            public String getTransactionId() {
                return transactionId;
            }

            public void setTransactionId(String transactionId) {
                this.transactionId = transactionId;
            }

            public String getTransactionName() {
                return transactionName;
            }

            public void setTransactionName(String transactionName) {
                this.transactionName = transactionName;
            }

            public int getTransactionType() {
                return transactionType;
            }

            public void setTransactionType(int transactionType) {
                this.transactionType = transactionType;
            }

            /**
             * Returns the same field as isUpsideDown, so the two accessors can never disagree.
             */
            public boolean getUpsideDown() {
                return upsideDown;
            }

            public boolean isUpsideDown() {
                return upsideDown;
            }

            /**
             * Chosen by overload resolution for primitive arguments: setUpsideDown(true) binds
             * here without boxing.
             */
            public void setUpsideDown(boolean upsideDown) {
                this.upsideDown = upsideDown;
            }

            /**
             * Chosen for Boolean arguments, including a literal null, since the primitive overload
             * cannot accept null. The assignment unboxes b, so null throws NullPointerException
             * and the previous value stays in place.
             */
            public void setUpsideDown(Boolean b) {
                this.upsideDown = b;
            }
        }

        /**
         * Entry type for fluxTemplateLogVOS. Unlike the activation entries, its limits are
         * primitive doubles, and it carries ruleMark and ruleName alongside stageMark.
         */
        public static class FluxTemplateLogVOSBean implements Serializable {

            /**
             * Boxed while loginBackAmount and deductionAmount are primitive, so among its amounts
             * only backAmount can be null; DataBean, by contrast, boxes both backAmount and
             * loginBackAmount.
             */
            private Double backAmount;
            private double deductionAmount;
            private double loginBackAmount;
            private int ruleMark;
            private String ruleName;
            private int stageMark;
            /**
             * Primitive doubles default to 0.0, so an entry whose limits were never set reads as
             * the range 0.0 to 0.0 rather than as missing bounds.
             */
            private double transLowerLimit;
            private double transUpperLimit;
            private boolean upsideDown;

            public Double getBackAmount() {
                return backAmount;
            }

            public void setBackAmount(Double backAmount) {
                this.backAmount = backAmount;
            }

            public double getDeductionAmount() {
                return deductionAmount;
            }

            public void setDeductionAmount(double deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public double getLoginBackAmount() {
                return loginBackAmount;
            }

            public void setLoginBackAmount(double loginBackAmount) {
                this.loginBackAmount = loginBackAmount;
            }

            public int getRuleMark() {
                return ruleMark;
            }

            public void setRuleMark(int ruleMark) {
                this.ruleMark = ruleMark;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public int getStageMark() {
                return stageMark;
            }

            public void setStageMark(int stageMark) {
                this.stageMark = stageMark;
            }

            public double getTransLowerLimit() {
                return transLowerLimit;
            }

            public void setTransLowerLimit(double transLowerLimit) {
                this.transLowerLimit = transLowerLimit;
            }

            public double getTransUpperLimit() {
                return transUpperLimit;
            }

            public void setTransUpperLimit(double transUpperLimit) {
                this.transUpperLimit = transUpperLimit;
            }

            public boolean isUpsideDown() {
                return upsideDown;
            }

            public void setUpsideDown(boolean upsideDown) {
                this.upsideDown = upsideDown;
            }
        }

        /**
         * Entry type for proceedsSettingLogDTOS, grouping four sub-beans of identical layout with
         * a rule flag and a transaction name and type. Each sub-bean reference is null until set,
         * so callers must check each one separately.
         */
        public static class ProceedsSettingLogDTOSBean implements Serializable {
            private CostProfitVOBean costProfitVO;
            private CostWithdrawalFeeVOBean costWithdrawalFeeVO;
            /**
             * The only field in these classes with an initializer: a bean built through the no-arg
             * constructor reports isRule() true until setRule(false) is called, while the rule
             * field of RateSettingLogVOSDTO starts false. Java deserialization does not run this
             * initializer; it restores the serialized value instead.
             */
            private boolean rule = true;
            private ScaleProfitVOBean scaleProfitVO;
            private ScaleWithdrawalFeeVOBean scaleWithdrawalFeeVO;
            private String transactionName;
            private int transactionType;

            public CostProfitVOBean getCostProfitVO() {
                return costProfitVO;
            }

            public void setCostProfitVO(CostProfitVOBean costProfitVO) {
                this.costProfitVO = costProfitVO;
            }

            public CostWithdrawalFeeVOBean getCostWithdrawalFeeVO() {
                return costWithdrawalFeeVO;
            }

            public void setCostWithdrawalFeeVO(CostWithdrawalFeeVOBean costWithdrawalFeeVO) {
                this.costWithdrawalFeeVO = costWithdrawalFeeVO;
            }

            public boolean isRule() {
                return rule;
            }

            public void setRule(boolean rule) {
                this.rule = rule;
            }

            public ScaleProfitVOBean getScaleProfitVO() {
                return scaleProfitVO;
            }

            public void setScaleProfitVO(ScaleProfitVOBean scaleProfitVO) {
                this.scaleProfitVO = scaleProfitVO;
            }

            public ScaleWithdrawalFeeVOBean getScaleWithdrawalFeeVO() {
                return scaleWithdrawalFeeVO;
            }

            public void setScaleWithdrawalFeeVO(ScaleWithdrawalFeeVOBean scaleWithdrawalFeeVO) {
                this.scaleWithdrawalFeeVO = scaleWithdrawalFeeVO;
            }

            public String getTransactionName() {
                return transactionName;
            }

            public void setTransactionName(String transactionName) {
                this.transactionName = transactionName;
            }

            public int getTransactionType() {
                return transactionType;
            }

            public void setTransactionType(int transactionType) {
                this.transactionType = transactionType;
            }

            /**
             * Holds one cost record. The three classes that follow declare the same ten fields
             * with the same types, yet they are distinct classes, so a value of one cannot be
             * assigned to another without copying field by field.
             */
            public static class CostProfitVOBean implements Serializable {

                private String level;
                private Double loginProceedsCost;
                private String maxRange;
                private String minRange;
                private Double proceedsCost;
                /**
                 * An Integer here while proceedsCost is a Double, and the rate beans hold
                 * proceedsCostLower as a primitive double; converting a value such as 2.75 to fit
                 * this field through intValue() gives 2.
                 */
                private Integer proceedsCostLower;
                private String proceedsGradeId;
                private String proceedsProjectId;
                /**
                 * A String here, against an int in ActivationSettingLogVOSBean.
                 */
                private String projectType;
                private boolean upsideDown;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public Double getLoginProceedsCost() {
                    return loginProceedsCost;
                }

                public void setLoginProceedsCost(Double loginProceedsCost) {
                    this.loginProceedsCost = loginProceedsCost;
                }

                public String getMaxRange() {
                    return maxRange;
                }

                public void setMaxRange(String maxRange) {
                    this.maxRange = maxRange;
                }

                public String getMinRange() {
                    return minRange;
                }

                public void setMinRange(String minRange) {
                    this.minRange = minRange;
                }

                public Double getProceedsCost() {
                    return proceedsCost;
                }

                public void setProceedsCost(Double proceedsCost) {
                    this.proceedsCost = proceedsCost;
                }

                public Integer getProceedsCostLower() {
                    return proceedsCostLower;
                }

                public void setProceedsCostLower(Integer proceedsCostLower) {
                    this.proceedsCostLower = proceedsCostLower;
                }

                public String getProceedsGradeId() {
                    return proceedsGradeId;
                }

                public void setProceedsGradeId(String proceedsGradeId) {
                    this.proceedsGradeId = proceedsGradeId;
                }

                public String getProceedsProjectId() {
                    return proceedsProjectId;
                }

                public void setProceedsProjectId(String proceedsProjectId) {
                    this.proceedsProjectId = proceedsProjectId;
                }

                public String getProjectType() {
                    return projectType;
                }

                public void setProjectType(String projectType) {
                    this.projectType = projectType;
                }

                public boolean isUpsideDown() {
                    return upsideDown;
                }

                public void setUpsideDown(boolean upsideDown) {
                    this.upsideDown = upsideDown;
                }
            }

            /**
             * Same layout as CostProfitVOBean, held in the costWithdrawalFeeVO slot; nothing here
             * compares the two or keeps their values in step.
             */
            public static class CostWithdrawalFeeVOBean implements Serializable {

                private String level;
                private Double loginProceedsCost;
                private String maxRange;
                private String minRange;
                private Double proceedsCost;
                private Integer proceedsCostLower;
                private String proceedsGradeId;
                private String proceedsProjectId;
                private String projectType;
                private boolean upsideDown;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public Double getLoginProceedsCost() {
                    return loginProceedsCost;
                }

                public void setLoginProceedsCost(Double loginProceedsCost) {
                    this.loginProceedsCost = loginProceedsCost;
                }

                public String getMaxRange() {
                    return maxRange;
                }

                public void setMaxRange(String maxRange) {
                    this.maxRange = maxRange;
                }

                public String getMinRange() {
                    return minRange;
                }

                public void setMinRange(String minRange) {
                    this.minRange = minRange;
                }

                public Double getProceedsCost() {
                    return proceedsCost;
                }

                public void setProceedsCost(Double proceedsCost) {
                    this.proceedsCost = proceedsCost;
                }

                public Integer getProceedsCostLower() {
                    return proceedsCostLower;
                }

                public void setProceedsCostLower(Integer proceedsCostLower) {
                    this.proceedsCostLower = proceedsCostLower;
                }

                public String getProceedsGradeId() {
                    return proceedsGradeId;
                }

                public void setProceedsGradeId(String proceedsGradeId) {
                    this.proceedsGradeId = proceedsGradeId;
                }

                public String getProceedsProjectId() {
                    return proceedsProjectId;
                }

                public void setProceedsProjectId(String proceedsProjectId) {
                    this.proceedsProjectId = proceedsProjectId;
                }

                public String getProjectType() {
                    return projectType;
                }

                public void setProjectType(String projectType) {
                    this.projectType = projectType;
                }

                public boolean isUpsideDown() {
                    return upsideDown;
                }

                public void setUpsideDown(boolean upsideDown) {
                    this.upsideDown = upsideDown;
                }
            }

            /**
             * Same layout as CostProfitVOBean, stored in the scaleProfitVO slot.
             */
            public static class ScaleProfitVOBean implements Serializable {

                private String level;
                private Double loginProceedsCost;
                private String maxRange;
                private String minRange;
                private Double proceedsCost;
                private Integer proceedsCostLower;
                private String proceedsGradeId;
                private String proceedsProjectId;
                private String projectType;
                private boolean upsideDown;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public Double getLoginProceedsCost() {
                    return loginProceedsCost;
                }

                public void setLoginProceedsCost(Double loginProceedsCost) {
                    this.loginProceedsCost = loginProceedsCost;
                }

                public String getMaxRange() {
                    return maxRange;
                }

                public void setMaxRange(String maxRange) {
                    this.maxRange = maxRange;
                }

                public String getMinRange() {
                    return minRange;
                }

                public void setMinRange(String minRange) {
                    this.minRange = minRange;
                }

                public Double getProceedsCost() {
                    return proceedsCost;
                }

                public void setProceedsCost(Double proceedsCost) {
                    this.proceedsCost = proceedsCost;
                }

                public Integer getProceedsCostLower() {
                    return proceedsCostLower;
                }

                public void setProceedsCostLower(Integer proceedsCostLower) {
                    this.proceedsCostLower = proceedsCostLower;
                }

                public String getProceedsGradeId() {
                    return proceedsGradeId;
                }

                public void setProceedsGradeId(String proceedsGradeId) {
                    this.proceedsGradeId = proceedsGradeId;
                }

                public String getProceedsProjectId() {
                    return proceedsProjectId;
                }

                public void setProceedsProjectId(String proceedsProjectId) {
                    this.proceedsProjectId = proceedsProjectId;
                }

                public String getProjectType() {
                    return projectType;
                }

                public void setProjectType(String projectType) {
                    this.projectType = projectType;
                }

                public boolean isUpsideDown() {
                    return upsideDown;
                }

                public void setUpsideDown(boolean upsideDown) {
                    this.upsideDown = upsideDown;
                }
            }

            /**
             * Same layout again, for the scaleWithdrawalFeeVO slot; a change to the fields of one
             * of the four sibling classes is not carried over to the others.
             */
            public static class ScaleWithdrawalFeeVOBean implements Serializable {

                private String level;
                private Double loginProceedsCost;
                private String maxRange;
                private String minRange;
                private Double proceedsCost;
                private Integer proceedsCostLower;
                private String proceedsGradeId;
                private String proceedsProjectId;
                private String projectType;
                private boolean upsideDown;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public Double getLoginProceedsCost() {
                    return loginProceedsCost;
                }

                public void setLoginProceedsCost(Double loginProceedsCost) {
                    this.loginProceedsCost = loginProceedsCost;
                }

                public String getMaxRange() {
                    return maxRange;
                }

                public void setMaxRange(String maxRange) {
                    this.maxRange = maxRange;
                }

                public String getMinRange() {
                    return minRange;
                }

                public void setMinRange(String minRange) {
                    this.minRange = minRange;
                }

                public Double getProceedsCost() {
                    return proceedsCost;
                }

                public void setProceedsCost(Double proceedsCost) {
                    this.proceedsCost = proceedsCost;
                }

                public Integer getProceedsCostLower() {
                    return proceedsCostLower;
                }

                public void setProceedsCostLower(Integer proceedsCostLower) {
                    this.proceedsCostLower = proceedsCostLower;
                }

                public String getProceedsGradeId() {
                    return proceedsGradeId;
                }

                public void setProceedsGradeId(String proceedsGradeId) {
                    this.proceedsGradeId = proceedsGradeId;
                }

                public String getProceedsProjectId() {
                    return proceedsProjectId;
                }

                public void setProceedsProjectId(String proceedsProjectId) {
                    this.proceedsProjectId = proceedsProjectId;
                }

                public String getProjectType() {
                    return projectType;
                }

                public void setProjectType(String projectType) {
                    this.projectType = projectType;
                }

                public boolean isUpsideDown() {
                    return upsideDown;
                }

                public void setUpsideDown(boolean upsideDown) {
                    this.upsideDown = upsideDown;
                }
            }
        }

        /**
         * Entry type for rateSettingLogVOS, holding a cost and a scale sub-bean plus a rule flag
         * and a transaction name, but no transactionType.
         */
        public static class RateSettingLogVOSDTO implements Serializable {

            private RateCostProfitVODTO rateCostProfitVO;
            private RateScaleProfitVODTO rateScaleProfitVO;
            /**
             * No initializer, so rule starts false here, unlike ProceedsSettingLogDTOSBean, where
             * it starts true.
             */
            private boolean rule;
            private String transactionName;

            public RateCostProfitVODTO getRateCostProfitVO() {
                return rateCostProfitVO;
            }

            public void setRateCostProfitVO(RateCostProfitVODTO rateCostProfitVO) {
                this.rateCostProfitVO = rateCostProfitVO;
            }

            public RateScaleProfitVODTO getRateScaleProfitVO() {
                return rateScaleProfitVO;
            }

            public void setRateScaleProfitVO(RateScaleProfitVODTO rateScaleProfitVO) {
                this.rateScaleProfitVO = rateScaleProfitVO;
            }

            public boolean isRule() {
                return rule;
            }

            public void setRule(boolean rule) {
                this.rule = rule;
            }

            public String getTransactionName() {
                return transactionName;
            }

            public void setTransactionName(String transactionName) {
                this.transactionName = transactionName;
            }

            /**
             * Rate counterpart of the proceeds cost beans: it names its project id rateProjectId,
             * stores proceedsCostLower as a primitive double, and moves the min and max bounds
             * into the nested rateProfitCost object.
             */
            public static class RateCostProfitVODTO implements Serializable {

                private String level;
                private Double loginProceedsCost;
                private Double proceedsCost;
                /**
                 * Primitive, so it reads 0.0 when unset, whereas proceedsCost and
                 * loginProceedsCost are boxed and read null.
                 */
                private double proceedsCostLower;
                private String proceedsGradeId;
                private String projectType;
                /**
                 * Null until set; reading its bounds without a check throws NullPointerException
                 * when the payload held no range.
                 */
                private RateProfitCostDTO rateProfitCost;
                private String rateProjectId;
                private boolean upsideDown;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public Double getLoginProceedsCost() {
                    return loginProceedsCost;
                }

                public void setLoginProceedsCost(Double loginProceedsCost) {
                    this.loginProceedsCost = loginProceedsCost;
                }

                public Double getProceedsCost() {
                    return proceedsCost;
                }

                public void setProceedsCost(Double proceedsCost) {
                    this.proceedsCost = proceedsCost;
                }

                public double getProceedsCostLower() {
                    return proceedsCostLower;
                }

                public void setProceedsCostLower(double proceedsCostLower) {
                    this.proceedsCostLower = proceedsCostLower;
                }

                public String getProceedsGradeId() {
                    return proceedsGradeId;
                }

                public void setProceedsGradeId(String proceedsGradeId) {
                    this.proceedsGradeId = proceedsGradeId;
                }

                public String getProjectType() {
                    return projectType;
                }

                public void setProjectType(String projectType) {
                    this.projectType = projectType;
                }

                public RateProfitCostDTO getRateProfitCost() {
                    return rateProfitCost;
                }

                public void setRateProfitCost(RateProfitCostDTO rateProfitCost) {
                    this.rateProfitCost = rateProfitCost;
                }

                public String getRateProjectId() {
                    return rateProjectId;
                }

                public void setRateProjectId(String rateProjectId) {
                    this.rateProjectId = rateProjectId;
                }

                public boolean isUpsideDown() {
                    return upsideDown;
                }

                public void setUpsideDown(boolean upsideDown) {
                    this.upsideDown = upsideDown;
                }

                /**
                 * Range as two primitive doubles that both default to 0.0; the setters store each
                 * bound independently, so nothing keeps minRange at or below maxRange.
                 */
                public static class RateProfitCostDTO implements Serializable {
                    private double maxRange;
                    private double minRange;

                    public double getMaxRange() {
                        return maxRange;
                    }

                    public void setMaxRange(double maxRange) {
                        this.maxRange = maxRange;
                    }

                    public double getMinRange() {
                        return minRange;
                    }

                    public void setMinRange(double minRange) {
                        this.minRange = minRange;
                    }
                }
            }

            /**
             * Same fields and types as RateCostProfitVODTO, except that the nested range object is
             * a RateProfitScaleDTO named rateProfitScale.
             */
            public static class RateScaleProfitVODTO implements Serializable {

                private String level;
                private Double loginProceedsCost;
                private Double proceedsCost;
                private double proceedsCostLower;
                private String proceedsGradeId;
                private String projectType;
                /**
                 * Null until set, like rateProfitCost in the cost variant, so check it before
                 * reading the bounds.
                 */
                private RateProfitScaleDTO rateProfitScale;
                private String rateProjectId;
                private boolean upsideDown;

                public String getLevel() {
                    return level;
                }

                public void setLevel(String level) {
                    this.level = level;
                }

                public Double getLoginProceedsCost() {
                    return loginProceedsCost;
                }

                public void setLoginProceedsCost(Double loginProceedsCost) {
                    this.loginProceedsCost = loginProceedsCost;
                }

                public Double getProceedsCost() {
                    return proceedsCost;
                }

                public void setProceedsCost(Double proceedsCost) {
                    this.proceedsCost = proceedsCost;
                }

                public double getProceedsCostLower() {
                    return proceedsCostLower;
                }

                public void setProceedsCostLower(double proceedsCostLower) {
                    this.proceedsCostLower = proceedsCostLower;
                }

                public String getProceedsGradeId() {
                    return proceedsGradeId;
                }

                public void setProceedsGradeId(String proceedsGradeId) {
                    this.proceedsGradeId = proceedsGradeId;
                }

                public String getProjectType() {
                    return projectType;
                }

                public void setProjectType(String projectType) {
                    this.projectType = projectType;
                }

                public RateProfitScaleDTO getRateProfitScale() {
                    return rateProfitScale;
                }

                public void setRateProfitScale(RateProfitScaleDTO rateProfitScale) {
                    this.rateProfitScale = rateProfitScale;
                }

                public String getRateProjectId() {
                    return rateProjectId;
                }

                public void setRateProjectId(String rateProjectId) {
                    this.rateProjectId = rateProjectId;
                }

                public boolean isUpsideDown() {
                    return upsideDown;
                }

                public void setUpsideDown(boolean upsideDown) {
                    this.upsideDown = upsideDown;
                }

                /**
                 * Same shape as RateProfitCostDTO but a separate class, so a range of one type
                 * cannot be passed where the other is expected.
                 */
                public static class RateProfitScaleDTO implements Serializable {
                    private double maxRange;
                    private double minRange;

                    public double getMaxRange() {
                        return maxRange;
                    }

                    public void setMaxRange(double maxRange) {
                        this.maxRange = maxRange;
                    }

                    public double getMinRange() {
                        return minRange;
                    }

                    public void setMinRange(double minRange) {
                        this.minRange = minRange;
                    }
                }
            }
        }

        /**
         * Entry type for reachStandardTemplateLogDTOS; it identifies its stage through stageId,
         * stageMark and stageName together, and its rule through ruleId.
         */
        public static class ReachStandardTemplateLogDTOSBean implements Serializable {

            private Double backAmount;
            /**
             * Integer while backAmount and loginBackAmount are Doubles, the same split as
             * rewardAmountUpper in the activation entries.
             */
            private Integer backAmountUpper;
            private Double loginBackAmount;
            /**
             * Bounds kept as Strings, so a numeric comparison needs parsing first; null or
             * non-numeric text makes Double.parseDouble throw.
             */
            private String returnAmountLowerLimit;
            private String returnAmountUpperLimit;
            private String ruleId;
            private String stageId;
            /**
             * Boxed Integer, unlike the primitive int stageMark in the other entry types, so here
             * an unset mark is null rather than 0 and unboxing it throws NullPointerException.
             */
            private Integer stageMark;
            private String stageName;
            private boolean upsideDown;

            public Double getBackAmount() {
                return backAmount;
            }

            public void setBackAmount(Double backAmount) {
                this.backAmount = backAmount;
            }

            public Integer getBackAmountUpper() {
                return backAmountUpper;
            }

            public void setBackAmountUpper(Integer backAmountUpper) {
                this.backAmountUpper = backAmountUpper;
            }

            public Double getLoginBackAmount() {
                return loginBackAmount;
            }

            public void setLoginBackAmount(Double loginBackAmount) {
                this.loginBackAmount = loginBackAmount;
            }

            public String getReturnAmountLowerLimit() {
                return returnAmountLowerLimit;
            }

            public void setReturnAmountLowerLimit(String returnAmountLowerLimit) {
                this.returnAmountLowerLimit = returnAmountLowerLimit;
            }

            public String getReturnAmountUpperLimit() {
                return returnAmountUpperLimit;
            }

            public void setReturnAmountUpperLimit(String returnAmountUpperLimit) {
                this.returnAmountUpperLimit = returnAmountUpperLimit;
            }

            public String getRuleId() {
                return ruleId;
            }

            public void setRuleId(String ruleId) {
                this.ruleId = ruleId;
            }

            public String getStageId() {
                return stageId;
            }

            public void setStageId(String stageId) {
                this.stageId = stageId;
            }

            public Integer getStageMark() {
                return stageMark;
            }

            public void setStageMark(Integer stageMark) {
                this.stageMark = stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public boolean isUpsideDown() {
                return upsideDown;
            }

            public void setUpsideDown(boolean upsideDown) {
                this.upsideDown = upsideDown;
            }
        }
    }
}
