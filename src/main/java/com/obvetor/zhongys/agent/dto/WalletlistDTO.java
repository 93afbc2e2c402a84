/*
 * Holds one page of wallet change records from a JSON response. The code, message and data
 * envelope wraps data with a rows list and a total count, and each row records a serial string, an
 * amount, a time, integer change and funds types, an id and remarks. Gson fills every field from
 * its @SerializedName key. All three classes implement Serializable, so a parsed page can go
 * through Java serialization as long as its rows list is serializable.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class WalletlistDTO implements Serializable{

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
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

    public static class DataDTO implements Serializable{

        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * total is taken as sent and is not tied to rows.size(); the two can differ, say 45
         * against 10, and nothing here reconciles them.
         */
        @SerializedName("total")
        private int total;

        /**
         * Returns the stored list itself, so edits by the caller change this page; an absent key
         * leaves it null rather than empty.
         */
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

        public static class RowsDTO implements Serializable {

            @SerializedName("capitalSn")
            private String capitalSn;
            /**
             * Read as a double, so an integer JSON value such as 5 becomes 5.0 and a missing key
             * gives 0.0.
             */
            @SerializedName("changeAmount")
            private double changeAmount;
            /**
             * The change time stays the raw JSON string with no date parsing.
             */
            @SerializedName("changeTime")
            private String changeTime;
            @SerializedName("changeType")
            private int changeType;
            @SerializedName("fundsType")
            private int fundsType;
            @SerializedName("id")
            private String id;
            @SerializedName("remarks")
            private String remarks;

            public String getCapitalSn() {
                return capitalSn;
            }

            public double getChangeAmount() {
                return changeAmount;
            }

            public String getChangeTime() {
                return changeTime;
            }

            public int getChangeType() {
                return changeType;
            }

            public int getFundsType() {
                return fundsType;
            }

            public String getId() {
                return id;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setCapitalSn(String capitalSn) {
                this.capitalSn = capitalSn;
            }

            public void setChangeAmount(double changeAmount) {
                this.changeAmount = changeAmount;
            }

            public void setChangeTime(String changeTime) {
                this.changeTime = changeTime;
            }

            public void setChangeType(int changeType) {
                this.changeType = changeType;
            }

            public void setFundsType(int fundsType) {
                this.fundsType = fundsType;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }
        }
    }
}
