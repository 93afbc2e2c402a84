/*
 * Holds a list response as a numeric code, a message and a data block with a total and a list of
 * rows. Each row carries creditStatus, flowRealProfit, machineType, merchant, template,
 * serial-number and time fields. The @SerializedName keys bind each JSON key to its field. All
 * three classes implement Serializable, so a parsed response, rows included, can go through Java
 * serialization as one object graph.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class GDataFlowbackModel implements Serializable {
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

    /**
     * total is kept apart from rows and nothing here ties it to rows.size(), so a total of 57 can
     * arrive beside a list of 10 rows.
     */
    public static class DataDTO implements Serializable {
        @SerializedName("total")
        private int total;
        @SerializedName("rows")
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * One row, with every value copied as received. No time string is parsed and no status
         * number is mapped to a meaning.
         */
        public static class RowsDTO implements Serializable {
            @SerializedName("creditStatus")
            private int creditStatus;
            @SerializedName("creditTime")
            private String creditTime;
            @SerializedName("flowRealProfit")
            private double flowRealProfit;
            @SerializedName("machineType")
            private int machineType;
            @SerializedName("merId")
            private String merId;
            @SerializedName("merName")
            private String merName;
            @SerializedName("proceedsTemplateName")
            private String proceedsTemplateName;
            @SerializedName("serialNo")
            private String serialNo;
            @SerializedName("snCode")
            private String snCode;
            @SerializedName("transTime")
            private String transTime;

            public int getCreditStatus() {
                return creditStatus;
            }

            public String getCreditTime() {
                return creditTime;
            }

            public double getFlowRealProfit() {
                return flowRealProfit;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getSnCode() {
                return snCode;
            }

            public String getTransTime() {
                return transTime;
            }

            public void setCreditStatus(int creditStatus) {
                this.creditStatus = creditStatus;
            }

            public void setCreditTime(String creditTime) {
                this.creditTime = creditTime;
            }

            public void setFlowRealProfit(double flowRealProfit) {
                this.flowRealProfit = flowRealProfit;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }
        }
    }
}
