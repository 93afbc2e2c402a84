/*
 * Holds a response whose data block carries a row list and a separate total, with each row made of
 * transaction fields bound by fastjson annotations to the JSON keys of the same names. A caller
 * checks getCode, then reads getData().getRows() with getTotal beside it, as with GSilentMer,
 * whose outer and data classes have the same shape. Only getMerName changes its value on read,
 * using Android's TextUtils to put a dash in place of a missing name; every other accessor passes
 * values through.
 */
package com.obvetor.zhongys.agent.dto;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GTranactionQueryListModel {

    @JSONField(name = "code")
    private int code;
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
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
         * Null when the key is absent; total is a separate int, and nothing here keeps it equal to
         * rows.size().
         */
        @JSONField(name = "rows")
        private List<RowsDTO> rows;
        @JSONField(name = "total")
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
             * amountTotal and countTotal sit on each row beside that row's own transAmount; they
             * are stored as sent and never summed from the rows here.
             */
            @JSONField(name = "amountTotal")
            private double amountTotal;
            @JSONField(name = "cardType")
            private int cardType;
            @JSONField(name = "countTotal")
            private int countTotal;
            @JSONField(name = "detailId")
            private String detailId;
            @JSONField(name = "machineType")
            private int machineType;
            /**
             * A String here, unlike the int merId in the rows of GSilentMer.
             */
            @JSONField(name = "merId")
            private String merId;
            @JSONField(name = "merName")
            private String merName;
            @JSONField(name = "orderId")
            private String orderId;
            /**
             * payType, cardType and machineType are bare ints with no constants in this class; a
             * missing key reads as 0.
             */
            @JSONField(name = "payType")
            private int payType;
            @JSONField(name = "snCode")
            private String snCode;
            /**
             * A double, so a decimal amount is held as the nearest binary value.
             */
            @JSONField(name = "transAmount")
            private double transAmount;
            @JSONField(name = "transTime")
            private String transTime;

            public double getAmountTotal() {
                return amountTotal;
            }

            public int getCardType() {
                return cardType;
            }

            public int getCountTotal() {
                return countTotal;
            }

            public String getDetailId() {
                return detailId;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getMerId() {
                return merId;
            }

            /**
             * TextUtils.isEmpty is true for both null and "", so either gives "-"; a name made
             * only of spaces is not empty and comes back unchanged. Example: merName "" gives "-",
             * while " " gives " ".
             */
            public String getMerName() {
                return TextUtils.isEmpty(merName)?"-":merName;
            }

            public String getOrderId() {
                return orderId;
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

            public String getTransTime() {
                return transTime;
            }

            public void setAmountTotal(double amountTotal) {
                this.amountTotal = amountTotal;
            }

            public void setCardType(int cardType) {
                this.cardType = cardType;
            }

            public void setCountTotal(int countTotal) {
                this.countTotal = countTotal;
            }

            public void setDetailId(String detailId) {
                this.detailId = detailId;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            /**
             * Stores the raw value, null included; the dash appears only through getMerName.
             */
            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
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

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
