package com.obvetor.zhongys.agent.activity.summary.model;

import java.io.Serializable;
import java.util.List;

public class DataModel implements Serializable {
    private int code;
    private String message;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private int productType;
        private String machineType;
        private String machineUrl;
        private String snCode;
        private String dmCode;
        private String cupsMerchantName;
        private String businessAddress;
        private String merchRptStatus;
        private String rptResultMsg;
        private String content;
        private String faceAgree;
        private String doubleRecordAgree;
        private int doubleRecordAuth;
        private String commissary;
        private String accountNum;
        private String livingCardInfoUrl;

        public int getProductType() {
            return productType;
        }

        public String getMachineType() {
            return machineType;
        }

        public String getMachineUrl() {
            return machineUrl;
        }

        public String getSnCode() {
            return snCode;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getCupsMerchantName() {
            return cupsMerchantName;
        }

        public String getBusinessAddress() {
            return businessAddress;
        }

        public String getMerchRptStatus() {
            return merchRptStatus;
        }

        public String getRptResultMsg() {
            return rptResultMsg;
        }

        public String getContent() {
            return content;
        }

        public String getFaceAgree() {
            return faceAgree;
        }

        public String getDoubleRecordAgree() {
            return doubleRecordAgree;
        }

        public int getDoubleRecordAuth() {
            return doubleRecordAuth;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }
    }
}
