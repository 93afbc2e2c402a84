/*
 * Response envelope for the agent's rate-permission rules. It holds a code, a message and a
 * DataDTO page of RowsDTO rules. Each rule carries an id, a name, a description, an addedType,
 * string bounds for the partner rate and fee, and a list of ProceedsTemplatesDTO entries. All
 * classes are mutable Serializable holders. Bounds stay as strings, so any range check has to
 * parse them first.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the agent's rate-permission rules.
 */
public class GRules implements Serializable {
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so check it before reading total or rows.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The page: total count and rows.
     */
    public static class DataDTO implements Serializable {
        /**
         * total is separate from rows.size(), and nothing keeps them equal.
         */
        private int total;
        /**
         * May be null, so check it before iterating.
         */
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * One rule: rate and per-transaction fee ranges the agent may set; addedType 1 = rate, 2 = fee.
         */
        public static class RowsDTO implements Serializable {
            /**
             * The rule id is the string that identifies the rule itself.
             */
            private String ruleId;
            private String ruleName;
            private String ruleDesc;
            /**
             * Boxed Integer, so it may be null. Null or any value other than 1 or 2 matches
             * neither case in the mapping above, and unboxing a null throws NullPointerException.
             */
            private Integer addedType;
            /**
             * Rate bounds are text, so they must be parsed as numbers before comparing. As
             * strings, "10" sorts before "9", which would invert a range check.
             */
            private String lowCopartnerRate;
            private String maxCopartnerRate;
            /**
             * The fee bounds sit beside the rate bounds and are also text. Which pair matters
             * depends on addedType.
             */
            private String lowCopartnerFee;
            private String maxCopartnerFee;
            /**
             * May be null or empty, and a single rule can list several templates.
             */
            private List<ProceedsTemplatesDTO> proceedsTemplates;

            public String getRuleId() {
                return ruleId;
            }

            public void setRuleId(String ruleId) {
                this.ruleId = ruleId;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }

            public String getRuleDesc() {
                return ruleDesc;
            }

            public void setRuleDesc(String ruleDesc) {
                this.ruleDesc = ruleDesc;
            }

            public Integer getAddedType() {
                return addedType;
            }

            public void setAddedType(Integer addedType) {
                this.addedType = addedType;
            }

            public String getLowCopartnerRate() {
                return lowCopartnerRate;
            }

            public void setLowCopartnerRate(String lowCopartnerRate) {
                this.lowCopartnerRate = lowCopartnerRate;
            }

            public String getMaxCopartnerRate() {
                return maxCopartnerRate;
            }

            public void setMaxCopartnerRate(String maxCopartnerRate) {
                this.maxCopartnerRate = maxCopartnerRate;
            }

            public String getLowCopartnerFee() {
                return lowCopartnerFee;
            }

            public void setLowCopartnerFee(String lowCopartnerFee) {
                this.lowCopartnerFee = lowCopartnerFee;
            }

            public String getMaxCopartnerFee() {
                return maxCopartnerFee;
            }

            public void setMaxCopartnerFee(String maxCopartnerFee) {
                this.maxCopartnerFee = maxCopartnerFee;
            }

            public List<ProceedsTemplatesDTO> getProceedsTemplates() {
                return proceedsTemplates;
            }

            public void setProceedsTemplates(List<ProceedsTemplatesDTO> proceedsTemplates) {
                this.proceedsTemplates = proceedsTemplates;
            }

            /**
             * A profit template the rule applies to.
             */
            public static class ProceedsTemplatesDTO implements Serializable {
                /**
                 * Each template pairs an id with a display name, both as strings.
                 */
                private String proceedsTemplateId;
                private String proceedsTemplateName;

                public String getProceedsTemplateId() {
                    return proceedsTemplateId;
                }

                public void setProceedsTemplateId(String proceedsTemplateId) {
                    this.proceedsTemplateId = proceedsTemplateId;
                }

                public String getProceedsTemplateName() {
                    return proceedsTemplateName;
                }

                public void setProceedsTemplateName(String proceedsTemplateName) {
                    this.proceedsTemplateName = proceedsTemplateName;
                }
            }
        }
    }
}
