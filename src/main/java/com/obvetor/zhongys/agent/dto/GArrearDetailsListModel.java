/*
 * Holds one page of arrears records: total counts all records and rows holds this page, each with
 * its debt source as a code and as text, remarks, machine serial, amount, creation time and
 * status. Gson fills each field from the JSON key in its @SerializedName, and a key absent from
 * the payload leaves the field at its Java default: 0 for numbers and null for objects. Every
 * level also has setters, so the object can be built by hand as well as parsed.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Arrears records, one page. */
public class GArrearDetailsListModel {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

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

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        @SerializedName("total")
        private int total;
        @SerializedName("rows")
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public static class RowsDTO {
            @SerializedName("debtSources")
            private int debtSources;
            /**
             * debtSourcesTxt arrives as its own field beside the debtSources code; nothing here
             * keeps the two consistent.
             */
            @SerializedName("debtSourcesTxt")
            private String debtSourcesTxt;
            @SerializedName("remarks")
            private String remarks;
            @SerializedName("sn")
            private String sn;
            /**
             * A double holds the decimal amount only approximately: adding 0.1 and 0.2 gives
             * 0.30000000000000004, so sums of rows need rounding before they are shown.
             */
            @SerializedName("debtAmount")
            private double debtAmount;
            @SerializedName("createTime")
            private String createTime;
            /**
             * An absent debtStatus reads 0, the same as a real status 0.
             */
            @SerializedName("debtStatus")
            private int debtStatus;

            public int getDebtSources() {
                return debtSources;
            }

            public void setDebtSources(int debtSources) {
                this.debtSources = debtSources;
            }

            public String getDebtSourcesTxt() {
                return debtSourcesTxt;
            }

            public void setDebtSourcesTxt(String debtSourcesTxt) {
                this.debtSourcesTxt = debtSourcesTxt;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public double getDebtAmount() {
                return debtAmount;
            }

            public void setDebtAmount(double debtAmount) {
                this.debtAmount = debtAmount;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public int getDebtStatus() {
                return debtStatus;
            }

            public void setDebtStatus(int debtStatus) {
                this.debtStatus = debtStatus;
            }
        }
    }
}
