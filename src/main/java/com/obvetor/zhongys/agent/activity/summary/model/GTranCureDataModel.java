/*
 * Holds a code, a message and one DataBean that pairs a proportion with a list of ListBean points,
 * each carrying num, subsectionDate and percentage. ListBean has the same shape as the DataBean of
 * GCurveDataModel, but here the points sit one level deeper, under data.list, beside the
 * proportion value. All classes are plain mutable beans.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class GTranCureDataModel implements Serializable {

    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {

        /**
         * Integer with no range check; it is null when never set, so it must be checked before
         * unboxing.
         */
        private Integer proportion;
        /**
         * Null until setList runs; getList hands back this list itself, so a caller's edits change
         * the model.
         */
        private List<ListBean> list;

        public Integer getProportion() {
            return proportion;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setProportion(Integer proportion) {
            this.proportion = proportion;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * num is a String and percentage an Integer, so summing num needs parsing first, and
         * reading percentage as an int needs a null check.
         */
        public static class ListBean implements Serializable {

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
}
