/*
 * Holds a response envelope whose data part carries fee bounds, activation and reach amounts,
 * stage and type codes, and template names, filled from JSON through Gson's @SerializedName keys.
 * The outer class keeps a numeric code, a message and one nested DataDTO, so callers read the
 * envelope first and then reach the details through getData. Nothing here computes or checks a
 * value: each setter stores what it is given and each getter returns it unchanged. Any meaning of
 * the codes, bounds and amounts therefore lives with the callers.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class RaterangeDTO {

    /**
     * code is a primitive int, so when the key is absent Gson leaves it at 0, and a caller cannot
     * tell a missing code from an explicit 0.
     */
    @SerializedName("code")
    private int code;
    /**
     * data stays null when the key is missing or its JSON value is null, so callers of getData
     * must check for null before reading any fee or stage.
     */
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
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

    /**
     * DataDTO mixes primitive, String and Object fields. On a missing key, primitives stay at 0 or
     * 0.0, while String and Object fields stay null.
     */
    public static class DataDTO {

        /**
         * Amounts are held as double, so decimal values are binary approximations and exact sums
         * or equality tests can drift; for example, 0.1 + 0.2 gives 0.30000000000000004.
         */
        @SerializedName("activationPayAmount")
        private double activationPayAmount;
        /**
         * activationTemplateName is typed Object, so Gson fills it with whatever JSON shape
         * arrives: a String for text, a Double for any number, a map for an object or a list for
         * an array. Callers must test the runtime type before casting.
         */
        @SerializedName("activationTemplateName")
        private Object activationTemplateName;
        /**
         * activeStage, activeType, machineType and delayStage are plain int codes with no enum or
         * range check, so an unknown code is stored as it comes.
         */
        @SerializedName("activeStage")
        private int activeStage;
        @SerializedName("activeType")
        private int activeType;
        /**
         * Each fee pair (card, credit card, debit card, debit card Fd and extraction) is a lower
         * and an upper double set independently. Nothing enforces lower <= upper, so a pair such
         * as 0.6 and 0.5 is kept as given.
         */
        @SerializedName("cardFeeLower")
        private double cardFeeLower;
        @SerializedName("cardFeeUpper")
        private double cardFeeUpper;
        @SerializedName("machineType")
        private int machineType;
        @SerializedName("proceedsTemplateName")
        private String proceedsTemplateName;
        @SerializedName("creditCardFeeLower")
        private double creditCardFeeLower;
        @SerializedName("creditCardFeeUpper")
        private double creditCardFeeUpper;
        @SerializedName("debitCardFdFeeLower")
        private double debitCardFdFeeLower;
        @SerializedName("debitCardFdFeeUpper")
        private double debitCardFdFeeUpper;
        @SerializedName("debitCardFeeLower")
        private double debitCardFeeLower;
        @SerializedName("debitCardFeeUpper")
        private double debitCardFeeUpper;
        @SerializedName("delayStage")
        private int delayStage;
        @SerializedName("extractionFeeLower")
        private double extractionFeeLower;
        @SerializedName("extractionFeeUpper")
        private double extractionFeeUpper;
        @SerializedName("id")
        private String id;
        @SerializedName("reachPayAmount")
        private double reachPayAmount;
        /**
         * reachRuleEndDays and reachRuleStartDays are separate ints with no ordering check, and a
         * missing key leaves either one at 0.
         */
        @SerializedName("reachRuleEndDays")
        private int reachRuleEndDays;
        @SerializedName("reachRuleStartDays")
        private int reachRuleStartDays;
        @SerializedName("reachStandardCensusRuleName")
        private String reachStandardCensusRuleName;
        /**
         * activityEndTime is Object rather than a date type, so no date parsing happens here. A
         * JSON string arrives as a String and a numeric value as a Double, which cannot hold
         * integers above 2^53 exactly.
         */
        @SerializedName("activityEndTime")
        private Object activityEndTime;
        @SerializedName("templateName")
        private String templateName;
        @SerializedName("sumTransAmount")
        private double sumTransAmount;
        /**
         * allowanceTemplateName is Object like activationTemplateName, while proceedsTemplateName
         * and templateName are String. Gson turns a JSON number in a String field into its text,
         * but a JSON object there makes parsing fail.
         */
        @SerializedName("allowanceTemplateName")
        private Object allowanceTemplateName;

        /**
         * Getters return the stored field itself. For the Object fields that is the same instance,
         * so changes made through a returned map or list are seen by later callers.
         */
        public double getActivationPayAmount() {
            return activationPayAmount;
        }

        public Object getActivationTemplateName() {
            return activationTemplateName;
        }

        public int getActiveStage() {
            return activeStage;
        }

        public int getActiveType() {
            return activeType;
        }

        public double getCardFeeLower() {
            return cardFeeLower;
        }

        public double getCardFeeUpper() {
            return cardFeeUpper;
        }

        public int getMachineType() {
            return machineType;
        }

        public String getProceedsTemplateName() {
            return proceedsTemplateName;
        }

        public double getCreditCardFeeLower() {
            return creditCardFeeLower;
        }

        public double getCreditCardFeeUpper() {
            return creditCardFeeUpper;
        }

        public double getDebitCardFdFeeLower() {
            return debitCardFdFeeLower;
        }

        public double getDebitCardFdFeeUpper() {
            return debitCardFdFeeUpper;
        }

        public double getDebitCardFeeLower() {
            return debitCardFeeLower;
        }

        public double getDebitCardFeeUpper() {
            return debitCardFeeUpper;
        }

        public int getDelayStage() {
            return delayStage;
        }

        public double getExtractionFeeLower() {
            return extractionFeeLower;
        }

        public double getExtractionFeeUpper() {
            return extractionFeeUpper;
        }

        public String getId() {
            return id;
        }

        public double getReachPayAmount() {
            return reachPayAmount;
        }

        public int getReachRuleEndDays() {
            return reachRuleEndDays;
        }

        public int getReachRuleStartDays() {
            return reachRuleStartDays;
        }

        public String getReachStandardCensusRuleName() {
            return reachStandardCensusRuleName;
        }

        public Object getActivityEndTime() {
            return activityEndTime;
        }

        public String getTemplateName() {
            return templateName;
        }

        public double getSumTransAmount() {
            return sumTransAmount;
        }

        public Object getAllowanceTemplateName() {
            return allowanceTemplateName;
        }

        /**
         * Setters accept any value without validation, so a negative amount or fee is stored
         * unchanged.
         */
        public void setActivationPayAmount(double activationPayAmount) {
            this.activationPayAmount = activationPayAmount;
        }

        public void setActivationTemplateName(Object activationTemplateName) {
            this.activationTemplateName = activationTemplateName;
        }

        public void setActiveStage(int activeStage) {
            this.activeStage = activeStage;
        }

        public void setActiveType(int activeType) {
            this.activeType = activeType;
        }

        public void setCardFeeLower(double cardFeeLower) {
            this.cardFeeLower = cardFeeLower;
        }

        public void setCardFeeUpper(double cardFeeUpper) {
            this.cardFeeUpper = cardFeeUpper;
        }

        public void setMachineType(int machineType) {
            this.machineType = machineType;
        }

        public void setProceedsTemplateName(String proceedsTemplateName) {
            this.proceedsTemplateName = proceedsTemplateName;
        }

        public void setCreditCardFeeLower(double creditCardFeeLower) {
            this.creditCardFeeLower = creditCardFeeLower;
        }

        public void setCreditCardFeeUpper(double creditCardFeeUpper) {
            this.creditCardFeeUpper = creditCardFeeUpper;
        }

        public void setDebitCardFdFeeLower(double debitCardFdFeeLower) {
            this.debitCardFdFeeLower = debitCardFdFeeLower;
        }

        public void setDebitCardFdFeeUpper(double debitCardFdFeeUpper) {
            this.debitCardFdFeeUpper = debitCardFdFeeUpper;
        }

        public void setDebitCardFeeLower(double debitCardFeeLower) {
            this.debitCardFeeLower = debitCardFeeLower;
        }

        public void setDebitCardFeeUpper(double debitCardFeeUpper) {
            this.debitCardFeeUpper = debitCardFeeUpper;
        }

        public void setDelayStage(int delayStage) {
            this.delayStage = delayStage;
        }

        public void setExtractionFeeLower(double extractionFeeLower) {
            this.extractionFeeLower = extractionFeeLower;
        }

        public void setExtractionFeeUpper(double extractionFeeUpper) {
            this.extractionFeeUpper = extractionFeeUpper;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setReachPayAmount(double reachPayAmount) {
            this.reachPayAmount = reachPayAmount;
        }

        public void setReachRuleEndDays(int reachRuleEndDays) {
            this.reachRuleEndDays = reachRuleEndDays;
        }

        public void setReachRuleStartDays(int reachRuleStartDays) {
            this.reachRuleStartDays = reachRuleStartDays;
        }

        public void setReachStandardCensusRuleName(String reachStandardCensusRuleName) {
            this.reachStandardCensusRuleName = reachStandardCensusRuleName;
        }

        public void setActivityEndTime(Object activityEndTime) {
            this.activityEndTime = activityEndTime;
        }

        public void setTemplateName(String templateName) {
            this.templateName = templateName;
        }

        public void setSumTransAmount(double sumTransAmount) {
            this.sumTransAmount = sumTransAmount;
        }

        public void setAllowanceTemplateName(Object allowanceTemplateName) {
            this.allowanceTemplateName = allowanceTemplateName;
        }
    }
}
