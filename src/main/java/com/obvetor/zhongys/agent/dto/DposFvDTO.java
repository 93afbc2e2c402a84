/*
 * Models a paged response of rate template rows: code and message at the top, DataDTO with rows
 * and total, and one RowsDTO per template. Each row holds a merchant count, a template id and
 * name, a product type, and a set of rates kept as strings. All three classes implement
 * Serializable, so a whole response can pass through Java object serialization as one graph.
 * Values are only stored and returned; nothing is parsed or checked.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable reaches the whole tree only because DataDTO and RowsDTO implement it too; a field
 * of a non-serializable type anywhere in the tree would make writeObject throw
 * NotSerializableException.
 */
public class DposFvDTO implements Serializable {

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

    public static class DataDTO implements Serializable {

        /**
         * The List itself must be a serializable implementation, such as ArrayList, for the
         * response to serialize; a null list is fine.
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

        /**
         * One template. Rates are String, so they keep the received text, e.g. "0.60" stays "0.60"
         * instead of becoming 0.6; parse with BigDecimal or Double before any math.
         */
        public static class RowsDTO implements Serializable {

            /**
             * int, so a missing merchant count reads 0.
             */
            private int merNum;
            private String ordinaryAccount;
            private String ordinaryCredit;
            private String ordinaryDebit;
            private String productType;
            private String scanAboveRate;
            private String scanFollowRate;
            /**
             * templateId is int while templateName is text; an unset id reads 0.
             */
            private int templateId;
            private String templateName;
            /**
             * Each rate getter below returns the stored text or null; no default is filled in.
             */
            private String unionpayRate;
            private String weChatRate;
            private String yunRate;
            private String zfbRate;

            public int getMerNum() {
                return merNum;
            }

            public String getOrdinaryAccount() {
                return ordinaryAccount;
            }

            public String getOrdinaryCredit() {
                return ordinaryCredit;
            }

            public String getOrdinaryDebit() {
                return ordinaryDebit;
            }

            public String getProductType() {
                return productType;
            }

            public String getScanAboveRate() {
                return scanAboveRate;
            }

            public String getScanFollowRate() {
                return scanFollowRate;
            }

            public int getTemplateId() {
                return templateId;
            }

            public String getTemplateName() {
                return templateName;
            }

            public String getUnionpayRate() {
                return unionpayRate;
            }

            public String getWeChatRate() {
                return weChatRate;
            }

            public String getYunRate() {
                return yunRate;
            }

            public String getZfbRate() {
                return zfbRate;
            }

            /**
             * Takes a plain int; no check rejects negative counts.
             */
            public void setMerNum(int merNum) {
                this.merNum = merNum;
            }

            public void setOrdinaryAccount(String ordinaryAccount) {
                this.ordinaryAccount = ordinaryAccount;
            }

            public void setOrdinaryCredit(String ordinaryCredit) {
                this.ordinaryCredit = ordinaryCredit;
            }

            public void setOrdinaryDebit(String ordinaryDebit) {
                this.ordinaryDebit = ordinaryDebit;
            }

            public void setProductType(String productType) {
                this.productType = productType;
            }

            public void setScanAboveRate(String scanAboveRate) {
                this.scanAboveRate = scanAboveRate;
            }

            public void setScanFollowRate(String scanFollowRate) {
                this.scanFollowRate = scanFollowRate;
            }

            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public void setUnionpayRate(String unionpayRate) {
                this.unionpayRate = unionpayRate;
            }

            public void setWeChatRate(String weChatRate) {
                this.weChatRate = weChatRate;
            }

            public void setYunRate(String yunRate) {
                this.yunRate = yunRate;
            }

            public void setZfbRate(String zfbRate) {
                this.zfbRate = zfbRate;
            }
        }
    }
}
