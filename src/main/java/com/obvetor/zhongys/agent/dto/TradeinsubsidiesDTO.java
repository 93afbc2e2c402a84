/*
 * Holds a paged list of transaction rows under a code and message envelope, with data carrying a
 * total and the rows. Unlike the sibling DTOs it has no @SerializedName annotations. A reflection
 * mapper such as Gson therefore binds each JSON key to the field with the identical Java name, and
 * renaming a field silently stops it from being filled. Amount-like values are strings, which
 * keeps the server's exact digits but leaves any arithmetic to callers.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class TradeinsubsidiesDTO {

    /**
     * code is a primitive, so a missing key gives 0, the same as an explicit 0.
     */
    private int code;
    private String message;
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {

        /**
         * total is kept as sent and is never checked against the size of rows.
         */
        private int total;
        /**
         * rows is null, not empty, when the key is absent.
         */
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
         * Static so a mapper can construct it without an enclosing DataDTO instance.
         */
        public static class RowsDTO {

            /**
             * amount, subsidyCost and transAmount stay as text, so "10.50" remains "10.50",
             * whereas parsing to double gives 10.5. BigDecimal parses them without the binary
             * rounding that Double.parseDouble brings.
             */
            private String amount;
            private String copartnerId;
            private String copartnerName;
            /**
             * id, orderId and serialNo are independent identifiers; no relation between them is
             * enforced here.
             */
            private String id;
            private String orderId;
            private String serialNo;
            private String subsidyCost;
            /**
             * taxSwitch, transNum and transType are ints, so missing values read as 0.
             */
            private int taxSwitch;
            private String transAmount;
            private int transNum;
            /**
             * transTime is the raw server string and is not parsed.
             */
            private String transTime;
            private int transType;

            public String getAmount() {
                return amount;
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

            public String getTransAmount() {
                return transAmount;
            }

            public int getTransNum() {
                return transNum;
            }

            public String getTransTime() {
                return transTime;
            }

            public int getTransType() {
                return transType;
            }

            public void setAmount(String amount) {
                this.amount = amount;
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

            public void setTransAmount(String transAmount) {
                this.transAmount = transAmount;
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
