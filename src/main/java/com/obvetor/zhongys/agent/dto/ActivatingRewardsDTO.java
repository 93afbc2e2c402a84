/*
 * Mutable bean tree for a paged list: code and message at the top, a total and rows under data,
 * and per row an id, a serial code, partner fields, an activation time and an amount. Fields carry
 * no SerializedName, so a Gson-style mapper matches keys to these exact names.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class ActivatingRewardsDTO {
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

    public static class DataDTO {
        /**
         * Null when the key is absent; total beside it is independent and is not checked against
         * the list size.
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

        public static class RowsDTO {
            /**
             * Time is a raw String; no format is parsed or enforced here.
             */
            private String activationTime;
            /**
             * Amount is a String, so totals across rows need parsing, for example "12.50" plus
             * "7.50" must become 20.00, not the concatenation "12.507.50".
             */
            private String amount;
            private String copartnerId;
            private String copartnerName;
            private String id;
            private String snCode;

            public String getActivationTime() {
                return activationTime;
            }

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

            public String getSnCode() {
                return snCode;
            }

            public void setActivationTime(String activationTime) {
                this.activationTime = activationTime;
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

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }
        }
    }
}
