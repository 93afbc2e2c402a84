/*
 * Models a response with a numeric code, a message and a data block that carries two lists:
 * fluxAmountList of rule-based deduction entries and freezeAmountList of plain numbers. The sample
 * in the class comment shows the JSON shape it mirrors. There are no @SerializedName annotations,
 * so name-based JSON mapping depends on each Java field name matching its key exactly.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

//补增子商户团队发放金额--模型
public class AdditionalModel implements Serializable {
    /**
     * code : 200
     * data : {"fluxAmountList":[{"deductionAmount":300.0,"deductionPeriod":0,"ruleMark":329,"ruleName":"按照金额阶梯扣款"}],"freezeAmountList":[]}
     * message : 操作成功
     */

    private int code;
    /**
     * Null until setData is called or the payload supplies it, so check it before reading either
     * list.
     */
    private DataDTO data;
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

    public static class DataDTO implements Serializable {
        private List<FluxAmountListDTO> fluxAmountList;
        /**
         * The element type is Double, so entries can be null, and unboxing a null entry into a
         * double throws NullPointerException; in the sample this list is empty.
         */
        private List<Double> freezeAmountList;

        public List<FluxAmountListDTO> getFluxAmountList() {
            return fluxAmountList;
        }

        public List<Double> getFreezeAmountList() {
            return freezeAmountList;
        }

        public void setFluxAmountList(List<FluxAmountListDTO> fluxAmountList) {
            this.fluxAmountList = fluxAmountList;
        }

        public void setFreezeAmountList(List<Double> freezeAmountList) {
            this.freezeAmountList = freezeAmountList;
        }

        /**
         * One deduction entry: amount, period, rule mark and rule name, plus deductionStage, which
         * the sample does not include.
         */
        public static class FluxAmountListDTO implements Serializable {
            /**
             * deductionAmount : 300.0
             * deductionPeriod : 0
             * ruleMark : 329
             * ruleName : 按照金额阶梯扣款
             */

            private double deductionAmount;
            private int deductionPeriod;
            private int ruleMark;
            /**
             * Stays 0 when the source never supplies it, as with the sample entry.
             */
            private int deductionStage;


            private String ruleName;

            /**
             * Returns the stored value as is; the sample carries 300.0.
             */
            public double getDeductionAmount() {
                return deductionAmount;
            }

            public int getDeductionPeriod() {
                return deductionPeriod;
            }

            public int getDeductionStage() {
                return deductionStage;
            }

            public int getRuleMark() {
                return ruleMark;
            }

            public String getRuleName() {
                return ruleName;
            }

            public void setDeductionAmount(double deductionAmount) {
                this.deductionAmount = deductionAmount;
            }

            public void setDeductionPeriod(int deductionPeriod) {
                this.deductionPeriod = deductionPeriod;
            }

            public void setDeductionStage(int deductionStage) {
                this.deductionStage = deductionStage;
            }

            public void setRuleMark(int ruleMark) {
                this.ruleMark = ruleMark;
            }

            public void setRuleName(String ruleName) {
                this.ruleName = ruleName;
            }
        }
    }
}
