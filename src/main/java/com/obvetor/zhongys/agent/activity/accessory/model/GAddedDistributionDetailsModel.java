/*
 * Maps the reply for one added-value distribution rule through fastjson. The outer class holds the
 * status code, the message and one data object. DataDTO carries the rule id, a partner id and a
 * list of per-stage cost settings, and each AdjustCostConfigVOSDTO is one stage. Parsing fills the
 * fields through the setters and callers read them back through the getters. Nothing is computed
 * or checked here, so null checks on data and on the stage list fall to the caller.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class GAddedDistributionDetailsModel implements Serializable {

    /**
     * The code is an Integer rather than an int, so a reply without a code key leaves it null
     * instead of 0. Comparing it with an int unboxes it, which throws NullPointerException in that
     * case.
     */
    @JSONField(name = "code")
    private Integer code;
    /**
     * The data object is null when the reply carries no data object, so check getData() before
     * reading from it.
     */
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
    private String message;

    public Integer getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }



    public void setData(DataDTO data) {
        this.data = data;
    }


    public void setMessage(String message) {
        this.message = message;
    }

    /**
     * ruleId : 1064
     */
    public static class DataDTO  implements Serializable {

        /**
         * copartnerId is kept as a String, although the rule id beside it is numeric. Compare it
         * as text.
         */
        @JSONField(name = "copartnerId")
        private String copartnerId;
        /**
         * additionalCost : null
         * additionalPercent : null
         * loginAdditionalCost : 99.0
         * loginAdditionalPercent : 43.0
         * maxAdditionalCost : 88.0
         * maxAdditionalPercent : 100.0
         * minAdditionalCost : 100.0
         * minAdditionalPercent : 100.0
         * stageMark : 1
         * stageName : 1阶段
         */
        @JSONField(name = "adjustCostConfigVOS")
        private List<AdjustCostConfigVOSDTO> adjustCostConfigVOS;
        /**
         * ruleId is a boxed Integer and is null when the key is absent. The list rows in
         * GAddedDistributionModel hold ruleId as a plain int, so comparing the two unboxes this
         * value and throws NullPointerException if it is null.
         */
        @JSONField(name = "ruleId")
        private Integer ruleId;

        public List<AdjustCostConfigVOSDTO> getAdjustCostConfigVOS() {
            return adjustCostConfigVOS;
        }

        public String getCopartnerId() {
            return copartnerId;
        }


        public Integer getRuleId() {
            return ruleId;
        }

        public void setAdjustCostConfigVOS(List<AdjustCostConfigVOSDTO> adjustCostConfigVOS) {
            this.adjustCostConfigVOS = adjustCostConfigVOS;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }


        public void setRuleId(Integer ruleId) {
            this.ruleId = ruleId;
        }

        public static class AdjustCostConfigVOSDTO {
            /**
             * additionalCost and additionalPercent are boxed Doubles because the reply can send
             * null for them, as the sample above the list shows. Here null means no value was
             * sent, not zero.
             */
            @JSONField(name = "additionalCost")
            private Double additionalCost;
            @JSONField(name = "additionalPercent")
            private Double additionalPercent;
            /**
             * The login, max and min values are primitive doubles. A missing key or a JSON null
             * therefore leaves 0.0, which cannot be told apart from a real zero.
             */
            @JSONField(name = "loginAdditionalCost")
            private double loginAdditionalCost;
            @JSONField(name = "loginAdditionalPercent")
            private double loginAdditionalPercent;
            @JSONField(name = "maxAdditionalCost")
            private double maxAdditionalCost;
            @JSONField(name = "maxAdditionalPercent")
            private double maxAdditionalPercent;
            @JSONField(name = "minAdditionalCost")
            private double minAdditionalCost;
            @JSONField(name = "minAdditionalPercent")
            private double minAdditionalPercent;
            /**
             * stageMark and stageName pair a numeric mark with a display name for the stage. Both
             * are stored as given, and no ordering between stages is enforced.
             */
            @JSONField(name = "stageMark")
            private Integer stageMark;
            @JSONField(name = "stageName")
            private String stageName;
            private boolean upIsDown;

            public Double getAdditionalCost() {
                return additionalCost;
            }

            public Double getAdditionalPercent() {
                return additionalPercent;
            }

            public double getLoginAdditionalCost() {
                return loginAdditionalCost;
            }

            public double getLoginAdditionalPercent() {
                return loginAdditionalPercent;
            }

            public double getMaxAdditionalCost() {
                return maxAdditionalCost;
            }

            public double getMaxAdditionalPercent() {
                return maxAdditionalPercent;
            }

            public double getMinAdditionalCost() {
                return minAdditionalCost;
            }

            public double getMinAdditionalPercent() {
                return minAdditionalPercent;
            }

            public Integer getStageMark() {
                return stageMark;
            }

            public String getStageName() {
                return stageName;
            }

            public boolean isUpIsDown() {
                return upIsDown;
            }

            public void setAdditionalCost(Double additionalCost) {
                this.additionalCost = additionalCost;
            }

            public void setAdditionalPercent(Double additionalPercent) {
                this.additionalPercent = additionalPercent;
            }

            public void setLoginAdditionalCost(double loginAdditionalCost) {
                this.loginAdditionalCost = loginAdditionalCost;
            }

            public void setLoginAdditionalPercent(double loginAdditionalPercent) {
                this.loginAdditionalPercent = loginAdditionalPercent;
            }

            public void setMaxAdditionalCost(double maxAdditionalCost) {
                this.maxAdditionalCost = maxAdditionalCost;
            }

            public void setMaxAdditionalPercent(double maxAdditionalPercent) {
                this.maxAdditionalPercent = maxAdditionalPercent;
            }

            public void setMinAdditionalCost(double minAdditionalCost) {
                this.minAdditionalCost = minAdditionalCost;
            }

            public void setMinAdditionalPercent(double minAdditionalPercent) {
                this.minAdditionalPercent = minAdditionalPercent;
            }

            public void setStageMark(Integer stageMark) {
                this.stageMark = stageMark;
            }

            public void setStageName(String stageName) {
                this.stageName = stageName;
            }

            public void setUpIsDown(boolean upIsDown) {
                this.upIsDown = upIsDown;
            }
        }
    }
}
