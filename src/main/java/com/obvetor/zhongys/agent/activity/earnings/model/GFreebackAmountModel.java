/*
 * Holds a summary response of three double totals under data, alongside code and message. Neither
 * class implements Serializable, so unlike the list models it cannot go through Java serialization
 * as is.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

public class GFreebackAmountModel {

    /**
     * Integer, null when the response omits it. Unboxing a null into an int throws
     * NullPointerException.
     */
    private Integer code;
    private DataDTO data;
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
     * Totals are primitive double, so a key the server omits reads as 0.0, the same as a real zero
     * total.
     */
    public static class DataDTO {
        /**
         * The credited and to-be-credited totals are separate fields, and nothing here checks that
         * they sum to totalActivationRealProfit. A credited total of 30.0 and a to-be-credited
         * total of 20.0 are stored beside whatever total the server sends.
         */
        private double creditTotalActivationRealProfit;
        private double toBeCreditTotalActivationRealProfit;
        private double totalActivationRealProfit;

        public double getCreditTotalActivationRealProfit() {
            return creditTotalActivationRealProfit;
        }

        public double getToBeCreditTotalActivationRealProfit() {
            return toBeCreditTotalActivationRealProfit;
        }

        public double getTotalActivationRealProfit() {
            return totalActivationRealProfit;
        }

        public void setCreditTotalActivationRealProfit(double creditTotalActivationRealProfit) {
            this.creditTotalActivationRealProfit = creditTotalActivationRealProfit;
        }

        public void setToBeCreditTotalActivationRealProfit(double toBeCreditTotalActivationRealProfit) {
            this.toBeCreditTotalActivationRealProfit = toBeCreditTotalActivationRealProfit;
        }

        public void setTotalActivationRealProfit(double totalActivationRealProfit) {
            this.totalActivationRealProfit = totalActivationRealProfit;
        }
    }
}
