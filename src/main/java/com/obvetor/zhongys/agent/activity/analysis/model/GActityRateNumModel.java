/*
 * Holds one reply in a code and message envelope whose DataDTO carries fourteen read-only figures.
 * The epos and tpos groups each get a day, week and month rate as a double, the three matching
 * counts as ints, and one SnTotalNum count. Nothing in the class assigns a field, so an instance
 * made with the implicit constructor reads 0, 0.0 and null until some reflective reader fills it.
 */
package com.obvetor.zhongys.agent.activity.analysis.model;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable without a serialVersionUID, so Java derives one from the class shape; adding,
 * removing or renaming a field changes it, and objects written before the change can no longer be
 * read back.
 */
public class GActityRateNumModel implements Serializable {
    private int code;
    private String message;
    /**
     * data is null until filled, so getData().getEposDayPosLiveRate() on such an instance throws
     * NullPointerException; check data first.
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

    /**
     * Static and itself Serializable, which Java serialization of the outer model needs whenever
     * data is non-null.
     */
    public static class DataDTO implements Serializable {
        /**
         * Rates are doubles and counts are ints, so an absent value reads as 0.0 or 0 rather than
         * null, and a reader can't tell a missing figure from a real zero.
         */
        private double eposDayPosLiveRate;
        private double eposWeekPosLiveRate;
        private double eposMonthPosLiveRate;
        private int eposDayPosLiveNum;
        private int eposWeekPosLiveNum;
        private int eposMonthPosLiveNum;
        private int eposSnTotalNum;
        private double tposDayPosLiveRate;
        private double tposWeekPosLiveRate;
        private double tposMonthPosLiveRate;
        private int tposDayPosLiveNum;
        private int tposWeekPosLiveNum;
        private int tposMonthPosLiveNum;
        private int tposSnTotalNum;

        public double getEposDayPosLiveRate() {
            return eposDayPosLiveRate;
        }

        public double getEposWeekPosLiveRate() {
            return eposWeekPosLiveRate;
        }

        public double getEposMonthPosLiveRate() {
            return eposMonthPosLiveRate;
        }

        public int getEposDayPosLiveNum() {
            return eposDayPosLiveNum;
        }

        public int getEposWeekPosLiveNum() {
            return eposWeekPosLiveNum;
        }

        public int getEposMonthPosLiveNum() {
            return eposMonthPosLiveNum;
        }

        public int getEposSnTotalNum() {
            return eposSnTotalNum;
        }

        public double getTposDayPosLiveRate() {
            return tposDayPosLiveRate;
        }

        public double getTposWeekPosLiveRate() {
            return tposWeekPosLiveRate;
        }

        public double getTposMonthPosLiveRate() {
            return tposMonthPosLiveRate;
        }

        public int getTposDayPosLiveNum() {
            return tposDayPosLiveNum;
        }

        public int getTposWeekPosLiveNum() {
            return tposWeekPosLiveNum;
        }

        public int getTposMonthPosLiveNum() {
            return tposMonthPosLiveNum;
        }

        public int getTposSnTotalNum() {
            return tposSnTotalNum;
        }
    }
}
