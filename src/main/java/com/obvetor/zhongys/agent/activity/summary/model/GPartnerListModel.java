/*
 * Holds a code, a message and a list of DataBean rows with num, isTime and directNum. The row
 * shape matches GCommercialListModel, but the numbers here are boxed Integers.
 */
package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class GPartnerListModel implements Serializable {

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
         * Boxed, so an unset num or directNum stays null instead of reading 0 as in
         * GCommercialListModel; unboxing a null into int arithmetic throws NullPointerException.
         */
        private Integer num;
        private String isTime;
        private Integer directNum;

        public Integer getNum() {
            return num;
        }

        public String getIsTime() {
            return isTime;
        }

        public Integer getDirectNum() {
            return directNum;
        }

        public void setNum(Integer num) {
            this.num = num;
        }

        public void setIsTime(String isTime) {
            this.isTime = isTime;
        }

        public void setDirectNum(Integer directNum) {
            this.directNum = directNum;
        }
    }
}
