/*
 * Holds a paged list response: code and message at the top level, and in data a total count plus a
 * rows list of money-movement records. The fields carry no annotations, so a reflective JSON
 * mapper with default naming matches keys to these field names exactly, for example
 * beforeTaxAmount. Amounts and times stay as strings, and the class does no arithmetic or parsing.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class TaxPointsubsidyDTO {

    private int code;
    /**
     * Null when the response has no data object.
     */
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

    /**
     * total is a separate int; nothing here ties it to rows.size(), so a page can hold fewer rows
     * than total.
     */
    public static class DataDTO {

        private int total;
        /**
         * Null when absent; callers check it before iterating.
         */
        private List <RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public List <RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List <RowsDTO> rows) {
            this.rows = rows;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public static class RowsDTO {

            /**
             * amount and beforeTaxAmount are both kept as text; no subtraction or comparison
             * between them happens here.
             */
            private String amount;
            private String beforeTaxAmount;
            private String copartnerId;
            private String copartnerName;
            private String id;
            private String orderId;
            private String serialNo;
            private String subsidyCost;
            /**
             * Raw int switch; its values are not interpreted in this class.
             */
            private int taxSwitch;
            /**
             * Count as an int, 0 when missing.
             */
            private int transNum;
            /**
             * Time kept as the received string, not parsed.
             */
            private String transTime;
            private int transType;//转账类型（1=入账，2=转出)

            public String getAmount() {
                return amount;
            }

            public String getBeforeTaxAmount() {
                return beforeTaxAmount;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getId() {
                return id;
            }

            public String getOrderId() {
                return orderId;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getSubsidyCost() {
                return subsidyCost;
            }

            public int getTaxSwitch() {
                return taxSwitch;
            }

            public int getTransNum() {
                return transNum;
            }

            public String getTransTime() {
                return transTime;
            }

            /**
             * Returns the raw int; values other than those noted on the field pass through
             * unchecked.
             */
            public int getTransType() {
                return transType;
            }

            public void setAmount(String amount) {
                this.amount = amount;
            }

            public void setBeforeTaxAmount(String beforeTaxAmount) {
                this.beforeTaxAmount = beforeTaxAmount;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setOrderId(String orderId) {
                this.orderId = orderId;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public void setSubsidyCost(String subsidyCost) {
                this.subsidyCost = subsidyCost;
            }

            public void setTaxSwitch(int taxSwitch) {
                this.taxSwitch = taxSwitch;
            }

            public void setTransNum(int transNum) {
                this.transNum = transNum;
            }

            public void setTransTime(String transTime) {
                this.transTime = transTime;
            }

            public void setTransType(int transType) {
                this.transType = transType;
            }
        }
    }
}
