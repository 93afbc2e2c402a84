/*
 * Holds a list response of merchant records carrying cost and audit fields: code and message at
 * the top, and a data block with a total and a list of rows. Gson fills each field from its
 * @SerializedName key. None of the three classes implements Serializable. Within a row, three
 * apply-cost values are doubles while agentCost and extractionFee stay strings, so numeric and
 * textual costs sit side by side.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ModifymerchantsDTO {

    /**
     * Primitive int, so an absent "code" key reads 0.
     */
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

    public static class DataDTO {

        /**
         * Null when the JSON has no "rows" key, since Gson only creates the list when the key is
         * present.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;
        @SerializedName("total")
        private int total;

        /**
         * Hands back the stored list, so callers that modify it change this DTO as well.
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

        /**
         * Money-like values use mixed types. creditCardApplyCost, debitCardApplyCost and
         * debitCardUpperLimitApplyCost are double, while agentCost and extractionFee are String.
         * Code that combines them must parse the strings first, and Double.parseDouble on a blank
         * or non-numeric string throws NumberFormatException.
         */
        public static class RowsDTO {

            @SerializedName("agentCost")
            private String agentCost;
            @SerializedName("auditTime")
            private String auditTime;
            @SerializedName("auditUserId")
            private String auditUserId;
            /**
             * Copartner code, id and name are three independent strings, and nothing here keeps
             * them consistent. The same holds for directCode and directName, and for merId and
             * merName.
             */
            @SerializedName("copartnerCode")
            private String copartnerCode;
            @SerializedName("copartnerId")
            private String copartnerId;
            @SerializedName("copartnerName")
            private String copartnerName;
            @SerializedName("createTime")
            private String createTime;
            /**
             * Primitive double: an absent key reads 0.0, the same as a sent zero. A JSON value
             * such as 0.1 is held as the nearest binary fraction, so adding 0.1 and 0.2 prints
             * 0.30000000000000004; the same applies to the other two apply costs.
             */
            @SerializedName("creditCardApplyCost")
            private double creditCardApplyCost;
            @SerializedName("debitCardApplyCost")
            private double debitCardApplyCost;
            @SerializedName("debitCardUpperLimitApplyCost")
            private double debitCardUpperLimitApplyCost;
            @SerializedName("directCode")
            private String directCode;
            @SerializedName("directName")
            private String directName;
            @SerializedName("extractionFee")
            private String extractionFee;
            @SerializedName("id")
            private String id;
            @SerializedName("machineType")
            private String machineType;
            @SerializedName("merId")
            private String merId;
            @SerializedName("merName")
            private String merName;
            @SerializedName("remark")
            private String remark;
            /**
             * Text here, unlike the int status fields in other responses of this package. Compare
             * it with equals, because == on two equal strings built separately can be false.
             */
            @SerializedName("status")
            private String status;

            public String getAgentCost() {
                return agentCost;
            }

            public String getAuditTime() {
                return auditTime;
            }

            public String getAuditUserId() {
                return auditUserId;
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

            public String getCreateTime() {
                return createTime;
            }

            public double getCreditCardApplyCost() {
                return creditCardApplyCost;
            }

            public double getDebitCardApplyCost() {
                return debitCardApplyCost;
            }

            public double getDebitCardUpperLimitApplyCost() {
                return debitCardUpperLimitApplyCost;
            }

            public String getDirectCode() {
                return directCode;
            }

            public String getDirectName() {
                return directName;
            }

            public String getExtractionFee() {
                return extractionFee;
            }

            public String getId() {
                return id;
            }

            public String getMachineType() {
                return machineType;
            }

            public String getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getRemark() {
                return remark;
            }

            public String getStatus() {
                return status;
            }

            public void setAgentCost(String agentCost) {
                this.agentCost = agentCost;
            }

            public void setAuditTime(String auditTime) {
                this.auditTime = auditTime;
            }

            public void setAuditUserId(String auditUserId) {
                this.auditUserId = auditUserId;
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

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setCreditCardApplyCost(double creditCardApplyCost) {
                this.creditCardApplyCost = creditCardApplyCost;
            }

            public void setDebitCardApplyCost(double debitCardApplyCost) {
                this.debitCardApplyCost = debitCardApplyCost;
            }

            public void setDebitCardUpperLimitApplyCost(double debitCardUpperLimitApplyCost) {
                this.debitCardUpperLimitApplyCost = debitCardUpperLimitApplyCost;
            }

            public void setDirectCode(String directCode) {
                this.directCode = directCode;
            }

            public void setDirectName(String directName) {
                this.directName = directName;
            }

            public void setExtractionFee(String extractionFee) {
                this.extractionFee = extractionFee;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setMachineType(String machineType) {
                this.machineType = machineType;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setRemark(String remark) {
                this.remark = remark;
            }

            public void setStatus(String status) {
                this.status = status;
            }
        }
    }
}
