/*
 * Holds a parsed JSON reply made of a code, a message and a data object that wraps a total and a
 * list of rows, one row per copartner with its counts, rates and amounts. fastjson fills it by
 * matching each @JSONField key and calling the paired setter, and on output it reads the same keys
 * back through the getters. The three nested levels are plain holders with no logic, so nothing
 * checks that total matches the number of rows or that the rates agree with the counts.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GTransactionAnalysisListNewModel {

    /**
     * Status number of the reply; an absent "code" key leaves it at 0, which cannot be told apart
     * from a sent 0.
     */
    @JSONField(name = "code")
    private int code;
    @JSONField(name = "message")
    private String message;
    @JSONField(name = "data")
    private DataDTO data;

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

    /**
     * Payload level whose total is stored as sent and is not derived from rows, so a reply with
     * total 40 and ten rows keeps both values unchanged.
     */
    public static class DataDTO {

        @JSONField(name = "total")
        private int total;
        @JSONField(name = "rows")
        private List<RowsDTO> rows;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One entry of the list; String fields stay null when their key is absent, while the int
         * and double fields fall back to 0 and 0.0.
         */
        public static class RowsDTO {

            @JSONField(name = "copartnerId")
            private String copartnerId;
            @JSONField(name = "copartnerName")
            private String copartnerName;
            @JSONField(name = "copartnerPhone")
            private String copartnerPhone;
            @JSONField(name = "copartnerCode")
            private String copartnerCode;
            /**
             * Kept as an int, not a boolean, so callers compare it against numbers.
             */
            @JSONField(name = "isDirectCopartner")
            private int isDirectCopartner;
            @JSONField(name = "activationNum")
            private int activationNum;
            /**
             * Rates are taken as sent: nothing here divides activationNum or liveNum by totalNum,
             * so a sent rate and its counts are never checked against each other.
             */
            @JSONField(name = "activationRate")
            private double activationRate;
            @JSONField(name = "totalNum")
            private int totalNum;
            @JSONField(name = "liveNum")
            private int liveNum;
            @JSONField(name = "liveRate")
            private double liveRate;
            @JSONField(name = "trading")
            private int trading;
            @JSONField(name = "totalCount")
            private int totalCount;
            /**
             * Held as a double, so decimal amounts from the JSON are stored in binary floating
             * point.
             */
            @JSONField(name = "totalAmount")
            private double totalAmount;
            @JSONField(name = "headIcon")
            private String headIcon;
            @JSONField(name = "certifyStatus")
            private int certifyStatus;
            @JSONField(name = "nickname")
            private String nickname;

            public int getActivationNum() {
                return activationNum;
            }

            public double getActivationRate() {
                return activationRate;
            }

            public int getCertifyStatus() {
                return certifyStatus;
            }

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCopartnerPhone() {
                return copartnerPhone;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            /**
             * fastjson derives the property name isDirectCopartner from this getter, which matches
             * the annotated field's key.
             */
            public int getIsDirectCopartner() {
                return isDirectCopartner;
            }

            public int getLiveNum() {
                return liveNum;
            }

            public double getLiveRate() {
                return liveRate;
            }

            public String getNickname() {
                return nickname;
            }

            public double getTotalAmount() {
                return totalAmount;
            }

            public int getTotalCount() {
                return totalCount;
            }

            public int getTotalNum() {
                return totalNum;
            }

            public int getTrading() {
                return trading;
            }

            /**
             * Setters only assign the value, with no range check, so negative counts or rates
             * above 1 are stored as given.
             */
            public void setActivationNum(int activationNum) {
                this.activationNum = activationNum;
            }

            public void setActivationRate(double activationRate) {
                this.activationRate = activationRate;
            }

            public void setCertifyStatus(int certifyStatus) {
                this.certifyStatus = certifyStatus;
            }

            public void setCopartnerCode(String copartnerCode) {
                this.copartnerCode = copartnerCode;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCopartnerPhone(String copartnerPhone) {
                this.copartnerPhone = copartnerPhone;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }

            public void setIsDirectCopartner(int isDirectCopartner) {
                this.isDirectCopartner = isDirectCopartner;
            }

            public void setLiveNum(int liveNum) {
                this.liveNum = liveNum;
            }

            public void setLiveRate(double liveRate) {
                this.liveRate = liveRate;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setTotalAmount(double totalAmount) {
                this.totalAmount = totalAmount;
            }

            public void setTotalCount(int totalCount) {
                this.totalCount = totalCount;
            }

            public void setTotalNum(int totalNum) {
                this.totalNum = totalNum;
            }

            public void setTrading(int trading) {
                this.trading = trading;
            }
        }
    }
}
