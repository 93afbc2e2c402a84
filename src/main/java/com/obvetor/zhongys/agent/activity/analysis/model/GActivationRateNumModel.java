/*
 * Holds one summary reply in the code and message envelope. Its DataDTO carries, for each of the
 * epos and tpos groups, an activation rate as a double and three int counts: count, day count and
 * total. These are the same eight figures a GActivationRateListModel row has, minus the copartner
 * identity fields.
 */
package com.obvetor.zhongys.agent.activity.analysis.model;

import java.io.Serializable;
import java.util.List;

public class GActivationRateNumModel implements Serializable {
    private int code;
    private String message;
    /**
     * data stays null until filled, so getData() can return null.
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

    public static class DataDTO implements Serializable {
        /**
         * Primitive fields read 0.0 or 0 when absent, and the rate is kept as given rather than
         * recomputed from the counts.
         */
        private double eposActivationRate;
        private int eposActivationNum;
        private int eposActivationNumDay;
        private int eposTotalNum;
        private double tposActivationRate;
        private int tposActivationNum;
        private int tposActivationNumDay;
        private int tposTotalNum;

        public double getEposActivationRate() {
            return eposActivationRate;
        }

        public int getEposActivationNum() {
            return eposActivationNum;
        }

        public int getEposActivationNumDay() {
            return eposActivationNumDay;
        }

        public int getEposTotalNum() {
            return eposTotalNum;
        }

        public double getTposActivationRate() {
            return tposActivationRate;
        }

        public int getTposActivationNum() {
            return tposActivationNum;
        }

        public int getTposActivationNumDay() {
            return tposActivationNumDay;
        }

        public int getTposTotalNum() {
            return tposTotalNum;
        }
    }
}
