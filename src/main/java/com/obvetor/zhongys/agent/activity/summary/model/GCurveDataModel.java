/*
 * Holds a code, a message and a list of DataBean points, each with num, subsectionDate and
 * percentage, as plain mutable beans with no logic of their own.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class GCurveDataModel implements Serializable {

    /**
     * Boxed Integer, so it stays null when never set; comparing it with an int literal unboxes it
     * and throws NullPointerException in that case.
     */
    private Integer code;
    private String message;
    private List<DataBean> data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * A String here, unlike the numeric num in GCommercialListModel and GPartnerListModel, so
         * arithmetic on it needs parsing and handling of NumberFormatException for non-numeric
         * text.
         */
        private String num;
        private String subsectionDate;
        private Integer percentage;

        public String getNum() {
            return num;
        }

        public String getSubsectionDate() {
            return subsectionDate;
        }

        public Integer getPercentage() {
            return percentage;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public void setSubsectionDate(String subsectionDate) {
            this.subsectionDate = subsectionDate;
        }

        public void setPercentage(Integer percentage) {
            this.percentage = percentage;
        }
    }
}
