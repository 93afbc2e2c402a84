/*
 * Models a profit-summary response for Gson: a wrapper with code, message and one DataDTO, which
 * holds a total income amount and seven category objects. The seven nested category classes
 * declare identical fields (eposAmount, tposAmount, totalAmount and ratio) but are separate types.
 * A field added to one does not appear in the others, so they must be kept in step by hand if they
 * are to stay alike. No class computes or checks a value, and nothing ties totalAmount to
 * eposAmount plus tposAmount. Unlike TerminalDTO, none of these classes implements Serializable,
 * so Java serialization of a TodayFenRunDTO throws NotSerializableException.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

/**
 * 所有收益 分润（活动 奖励 流量 津贴）
 */

public class TodayFenRunDTO {
    /**
     * A primitive int that Gson leaves at 0 when the key is missing or the JSON value is null.
     */
    @SerializedName("code")
    private int code;
    /**
     * Null whenever the response carries no data object, so every path into the profit figures
     * starts with a null check here.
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

    /**
     * Setters let calling code build a response by hand, and none of them validates its argument.
     */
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
     * Each profit category is a nested object that stays null when its key is missing, while
     * totalIncomeAmount is a primitive double and reads 0.0 instead. A null check is needed before
     * getFluxProfit().getTotalAmount(), but not before getTotalIncomeAmount().
     */
    public static class DataDTO {
        @SerializedName("additionalProfit")
        private AdditionalProfitDTO additionalProfit;
        @SerializedName("allowanceProfit")
        private AllowanceProfitDTO allowanceProfit;
        @SerializedName("fluxProfit")
        private FluxProfitDTO fluxProfit;
        @SerializedName("frozenProfit")
        private FrozenProfitDTO frozenProfit;
        @SerializedName("reachProfit")
        private ReachProfitDTO reachProfit;
        /**
         * Stored as sent. Binary double arithmetic means that summing category totals in Java may
         * not match it exactly: 0.1 + 0.2 yields 0.30000000000000004, so compare with a tolerance
         * or through BigDecimal.
         */
        @SerializedName("totalIncomeAmount")
        private double totalIncomeAmount;
        @SerializedName("tranProfit")
        private TranProfitDTO tranProfit;

        @SerializedName("withdrawalProfit")
        private WithdrawalProfitDTO withdrawalProfit;


        /**
         * Getters return the nested objects by reference, so calling a setter on a returned
         * category object changes this DTO.
         */
        public AdditionalProfitDTO getAdditionalProfit() {
            return additionalProfit;
        }

        public AllowanceProfitDTO getAllowanceProfit() {
            return allowanceProfit;
        }

        public FluxProfitDTO getFluxProfit() {
            return fluxProfit;
        }

        public FrozenProfitDTO getFrozenProfit() {
            return frozenProfit;
        }

        public ReachProfitDTO getReachProfit() {
            return reachProfit;
        }

        public double getTotalIncomeAmount() {
            return totalIncomeAmount;
        }

        public TranProfitDTO getTranProfit() {
            return tranProfit;
        }

        public WithdrawalProfitDTO getWithdrawalProfit() {
            return withdrawalProfit;
        }

        public void setAdditionalProfit(AdditionalProfitDTO additionalProfit) {
            this.additionalProfit = additionalProfit;
        }

        public void setAllowanceProfit(AllowanceProfitDTO allowanceProfit) {
            this.allowanceProfit = allowanceProfit;
        }

        public void setFluxProfit(FluxProfitDTO fluxProfit) {
            this.fluxProfit = fluxProfit;
        }

        public void setFrozenProfit(FrozenProfitDTO frozenProfit) {
            this.frozenProfit = frozenProfit;
        }

        public void setReachProfit(ReachProfitDTO reachProfit) {
            this.reachProfit = reachProfit;
        }

        public void setTotalIncomeAmount(double totalIncomeAmount) {
            this.totalIncomeAmount = totalIncomeAmount;
        }

        public void setTranProfit(TranProfitDTO tranProfit) {
            this.tranProfit = tranProfit;
        }

        public void setWithdrawalProfit(WithdrawalProfitDTO withdrawalProfit) {
            this.withdrawalProfit = withdrawalProfit;
        }

        /**
         * Four fields in the same shape as each other category class.
         */
        public static class AdditionalProfitDTO {
            @SerializedName("eposAmount")
            private double eposAmount;
            /**
             * ratio is a float while the amounts are double, so widening it for arithmetic exposes
             * float rounding: 0.1f becomes 0.10000000149011612 as a double. Round or format it
             * before display.
             */
            @SerializedName("ratio")
            private float ratio;
            @SerializedName("totalAmount")
            private double totalAmount;
            @SerializedName("tposAmount")
            private double tposAmount;

