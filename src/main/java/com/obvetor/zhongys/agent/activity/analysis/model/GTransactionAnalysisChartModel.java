/*
 * Carries two chart series in the code and message envelope, one list of PointDTO for the epos
 * group and one for the tpos group, where each point is a date string and a double value.
 */
package com.obvetor.zhongys.agent.activity.analysis.model;

import java.io.Serializable;
import java.util.List;

public class GTransactionAnalysisChartModel implements Serializable {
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
         * Either list may be null, and the two lists can differ in length; nothing here pairs
         * their points by index or by dateStr.
         */
        private List<PointDTO> eposDataList;
        private List<PointDTO> tposDataList;

        public List<PointDTO> getEposDataList() {
            return eposDataList;
        }

        public List<PointDTO> getTposDataList() {
            return tposDataList;
        }

        public static class PointDTO implements Serializable {
            private String dateStr;
            /**
             * value is a double, so a missing value reads as 0.0.
             */
            private double value;

            public String getDateStr() {
                return dateStr;
            }

            public double getValue() {
                return value;
            }
        }
    }
}
