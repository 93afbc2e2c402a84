/*
 * Carries chart series in the code and message envelope. Its DataDTO holds six lists of InfoDTO
 * points, one for each pairing of the epos or tpos group with a day, week or month span. Each
 * point pairs a createTime label with a rate and a count. Nothing here sorts the points or checks
 * that the lists have matching lengths.
 */
package com.obvetor.zhongys.agent.activity.analysis.model;

import java.io.Serializable;
import java.util.List;

public class GActivityRateChartModel implements Serializable {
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
         * Each list may be null when its key was absent, which differs from an empty list, so a
         * loop over it needs to guard against both.
         */
        private List<InfoDTO> eposDayInfo;
        private List<InfoDTO> eposWeekInfo;
        private List<InfoDTO> eposMonthInfo;
        private List<InfoDTO> tposDayInfo;
        private List<InfoDTO> tposWeekInfo;
        private List<InfoDTO> tposMonthInfo;

        public List<InfoDTO> getEposDayInfo() {
            return eposDayInfo;
        }

        public List<InfoDTO> getEposWeekInfo() {
            return eposWeekInfo;
        }

        public List<InfoDTO> getEposMonthInfo() {
            return eposMonthInfo;
        }

        public List<InfoDTO> getTposDayInfo() {
            return tposDayInfo;
        }

        public List<InfoDTO> getTposWeekInfo() {
            return tposWeekInfo;
        }

        public List<InfoDTO> getTposMonthInfo() {
            return tposMonthInfo;
        }

        public static class InfoDTO implements Serializable {
            /**
             * createTime stays a String, so its format and any ordering by time are left to
             * whoever reads it.
             */
            private String createTime;
            private double activeRate;
            private int activeNum;

            public String getCreateTime() {
                return createTime;
            }

            public double getActiveRate() {
                return activeRate;
            }

            public int getActiveNum() {
                return activeNum;
            }
        }
    }
}
