/*
 * Response envelope whose data is a flat list of DataDTO partners, not a paged object, so there is
 * no total. Each partner carries a rule id along with its own id, name, recommend code, mobile and
 * head icon, all as strings.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * The junior partners that can be added to a rate rule.
 */
public class GADDJuniorPartnerModel implements Serializable {
    private int code;
    private String message;
    /**
     * May be null when absent or empty when there are no partners, and callers need to handle both
     * cases.
     */
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One partner.
     */
    public static class DataDTO implements Serializable {
        /**
         * Each row carries its own ruleId, so rows in one list can name different rules.
         */
        private String ruleId;
        private String copartnerId;
        private String copartnerName;
        private String recommendCode;
        /**
         * The mobile is kept as a string, so any leading zeros or formatting survive unchanged.
         */
        private String mobile;
        /**
         * The icon value is stored as received, and nothing here checks its form.
         */
        private String headIcon;

        public String getRuleId() {
            return ruleId;
        }

        public void setRuleId(String ruleId) {
            this.ruleId = ruleId;
        }

        public String getCopartnerId() {
            return copartnerId;
        }

        public void setCopartnerId(String copartnerId) {
            this.copartnerId = copartnerId;
        }

        public String getCopartnerName() {
            return copartnerName;
        }

        public void setCopartnerName(String copartnerName) {
            this.copartnerName = copartnerName;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getHeadIcon() {
            return headIcon;
        }

        public void setHeadIcon(String headIcon) {
            this.headIcon = headIcon;
        }
    }
}
