/*
 * Holds a transaction summary: the total amount and count, an amount and a ratio for each of four
 * payment channels, per-machine averages for epos and tpos, and activation and live rates and
 * counts for both machine kinds. Only getters exist, so fields are filled reflectively, for
 * example by a JSON mapper keyed on field names, and any key absent from the source reads 0. The
 * epos and tpos rate and count fields follow the same layout as GDataActivePageModel2's rows,
 * without the total counts.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

public class GDataTranSummaryModel implements Serializable {
    private int code;
    private String message;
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

    public static class DataDTO implements Serializable {
        /**
         * transAmount is a double while transNum is an int; the amounts are approximate in binary,
         * so 0.1 + 0.2 gives 0.30000000000000004, and fixing the decimals when showing them avoids
         * stray digits.
         */
        private double transAmount;
        private int transNum;
        private double creditCardTransAmount;
        /**
         * Each ratio arrives as its own field; none is derived here from transAmount and the
         * channel amounts.
         */
        private double creditCardRatio;
        private double debitCardTransAmount;
        private double debitCardRatio;
        private double scanTransAmount;
        private double scanRatio;
        private double unionPayTransAmount;
        private double unionPayRatio;
        private double eposAverageTransAmount;
        private double eposAverageTransCountAmount;
        /**
         * This average is a double even though transaction counts elsewhere are ints, since an
         * average can be fractional.
         */
        private double eposAverageCardTransNum;
        private double tposAverageTransAmount;
        private double tposAverageTransCountAmount;
        private double tposAverageCardTransNum;
        /**
         * Rates are doubles and counts are ints, and each is sent separately rather than derived
         * from the others.
         */
        private double eposActivationRate;
        private int eposActivationNum;
        private double eposLiveRate;
        private int eposLiveNum;
        private double tposActivationRate;
        private int tposActivationNum;
        private double tposLiveRate;
        private int tposLiveNum;

        public double getTransAmount() {
            return transAmount;
        }

        public int getTransNum() {
            return transNum;
        }

        public double getCreditCardTransAmount() {
            return creditCardTransAmount;
        }

        public double getCreditCardRatio() {
            return creditCardRatio;
        }

        public double getDebitCardTransAmount() {
            return debitCardTransAmount;
        }

        public double getDebitCardRatio() {
            return debitCardRatio;
        }

        public double getScanTransAmount() {
            return scanTransAmount;
        }

        public double getScanRatio() {
            return scanRatio;
        }

        public double getUnionPayTransAmount() {
            return unionPayTransAmount;
        }

        public double getUnionPayRatio() {
            return unionPayRatio;
        }

        public double getEposAverageTransAmount() {
            return eposAverageTransAmount;
        }

        public double getEposAverageTransCountAmount() {
            return eposAverageTransCountAmount;
        }

        public double getEposAverageCardTransNum() {
            return eposAverageCardTransNum;
        }

        public double getTposAverageTransAmount() {
            return tposAverageTransAmount;
        }

        public double getTposAverageTransCountAmount() {
            return tposAverageTransCountAmount;
        }

        public double getTposAverageCardTransNum() {
            return tposAverageCardTransNum;
        }

        public double getEposActivationRate() {
            return eposActivationRate;
        }

        public int getEposActivationNum() {
            return eposActivationNum;
        }

        public double getEposLiveRate() {
            return eposLiveRate;
        }

        public int getEposLiveNum() {
            return eposLiveNum;
        }

        public double getTposActivationRate() {
            return tposActivationRate;
        }

        public int getTposActivationNum() {
            return tposActivationNum;
        }

        public double getTposLiveRate() {
            return tposLiveRate;
        }

        public int getTposLiveNum() {
            return tposLiveNum;
        }
    }
}
