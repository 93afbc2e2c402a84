/*
 * Carries a list response in an envelope of int code, message and DataDTO. DataDTO holds rows and
 * a separately set total. Each RowsDTO keeps three int codes (cardType, payType and
 * transCategory), a snCode string, a double transAmount and a transTime string. All are returned
 * exactly as stored with no null defaults, so snCode and transTime can come back null.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GRunningTabModel {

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

        /**
         * Stays null until set, so check it before iterating.
         */
        private List<RowsDTO> rows;
        private int total;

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

        public static class RowsDTO {

            /**
             * These int codes have no constants or range checks here, and a never-set code reads
             * 0, the same as an explicit 0.
             */
            private int cardType;
            private int payType;
            private String snCode;
            /**
             * A double, so sums over many rows accumulate binary rounding error; round when
             * totalling for display.
             */
            private double transAmount;
            private int transCategory;
            /**
             * Kept as a raw string, so sorting rows by it compares text rather than time unless
             * the value is parsed first.
             */
            private String transTime;

            public int getCardType() {
                return cardType;
            }

            public int getPayType() {
                return payType;
            }

            public String getSnCode() {
                return snCode;
            }

            public double getTransAmount() {
                return transAmount;
            }

            public int getTransCategory() {
                return transCategory;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public void setPayType(int payType) {
                this.payType = payType;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setTransAmount(double transAmount) {
                this.transAmount = transAmount;
            }

            public void setTransCategory(int transCategory) {
                this.transCategory = transCategory;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
