/*
 * Describes a chart as a list of x labels plus named value series. The class has only getters and
 * no constructor that takes values. Its fields are therefore filled reflectively when a reply is
 * parsed, and otherwise stay 0 or null.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

/**
 * A merchant's transaction chart: x labels and one or more value series.
 */
public class GTransactionRecordChartModel {
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
    }

    public static class DataDTO {
        private List<String> xdata;
        private List<YdataDTO> ydata;

        public List<String> getXdata() {
            return this.xdata;
        }

        public List<YdataDTO> getYdata() {
            return this.ydata;
        }
    }

    public static class YdataDTO {
        private String name;
        /**
         * Values stay as text, so a chart must parse each one. A null list means the series had no
         * data key.
         */
        private List<String> data;

        public String getName() {
            return this.name;
        }

        public List<String> getData() {
            return this.data;
        }
    }
}
