/*
 * Carries an adjustment-cost request for one partner and one rule, with a list of per-stage cost
 * entries. Each field has a fastjson JSONField annotation that fixes its JSON key, so renaming a
 * Java field keeps the key only if its annotation stays. Unlike most request classes in this
 * package, neither this class nor its nested class implements Serializable.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class PostAddAdjustProfit {

    /**
     * adjustCostConfigDTOS : [{"additionalCost":"","additionalPercent":"","stageMark":0}]
     * copartnerId :
     * ruleId :
     */

    @JSONField(name = "adjustCostConfigDTOS")
    private List<AdjustCostConfigDTOSDTO> adjustCostConfigDTOS;
    /**
     * The annotation pins the key to copartnerId whatever the field is called in Java.
     */
    @JSONField(name = "copartnerId")
    private String copartnerId;
    /**
     * Boxed, so the rule id is null when not set rather than 0.
     */
    @JSONField(name = "ruleId")
    private Integer ruleId;

    public List<AdjustCostConfigDTOSDTO> getAdjustCostConfigDTOS() {
        return adjustCostConfigDTOS;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public Integer getRuleId() {
        return ruleId;
    }

    /**
     * Stores the caller's list reference directly, and the list stays null until this setter runs.
     */
    public void setAdjustCostConfigDTOS(List<AdjustCostConfigDTOSDTO> adjustCostConfigDTOS) {
        this.adjustCostConfigDTOS = adjustCostConfigDTOS;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setRuleId(Integer ruleId) {
        this.ruleId = ruleId;
    }

    /**
     * One per-stage cost entry. additionalCost and additionalPercent are primitives that fall back
     * to 0.0, while stageMark is a boxed Integer that can be null.
     */
    public static class AdjustCostConfigDTOSDTO {
        /**
         * additionalCost :
         * additionalPercent :
         * stageMark : 0
         */

        @JSONField(name = "additionalCost")
        private double additionalCost;
        @JSONField(name = "additionalPercent")
        private double additionalPercent;
        /**
         * Boxed, unlike the two amounts above, so getStageMark can return null; unboxing it in
         * that case throws NullPointerException.
         */
        @JSONField(name = "stageMark")
        private Integer stageMark;

        public double getAdditionalCost() {
            return additionalCost;
        }

        public double getAdditionalPercent() {
            return additionalPercent;
        }

        public Integer getStageMark() {
            return stageMark;
        }

        public void setAdditionalCost(double additionalCost) {
            this.additionalCost = additionalCost;
        }

        public void setAdditionalPercent(double additionalPercent) {
            this.additionalPercent = additionalPercent;
        }

        public void setStageMark(Integer stageMark) {
            this.stageMark = stageMark;
        }
    }
}
