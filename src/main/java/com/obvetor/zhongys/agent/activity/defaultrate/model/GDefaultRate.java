/*
 * Maps the JSON reply of a rate-template query onto plain Java objects with fastjson. The outer
 * object holds a status code, a message and a data block; the data block holds a total and a list
 * of rows; each row carries a template's name and id, min and max bounds for five rate kinds, five
 * default rates and snNum. fastjson fills each field through its setter, matched by the @JSONField
 * key, and callers read the values back through the getters. All three levels implement
 * Serializable, so a parsed reply can be passed on whole through Java serialization.
 */
package com.obvetor.zhongys.agent.activity.defaultrate.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

/**
 * A key missing from the JSON leaves its field at the Java default, so code reads as 0 and data
 * and message read as null; check getData() for null before walking into the rows.
 */
public class GDefaultRate   implements Serializable {
    /**
     * code : 0
     * data : {"rows":[],"total":0}
     * message : string
     */

    @JSONField(name="code")
    private int code;
    /**
     * DataDTO and RowsDTO share their simple names with the nested classes of
     * GDefaultRateChooseModel and GDefaultRateRecord, so refer to this shape through the outer
     * class, as GDefaultRate.DataDTO.RowsDTO, or an import may pick the wrong one.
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

    /**
     * For Java serialization to succeed, the List held in rows must itself be a serializable
     * implementation; RowsDTO implements Serializable for the same reason.
     */
    public static class DataDTO implements Serializable {
        /**
         * rows : []
         * total : 0
         */

        @JSONField(name="rows")
        private List<RowsDTO> rows;
        /**
         * total is stored as sent and is not compared with rows.size(): a reply with "total":25
         * and three rows gives getTotal() 25 and a list of three.
         */
        @JSONField(name="total")
        private int total;
        /**
         * The list is kept by reference, so later changes the caller makes to it show through
         * getRows().
         */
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
         * One template row. The doubles are set straight from the JSON numbers with no rounding or
         * scaling, so "accountMinRate":0.55 reads back as the double nearest 0.55, while an
         * omitted key reads back as 0.0 and cannot be told apart from a real zero.
         */
        public static class RowsDTO implements Serializable {


            /**
             * templateName : string
             * templateId : 0
             * accountMaxRate : 0
             * accountMinRate : 0
             * scanAboveMaxRate : 0
             * scanAboveMinRate : 0
             * scanFollowMaxRate : 0
             * scanFollowMinRate : 0
             * debitMaxRate : 0
             * debitMinRate : 0
             * creditMaxRate : 0
             * creditMinRate : 0
             * snNum : 0
             * defaultDebitRate : 0
             * defaultCreditRate : 0
             * defaultAccountRate : 0
             * defaultScanAboveRate : 0
             * defaultScanFollowRate : 0
             */

