/*
 * Maps, with fastjson, a reply in the same code, message and data envelope as GDefaultRate. Each
 * row is one record that ties an sn string and a product type to a template and to the five rates
 * set for it, along with createTime and createBy. Parsing goes through the setters, matched by the
 * @JSONField key names, and callers read the values back through the getters; nothing is computed
 * or checked along the way.
 */
package com.obvetor.zhongys.agent.activity.defaultrate.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * 修改默认交易费率返回记录
 */
public class GDefaultRateRecord {
    /**
     * code : 0
     * data : {"rows":[],"total":0}
     * message : string
     */

    @JSONField(name="code")
    private int code;
    /**
     * Left null when the reply has no data key, and rows inside it is null when that key is
     * absent, so both need a null check before iterating.
     */
    @JSONField(name="data")
    private DataDTO data;
    @JSONField(name="message")
    private String message;
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(DataDTO data) {
        this.data = data;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        /**
         * rows : []
         * total : 0
         */

        @JSONField(name="rows")
        private List<RowsDTO> rows;
        /**
         * total comes from its own key and is not derived from rows, so the two can differ, for
         * example a total of 40 with ten rows.
         */
        @JSONField(name="total")
        private int total;
        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }
        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * Each rate kind holds a single double here, named accountRate, creditCardRate,
         * debitCardRate, scanFollowRate and scanAboveRate. These names differ from the min/max and
         * default fields of GDefaultRate, so code that compares a record with a template has to
         * pair the fields by hand.
         */
        public static class RowsDTO {
            @JSONField(name="id")
            private int id;
            @JSONField(name="sn")
            private String sn;
            /**
             * productType and productTypeName are stored side by side exactly as sent; nothing
             * here derives one from the other or checks that they agree.
             */
            @JSONField(name="productType")
            private int productType;
            @JSONField(name="productTypeName")
            private String productTypeName;
            @JSONField(name="templateId")
            private int templateId;
            @JSONField(name="templateName")
            private String templateName;
            /**
             * A rate key missing from the reply leaves its field at 0.0, which reads the same as a
             * rate of zero.
             */
            @JSONField(name="accountRate")
            private double accountRate;
            @JSONField(name="creditCardRate")
            private double creditCardRate;
            @JSONField(name="debitCardRate")
            private double debitCardRate;
            @JSONField(name="scanFollowRate")
            private double scanFollowRate;
            @JSONField(name="scanAboveRate")
            private double scanAboveRate;
            /**
             * createTime is kept as the raw string, not parsed into a date, so any date comparison
             * has to parse it first.
             */
            @JSONField(name="createTime")
            private String createTime;
            @JSONField(name="createBy")
            private String createBy;
            /**
             * Setters store their argument unchanged; fastjson calls them during parsing, one per
             * key present in the row.
             */
            public void setId(int id) {
                this.id = id;
            }
            public void setSn(String sn) {
                this.sn = sn;
            }
            public void setProductType(int productType) {
                this.productType = productType;
            }
            public void setProductTypeName(String productTypeName) {
                this.productTypeName = productTypeName;
            }
            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }
            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }
            public void setAccountRate(double accountRate) {
                this.accountRate = accountRate;
            }
            public void setCreditCardRate(double creditCardRate) {
                this.creditCardRate = creditCardRate;
            }
            public void setDebitCardRate(double debitCardRate) {
                this.debitCardRate = debitCardRate;
            }
            public void setScanFollowRate(double scanFollowRate) {
                this.scanFollowRate = scanFollowRate;
            }
            public void setScanAboveRate(double scanAboveRate) {
                this.scanAboveRate = scanAboveRate;
            }
            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            /**
             * Getters return the stored values as they are; fastjson also uses them, under the
             * same keys, if a record is written back to JSON.
             */
            public int getId() {
                return id;
            }

            public String getSn() {
                return sn;
            }

            public int getProductType() {
                return productType;
            }

            public String getProductTypeName() {
                return productTypeName;
            }

            public int getTemplateId() {
                return templateId;
            }

            public String getTemplateName() {
                return templateName;
            }

            public double getAccountRate() {
                return accountRate;
            }

            public double getCreditCardRate() {
                return creditCardRate;
            }

            public double getDebitCardRate() {
                return debitCardRate;
            }

            public double getScanFollowRate() {
                return scanFollowRate;
            }

            public double getScanAboveRate() {
                return scanAboveRate;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getCreateBy() {
                return createBy;
            }
        }
    }
}
