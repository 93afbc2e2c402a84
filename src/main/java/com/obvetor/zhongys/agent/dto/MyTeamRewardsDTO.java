/*
 * Holds a response made of a code, a message and one nested block of four reward amounts, read and
 * written through plain accessors. Its nested block declares the same fields as
 * MyTeamRewardDTO.DataDTO, in another order. The two classes are distinct types, so neither can
 * stand in for the other without a field-by-field copy.
 */
package com.obvetor.zhongys.agent.dto;

public class MyTeamRewardsDTO {

    /**
     * A primitive int, so it reads 0 both when unset and when the response really sends 0.
     */
    private int code;
    /**
     * Null until set, so guard reads of getData().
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

    public static class DataDTO {

        /**
         * All four amounts are Strings, so the caller parses them before adding or comparing and
         * handles null values.
         */
        private String machineActivationAmount;
        private String reachStandardAmount;
        private String taxSubsidyAmount;
        private String transSubsidyAmount;

        public String getMachineActivationAmount() {
            return machineActivationAmount;
        }

        public String getReachStandardAmount() {
            return reachStandardAmount;
        }

        public String getTaxSubsidyAmount() {
            return taxSubsidyAmount;
        }

        public String getTransSubsidyAmount() {
            return transSubsidyAmount;
        }

        public void setMachineActivationAmount(String machineActivationAmount) {
            this.machineActivationAmount = machineActivationAmount;
        }

        public void setReachStandardAmount(String reachStandardAmount) {
            this.reachStandardAmount = reachStandardAmount;
        }

        public void setTaxSubsidyAmount(String taxSubsidyAmount) {
            this.taxSubsidyAmount = taxSubsidyAmount;
        }

        public void setTransSubsidyAmount(String transSubsidyAmount) {
            this.transSubsidyAmount = transSubsidyAmount;
        }
    }
}