            @JSONField(name="templateName")
            private String templateName;
            @JSONField(name="templateId")
            private int templateId;
            /**
             * Min and max come in pairs for the account, scan-above, scan-follow, debit and credit
             * kinds; nothing here keeps a min at or below its max, or a default rate inside its
             * pair, so any range check falls to the caller.
             */
            @JSONField(name="accountMaxRate")
            private double accountMaxRate;
            @JSONField(name="accountMinRate")
            private double accountMinRate;
            @JSONField(name="scanAboveMaxRate")
            private double scanAboveMaxRate;
            @JSONField(name="scanAboveMinRate")
            private double scanAboveMinRate;
            @JSONField(name="scanFollowMaxRate")
            private double scanFollowMaxRate;
            @JSONField(name="scanFollowMinRate")
            private double scanFollowMinRate;
            @JSONField(name="debitMaxRate")
            private double debitMaxRate;
            @JSONField(name="debitMinRate")
            private double debitMinRate;
            @JSONField(name="creditMaxRate")
            private double creditMaxRate;
            @JSONField(name="creditMinRate")
            private double creditMinRate;
            @JSONField(name="snNum")
            private int snNum;
            /**
             * The five default rates are declared in a different order from the five pairs above;
             * the JSON key, not the position, decides which field a value lands in.
             */
            @JSONField(name="defaultDebitRate")
            private double defaultDebitRate;
            @JSONField(name="defaultCreditRate")
            private double defaultCreditRate;
            @JSONField(name="defaultAccountRate")
            private double defaultAccountRate;
            @JSONField(name="defaultScanAboveRate")
            private double defaultScanAboveRate;
            @JSONField(name="defaultScanFollowRate")
            private double defaultScanFollowRate;
            /**
             * Each setter stores its argument as given, with no check; fastjson calls them while
             * parsing, and code that builds a row by hand must call them itself, as there is no
             * constructor that fills the fields.
             */
            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }
            public void setTemplateId(int templateId) {
                this.templateId = templateId;
            }
            public void setAccountMaxRate(double accountMaxRate) {
                this.accountMaxRate = accountMaxRate;
            }
            public void setAccountMinRate(double accountMinRate) {
                this.accountMinRate = accountMinRate;
            }
            public void setScanAboveMaxRate(double scanAboveMaxRate) {
                this.scanAboveMaxRate = scanAboveMaxRate;
            }
            public void setScanAboveMinRate(double scanAboveMinRate) {
                this.scanAboveMinRate = scanAboveMinRate;
            }
            public void setScanFollowMaxRate(double scanFollowMaxRate) {
                this.scanFollowMaxRate = scanFollowMaxRate;
            }
            public void setScanFollowMinRate(double scanFollowMinRate) {
                this.scanFollowMinRate = scanFollowMinRate;
            }
            public void setDebitMaxRate(double debitMaxRate) {
                this.debitMaxRate = debitMaxRate;
            }
            public void setDebitMinRate(double debitMinRate) {
                this.debitMinRate = debitMinRate;
            }
            public void setCreditMaxRate(double creditMaxRate) {
                this.creditMaxRate = creditMaxRate;
            }
            public void setCreditMinRate(double creditMinRate) {
                this.creditMinRate = creditMinRate;
            }
            public void setSnNum(int snNum) {
                this.snNum = snNum;
            }
            public void setDefaultDebitRate(double defaultDebitRate) {
                this.defaultDebitRate = defaultDebitRate;
            }
            public void setDefaultCreditRate(double defaultCreditRate) {
                this.defaultCreditRate = defaultCreditRate;
            }
            public void setDefaultAccountRate(double defaultAccountRate) {
                this.defaultAccountRate = defaultAccountRate;
            }
            public void setDefaultScanAboveRate(double defaultScanAboveRate) {
                this.defaultScanAboveRate = defaultScanAboveRate;
            }
            public void setDefaultScanFollowRate(double defaultScanFollowRate) {
                this.defaultScanFollowRate = defaultScanFollowRate;
            }

            /**
             * Getters return the stored values unchanged; fastjson also reads them when a row is
             * written back to JSON, under the same key names.
             */
            public String getTemplateName() {
                return templateName;
            }

            public int getTemplateId() {
                return templateId;
            }

            public double getAccountMaxRate() {
                return accountMaxRate;
            }

            public double getAccountMinRate() {
                return accountMinRate;
            }

            public double getScanAboveMaxRate() {
                return scanAboveMaxRate;
            }

            public double getScanAboveMinRate() {
                return scanAboveMinRate;
            }

            public double getScanFollowMaxRate() {
                return scanFollowMaxRate;
            }

            public double getScanFollowMinRate() {
                return scanFollowMinRate;
            }

            public double getDebitMaxRate() {
                return debitMaxRate;
            }

            public double getDebitMinRate() {
                return debitMinRate;
            }

            public double getCreditMaxRate() {
                return creditMaxRate;
            }

            public double getCreditMinRate() {
                return creditMinRate;
            }

            public int getSnNum() {
                return snNum;
            }

            public double getDefaultDebitRate() {
                return defaultDebitRate;
            }

            public double getDefaultCreditRate() {
                return defaultCreditRate;
            }

            public double getDefaultAccountRate() {
                return defaultAccountRate;
            }

            public double getDefaultScanAboveRate() {
                return defaultScanAboveRate;
            }

            public double getDefaultScanFollowRate() {
                return defaultScanFollowRate;
            }
        }
    }
}
