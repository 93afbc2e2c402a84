/*
 * Models a Gson response envelope of code, message and data, where data holds a total and a list
 * of rows. Each row holds a creation time, two int type fields and a list of ordinary entries with
 * before and after rates. Parsing fills the fields by reflection from the keys named in
 * @SerializedName, leaving absent numbers at 0 or 0.0 and absent objects or lists at null. Rates
 * here are doubles, unlike the String rates of RateItem, so moving values between the two needs an
 * explicit conversion.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class RatechangeDTO implements Serializable {
    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
    private String message;

    public int getCode() {
        return this.code;
    }

    public DataDTO getData() {
        return this.data;
    }

    public String getMessage() {
        return this.message;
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

    public static class DataDTO implements Serializable {
        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * total is not derived from rows; it holds whatever the JSON sends, or 0 when the key is
         * absent.
         */
        @SerializedName("total")
        private int total;

        public List<RowsDTO> getRows() {
            return this.rows;
        }

        public int getTotal() {
            return this.total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsDTO implements Serializable {
            @SerializedName("createTime")
            private String createTime;
            /**
             * ordinary is null when its key is absent. Each entry carries its own transactionType,
             * and nothing requires it to equal the row's transactionType.
             */
            @SerializedName("ordinary")
            private List<OrdinaryDTO> ordinary;
            @SerializedName("transactionCategory")
            private int transactionCategory;
            @SerializedName("transactionType")
            private int transactionType;

            public String getCreateTime() {
                return this.createTime;
            }

            public List<OrdinaryDTO> getOrdinary() {
                return this.ordinary;
            }

            public int getTransactionCategory() {
                return this.transactionCategory;
            }

            public int getTransactionType() {
                return this.transactionType;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setOrdinary(List<OrdinaryDTO> ordinary) {
                this.ordinary = ordinary;
            }

            public void setTransactionCategory(int transactionCategory) {
                this.transactionCategory = transactionCategory;
            }

            public void setTransactionType(int transactionType) {
                this.transactionType = transactionType;
            }

            /**
             * Nested three levels deep; every level implements Serializable, so Java serialization
             * of the envelope reaches these entries.
             */
            public static class OrdinaryDTO implements Serializable {
                /**
                 * afterRate and beforeRate are doubles, so a parsed 0.6 is stored as the nearest
                 * binary value, and an exact == comparison with a computed 0.6 may fail.
                 */
                @SerializedName("afterRate")
                private double afterRate;
                @SerializedName("beforeRate")
                private double beforeRate;
                @SerializedName("transactionType")
                private int transactionType;

                public double getAfterRate() {
                    return this.afterRate;
                }

                public double getBeforeRate() {
                    return this.beforeRate;
                }

                public int getTransactionType() {
                    return this.transactionType;
                }

                public void setAfterRate(double afterRate) {
                    this.afterRate = afterRate;
                }

                public void setBeforeRate(double beforeRate) {
                    this.beforeRate = beforeRate;
                }

                public void setTransactionType(int transactionType) {
                    this.transactionType = transactionType;
                }
            }
        }
    }
}
