/*
 * Holds a response made of a code, a message and one nested block of four reward amounts, read and
 * written through plain accessors. The nested block has the same four amount fields as
 * MyTeamRewardsDTO.DataDTO, in a different order. The two types are unrelated in Java, so moving a
 * value from one to the other means copying it field by field.
 */
package com.obvetor.zhongys.agent.dto;

public class MyTeamRewardDTO {

    /**
     * A primitive int, so it reads 0 when the key is absent or the setter is never called.
     */
    private int code;
    private String message;
    /**
     * Null until set; check it before reading amounts.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * Every amount here is a String, so the caller must parse it before any arithmetic and
         * must cope with null.
         */
        private String taxSubsidyAmount;
        private String machineActivationAmount;
        private String transSubsidyAmount;
        private String reachStandardAmount;

        public String getTaxSubsidyAmount() {
            return taxSubsidyAmount;
        }

        public String getMachineActivationAmount() {
            return machineActivationAmount;
        }

        public String getTransSubsidyAmount() {
            return transSubsidyAmount;
        }

        public String getReachStandardAmount() {
            return reachStandardAmount;
        }

        public void setTaxSubsidyAmount(String taxSubsidyAmount) {
            this.taxSubsidyAmount = taxSubsidyAmount;
        }

        public void setMachineActivationAmount(String machineActivationAmount) {
            this.machineActivationAmount = machineActivationAmount;
        }

        public void setTransSubsidyAmount(String transSubsidyAmount) {
            this.transSubsidyAmount = transSubsidyAmount;
        }

        public void setReachStandardAmount(String reachStandardAmount) {
            this.reachStandardAmount = reachStandardAmount;
        }
    }
}
