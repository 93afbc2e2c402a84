/*
 * Response envelope holding a code, a message and a DataDTO with twenty string, number and flag
 * fields. Every member is a plain getter or setter with no checks, so whatever a caller stores is
 * returned unchanged.
 */
package com.obvetor.zhongys.agent.newmvp.model;

import java.io.Serializable;

public class SubmitSnBean implements Serializable {

    /**
     * Primitive int, so an unset code reads 0, the same as an explicit 0.
     */
    private int code;
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        private String accountNum;
        private String boundTime;
        /**
         * Held as a double while freezeAmount is a String, so the two amounts need different
         * handling for arithmetic or display.
         */
        private double cashBackAmount;
        private String commissary;
        private String content;
        private String copartnerInfo;
        private String doubleRecordAgree ;//双录同意
        private String faceAgree ;//人脸识别同意
        /**
         * URL kept as a plain String; nothing here checks its form.
         */
        private String livingCardInfoUrl ;

        private String dmCode;
        /**
         * Also a plain String; no check on its form.
         */
        private String machineUrl;
        /**
         * An int, while doubleRecordAgree above is a String; this class keeps the two fields
         * independent.
         */
        private int doubleRecordAuth;
        /**
         * A String, unlike cashBackAmount.
         */
        private String freezeAmount;
        private String iccId;
        /**
         * A String here, while productType below is an int.
         */
        private String machineType;
        private String posNo;
        private int productType;
        private String snCode;

        /**
         * Primitive int, 0 until set.
         */
        private int stageMark;
        /**
         * Primitive boolean, so it reads false both when unset and when set to false.
         */
        private boolean merActivityExist ;

        public String getLivingCardInfoUrl() {
            return livingCardInfoUrl;
        }

        public void setLivingCardInfoUrl(String livingCardInfoUrl) {
            this.livingCardInfoUrl = livingCardInfoUrl;
        }

        public boolean isMerActivityExist() {
            return merActivityExist;
        }

        public void setMerActivityExist(boolean merActivityExist) {
            this.merActivityExist = merActivityExist;
        }

        public String getCopartnerInfo() {
            return copartnerInfo;
        }

        public void setCopartnerInfo(String copartnerInfo) {
            this.copartnerInfo = copartnerInfo;
        }

        public String getDoubleRecordAgree() {
            return doubleRecordAgree;
        }

        public void setDoubleRecordAgree(String doubleRecordAgree) {
            this.doubleRecordAgree = doubleRecordAgree;
        }

        public String getFaceAgree() {
            return faceAgree;
        }

        public void setFaceAgree(String faceAgree) {
            this.faceAgree = faceAgree;
        }

        public String getDmCode() {
            return dmCode;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public String getMachineUrl() {
            return machineUrl;
        }

        public void setMachineUrl(String machineUrl) {
            this.machineUrl = machineUrl;
        }

        public int getStageMark() {
            return stageMark;
        }

        public void setStageMark(int stageMark) {
            this.stageMark = stageMark;
        }

        public String getAccountNum() {
            return accountNum;
        }

        public String getBoundTime() {
            return boundTime;
        }

        public double getCashBackAmount() {
            return cashBackAmount;
        }

        public String getCommissary() {
            return commissary;
        }

        public String getContent() {
            return content;
        }

        public int getDoubleRecordAuth() {
            return doubleRecordAuth;
        }

        public String getFreezeAmount() {
            return freezeAmount;
        }

        public String getIccId() {
            return iccId;
        }

        public String getMachineType() {
            return machineType;
        }

        public String getPosNo() {
            return posNo;
        }

        public int getProductType() {
            return productType;
        }

        public String getSnCode() {
            return snCode;
        }

        public void setAccountNum(String accountNum) {
            this.accountNum = accountNum;
        }

        public void setBoundTime(String boundTime) {
            this.boundTime = boundTime;
        }

        public void setCashBackAmount(double cashBackAmount) {
            this.cashBackAmount = cashBackAmount;
        }

        public void setCommissary(String commissary) {
            this.commissary = commissary;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDoubleRecordAuth(int doubleRecordAuth) {
            this.doubleRecordAuth = doubleRecordAuth;
        }

        public void setFreezeAmount(String freezeAmount) {
            this.freezeAmount = freezeAmount;
        }

        public void setIccId(String iccId) {
            this.iccId = iccId;
        }

        public void setMachineType(String machineType) {
            this.machineType = machineType;
        }

        public void setPosNo(String posNo) {
            this.posNo = posNo;
        }

        public void setProductType(int productType) {
            this.productType = productType;
        }

        public void setSnCode(String snCode) {
            this.snCode = snCode;
        }
    }
}
