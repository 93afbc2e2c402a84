/*
 * Binds code, data and message to fields through fastjson @JSONField names. Its DataDTO has the
 * same merchant and terminal strings as GInComeResult's DataDTO, plus cupsReuseFlag, dmCode,
 * promptMsg, an int promptStatus and an int type. Unlike GInComeResult, every getter here returns
 * its field unchanged, so null strings reach the caller as null. The two DataDTO classes are
 * unrelated types, so values must be copied field by field to move from one to the other.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

public class GInComeStandardModel {
    /**
     * Each annotation sets the JSON key to the same text as the field name, so renaming a field in
     * Java leaves the key unchanged.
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
     * Static nested, so it can be created without an outer instance.
     */
    public static class DataDTO {
        @JSONField(name = "businessAddress")
        private String businessAddress;
        @JSONField(name = "cupsMerchId")
        private String cupsMerchId;
        @JSONField(name = "cupsMerchantName")
        private String cupsMerchantName;
        /**
         * Held as a String, not a boolean, so whatever text value is set is kept as it is.
         */
        @JSONField(name = "cupsReuseFlag")
        private String cupsReuseFlag;
        @JSONField(name = "cupsTermId")
        private String cupsTermId;
        @JSONField(name = "dmCode")
        private String dmCode;
        @JSONField(name = "merchRptStatus")
        private String merchRptStatus;
        @JSONField(name = "merchantId")
        private String merchantId;
        @JSONField(name = "promptMsg")
        private String promptMsg;
        /**
         * A primitive int, so an absent promptStatus reads 0, which cannot be told apart from an
         * explicit 0.
         */
        @JSONField(name = "promptStatus")
        private int promptStatus;
        @JSONField(name = "rptResultMsg")
        private String rptResultMsg;
        @JSONField(name = "terminalId")
        private String terminalId;
        /**
         * Also a primitive int, which defaults to 0 when never set.
         */
        @JSONField(name = "type")
        private int type;

        public String getBusinessAddress() {
            // Has no null-to-"-" fallback as in GInComeResult; null is returned as stored.
            return businessAddress;
        }

        public String getCupsMerchId() {
            return cupsMerchId;
        }

        public String getCupsMerchantName() {
            return cupsMerchantName;
        }

        public String getCupsReuseFlag() {
            return cupsReuseFlag;
        }

        public String getCupsTermId() {
            return cupsTermId;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getMerchRptStatus() {
            return merchRptStatus;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getPromptMsg() {
            return promptMsg;
        }

        public int getPromptStatus() {
            return promptStatus;
        }

        public String getRptResultMsg() {
            return rptResultMsg;
        }

        public String getTerminalId() {
            return terminalId;
        }

        public int getType() {
            return type;
        }

        /**
         * Setters assign without checks, so null strings and any int values are kept.
         */
        public void setBusinessAddress(String businessAddress) {
            this.businessAddress = businessAddress;
        }

        public void setCupsMerchId(String cupsMerchId) {
            this.cupsMerchId = cupsMerchId;
        }

        public void setCupsMerchantName(String cupsMerchantName) {
            this.cupsMerchantName = cupsMerchantName;
        }

        public void setCupsReuseFlag(String cupsReuseFlag) {
            this.cupsReuseFlag = cupsReuseFlag;
        }

        public void setCupsTermId(String cupsTermId) {
            this.cupsTermId = cupsTermId;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setMerchRptStatus(String merchRptStatus) {
            this.merchRptStatus = merchRptStatus;
        }

        public void setMerchantId(String merchantId) {
            this.merchantId = merchantId;
        }

        public void setPromptMsg(String promptMsg) {
            this.promptMsg = promptMsg;
        }

        public void setPromptStatus(int promptStatus) {
            this.promptStatus = promptStatus;
        }

        public void setRptResultMsg(String rptResultMsg) {
            this.rptResultMsg = rptResultMsg;
        }

        public void setTerminalId(String terminalId) {
            this.terminalId = terminalId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