            public double getEposAmount() {
                return eposAmount;
            }

            public float getRatio() {
                return ratio;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTposAmount() {
                return tposAmount;
            }

            public void setEposAmount(double eposAmount) {
                this.eposAmount = eposAmount;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTposAmount(double tposAmount) {
                this.tposAmount = tposAmount;
            }
        }

        public static class FluxProfitDTO {
            @SerializedName("eposAmount")
            private double eposAmount;
            @SerializedName("ratio")
            private float ratio;
            @SerializedName("totalAmount")
            private double totalAmount;
            @SerializedName("tposAmount")
            private double tposAmount;

            public double getEposAmount() {
                return eposAmount;
            }

            public float getRatio() {
                return ratio;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTposAmount() {
                return tposAmount;
            }

            public void setEposAmount(double eposAmount) {
                this.eposAmount = eposAmount;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTposAmount(double tposAmount) {
                this.tposAmount = tposAmount;
            }
        }

        /**
         * As in the other categories, Gson reads a JSON number into ratio through a double and
         * narrows it to float, so digits beyond float precision are lost.
         */
        public static class ReachProfitDTO {
            @SerializedName("eposAmount")
            private double eposAmount;
            @SerializedName("ratio")
            private float ratio;
            @SerializedName("totalAmount")
            private double totalAmount;
            @SerializedName("tposAmount")
            private double tposAmount;

            public double getEposAmount() {
                return eposAmount;
            }

            public float getRatio() {
                return ratio;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTposAmount() {
                return tposAmount;
            }

            public void setEposAmount(double eposAmount) {
                this.eposAmount = eposAmount;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTposAmount(double tposAmount) {
                this.tposAmount = tposAmount;
            }
        }

        public static class FrozenProfitDTO {
            @SerializedName("eposAmount")
            private double eposAmount;
            @SerializedName("ratio")
            private float ratio;
            @SerializedName("totalAmount")
            private double totalAmount;
            @SerializedName("tposAmount")
            private double tposAmount;

            public double getEposAmount() {
                return eposAmount;
            }

            public float getRatio() {
                return ratio;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTposAmount() {
                return tposAmount;
            }

            public void setEposAmount(double eposAmount) {
                this.eposAmount = eposAmount;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTposAmount(double tposAmount) {
                this.tposAmount = tposAmount;
            }
        }

        public static class AllowanceProfitDTO {
            @SerializedName("eposAmount")
            private double eposAmount;
            @SerializedName("ratio")
            private float ratio;
            @SerializedName("totalAmount")
            private double totalAmount;
            @SerializedName("tposAmount")
            private double tposAmount;

            public double getEposAmount() {
                return eposAmount;
            }

            public float getRatio() {
                return ratio;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTposAmount() {
                return tposAmount;
            }

            public void setEposAmount(double eposAmount) {
                this.eposAmount = eposAmount;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTposAmount(double tposAmount) {
                this.tposAmount = tposAmount;
            }
        }

        /**
         * A JSON null for any of these double or float fields leaves the field at 0 instead of
         * failing, so a 0.0 here may be a real zero, a missing key or a null.
         */
        public static class WithdrawalProfitDTO {
            @SerializedName("eposAmount")
            private double eposAmount;
            @SerializedName("ratio")
            private float ratio;
            @SerializedName("totalAmount")
            private double totalAmount;
            @SerializedName("tposAmount")
            private double tposAmount;

            public double getEposAmount() {
                return eposAmount;
            }

            public float getRatio() {
                return ratio;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public double getTposAmount() {
                return tposAmount;
            }

            public void setEposAmount(double eposAmount) {
                this.eposAmount = eposAmount;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTposAmount(double tposAmount) {
                this.tposAmount = tposAmount;
            }
        }

        /**
         * Accessors are declared in getter and setter pairs rather than grouped, but the members
         * and their behaviour match the other six category classes.
         */
        public static class TranProfitDTO {
            @SerializedName("eposAmount")
            private double eposAmount;
            @SerializedName("ratio")
            private float ratio;
            @SerializedName("totalAmount")
            private double totalAmount;
            @SerializedName("tposAmount")
            private double tposAmount;

            public double getEposAmount() {
                return eposAmount;
            }

            public void setEposAmount(double eposAmount) {
                this.eposAmount = eposAmount;
            }

            public float getRatio() {
                return ratio;
            }

            public void setRatio(float ratio) {
                this.ratio = ratio;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public double getTposAmount() {
                return tposAmount;
            }

            public void setTposAmount(double tposAmount) {
                this.tposAmount = tposAmount;
            }
        }
    }
}
