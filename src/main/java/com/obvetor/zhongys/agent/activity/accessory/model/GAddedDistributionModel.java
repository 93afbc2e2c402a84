/*
 * Holds a paged list of added-value distribution rules as fastjson reads it. The envelope has
 * code, message and data, and data holds the rows plus a total. Each RowsDTO is one rule, with its
 * flags and machine type kept as raw numbers and a ruleId under the same key the detail model's
 * DataDTO uses. No logic lives here.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Unlike the detail model, this class does not implement Serializable, so it cannot go through
 * Java serialization as it is.
 */
public class GAddedDistributionModel {

    /**
     * code : 0
     * data : {"rows":[{"isDirectCopartner":1,"isFlag":1,"isUse":0,"machineType":3,"ruleId":1063,"ruleName":"美刷余额结算增值分润"}],"total":14}
     * message : 成功
     */
    @JSONField(name = "code")
    private Integer code;
    /**
     * rows : [{"isDirectCopartner":1,"isFlag":1,"isUse":0,"machineType":3,"ruleId":1063,"ruleName":"美刷余额结算增值分润"}]
     * total : 14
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

    public static class DataDTO {
        /**
         * isDirectCopartner : 1
         * isFlag : 1
         * isUse : 0
         * machineType : 3
         * ruleId : 1063
         * ruleName : 美刷余额结算增值分润
         */
        @JSONField(name = "rows")
        private List<RowsDTO> rows;
        /**
         * total is the count the reply reports and can exceed rows.size(). The sample above pairs
         * one row with a total of 14, so do not use total as a bound when indexing rows.
         */
        @JSONField(name = "total")
        private Integer total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public Integer getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public static class RowsDTO {
            /**
             * The is-prefixed flags are Integers, not booleans, and hold 1 or 0 in the sample.
             * Test them against 1 and allow for null.
             */
            @JSONField(name = "isDirectCopartner")
            private Integer isDirectCopartner;
            @JSONField(name = "isFlag")
            private Integer isFlag;
            @JSONField(name = "isUse")
            private Integer isUse;
            /**
             * machineType is a raw numeric code (3 in the sample). No mapping from the code to a
             * name lives here.
             */
            @JSONField(name = "machineType")
            private Integer machineType;
            /**
             * ruleId is a primitive int, so a row without the key reads as 0 rather than null.
             */
            @JSONField(name = "ruleId")
            private int ruleId;
            @JSONField(name = "ruleName")
            private String ruleName;

            public Integer getIsDirectCopartner() {
                return isDirectCopartner;
            }

            public Integer getIsFlag() {
                return isFlag;
            }

            public Integer getIsUse() {
                return isUse;
            }

            public Integer getMachineType() {
                return machineType;
            }

            public int getRuleId() {
                return ruleId;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setIsDirectCopartner(Integer isDirectCopartner) {
                this.isDirectCopartner = isDirectCopartner;
            }

            public void setIsFlag(Integer isFlag) {
                this.isFlag = isFlag;
            }

            public void setIsUse(Integer isUse) {
                this.isUse = isUse;
            }

            public void setMachineType(Integer machineType) {
                this.machineType = machineType;
            }

            public void setRuleId(int ruleId) {
                this.ruleId = ruleId;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }
        }
    }
}
