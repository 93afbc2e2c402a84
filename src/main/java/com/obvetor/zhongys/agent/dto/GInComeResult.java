/*
 * Binds code, data and message to fields through fastjson @JSONField names that match the Java
 * field names. The nested DataDTO holds merchant and terminal strings. Several of its getters
 * replace null with a placeholder, so callers get a non-null String from them. Setters store
 * whatever they are passed, including null, so the placeholder appears only when a value is read.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

public class GInComeResult {
    /**
     * The annotation fixes the JSON key to code, independent of the field or accessor names.
     */
    @JSONField(name = "code")
    private int code;
    /**
     * Null until set; getData does not create an empty DataDTO.
     */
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

    /**
     * Static nested, so it can be created without an outer GInComeResult instance.
     */
    public static class DataDTO {
        @JSONField(name = "businessAddress")
        private String businessAddress;
        @JSONField(name = "cupsMerchId")
        private String cupsMerchId;
        @JSONField(name = "cupsMerchantName")
        private String cupsMerchantName;
        @JSONField(name = "cupsTermId")
        private String cupsTermId;
        @JSONField(name = "merchRptStatus")
        private String merchRptStatus;
        @JSONField(name = "merchantId")
        private String merchantId;
        @JSONField(name = "rptResultMsg")
        private String rptResultMsg;
        @JSONField(name = "terminalId")
        private String terminalId;

        public String getBusinessAddress() {
            // A null address reads as "-", so this getter never returns null; an empty string is
            // returned as it is, not replaced.
            return businessAddress == null ? "-" : businessAddress;
        }

        public String getCupsMerchId() {
            // Has no null fallback, unlike the name and address getters, so this can return null.
            return cupsMerchId;
        }

        public String getCupsMerchantName() {
            return cupsMerchantName == null ? "-" : cupsMerchantName;
        }

        public String getCupsTermId() {
            return cupsTermId;
        }

        public String getMerchRptStatus() {
            // Falls back to an empty string rather than "-", so callers testing for the
            // placeholder must treat this field differently.
            return merchRptStatus == null ? "" : merchRptStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getRptResultMsg() {
            // Uses the same "-" fallback as the address and name getters.
            return rptResultMsg == null ? "-" : rptResultMsg;
        }

        public String getTerminalId() {
            // Has no fallback, so a missing terminal id comes back as null.
            return terminalId;
        }

        public void setBusinessAddress(String businessAddress) {
            // Setters keep null as given; the placeholder exists only in the getters, so the
            // stored field stays null.
            this.businessAddress = businessAddress;
        }

        public void setCupsMerchId(String cupsMerchId) {
            this.cupsMerchId = cupsMerchId;
        }

        public void setCupsMerchantName(String cupsMerchantName) {
            this.cupsMerchantName = cupsMerchantName;
        }

        public void setCupsTermId(String cupsTermId) {
            this.cupsTermId = cupsTermId;
        }

        public void setMerchRptStatus(String merchRptStatus) {
            this.merchRptStatus = merchRptStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setRptResultMsg(String rptResultMsg) {
            this.rptResultMsg = rptResultMsg;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }
    }
}
