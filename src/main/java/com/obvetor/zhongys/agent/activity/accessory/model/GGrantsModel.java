/*
 * Holds a reply listing allowance grades: code and message plus a list of DataBean entries, each
 * with a grade id, a level label and a rate. There are no @JSONField annotations, so a JSON mapper
 * must match keys by the getter and setter names. Both classes implement Serializable.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

public class GGrantsModel implements Serializable {


    /**
     * code : 0
     * data : [{"allowanceGradeId":"3","allowanceLevel":"V3","allowanceRate":43.0}]
     * message : 成功
     */

    private Integer code;
    private String message;
    /**
     * allowanceGradeId : 3
     * allowanceLevel : V3
     * allowanceRate : 43.0
     */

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

    /**
     * The grade id and the level are strings in the sample ("3" and "V3"), so compare them as
     * text. allowanceRate is a Double that stays null if the reply omits it.
     */
    public static class DataBean implements Serializable {
        private String allowanceGradeId;
        private String allowanceLevel;
        private Double allowanceRate;

        public String getAllowanceGradeId() {
            return allowanceGradeId;
        }

        public String getAllowanceLevel() {
            return allowanceLevel;
        }

        public Double getAllowanceRate() {
            return allowanceRate;
        }

        public void setAllowanceGradeId(String allowanceGradeId) {
            this.allowanceGradeId = allowanceGradeId;
        }

        public void setAllowanceLevel(String allowanceLevel) {
            this.allowanceLevel = allowanceLevel;
        }

        public void setAllowanceRate(Double allowanceRate) {
            this.allowanceRate = allowanceRate;
        }
    }
}
