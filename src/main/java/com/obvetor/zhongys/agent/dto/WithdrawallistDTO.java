/*
 * Holds one page of withdrawal records. It uses a code, message and data envelope, where data
 * holds a rows list and a total, and each row holds bank code, name, number and branch, two double
 * amounts, an extractCash string, an id and integer nature and status codes. No field has
 * @SerializedName, so Gson matches JSON keys to the Java field names as written unless the Gson
 * instance uses another naming policy, and renaming a field changes the key it reads. None of the
 * classes implement Serializable.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class WithdrawallistDTO {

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

        private List<RowsDTO> rows;
        /**
         * total is kept as sent and is not derived from rows, so it can differ from rows.size().
         */
        private int total;

        /**
         * Returns the stored list itself; an absent rows key leaves it null rather than an empty
         * list.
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

        public static class RowsDTO {

            /**
             * amountTotal and extractCashApplyAmount are doubles while extractCash is a String, so
             * the same JSON number 20 lands as 20.0 in the doubles and as "20" in extractCash.
             */
            private double amountTotal;
            private String bankCode;
            private String bankFiliale;
            private String bankName;
            private String bankNo;
            private String extractCash;
            private double extractCashApplyAmount;
            private String id;
            private int nature;
            /**
             * nature and status read 0 when their keys are missing, so 0 cannot be told apart from
             * an absent value.
             */
            private int status;

            public double getAmountTotal() {
                return amountTotal;
            }

            public String getBankCode() {
                return bankCode;
            }

            public String getBankFiliale() {
                return bankFiliale;
            }

            public String getBankName() {
                return bankName;
            }

            public String getBankNo() {
                return bankNo;
            }

            public String getExtractCash() {
                return extractCash;
            }

            public double getExtractCashApplyAmount() {
                return extractCashApplyAmount;
            }

            public String getId() {
                return id;
            }

            public int getNature() {
                return nature;
            }

            public int getStatus() {
                return status;
            }

            public void setAmountTotal(double amountTotal) {
                this.amountTotal = amountTotal;
            }

            public void setBankCode(String bankCode) {
                this.bankCode = bankCode;
            }

            public void setBankFiliale(String bankFiliale) {
                this.bankFiliale = bankFiliale;
            }

            public void setBankName(String bankName) {
                this.bankName = bankName;
            }

            public void setBankNo(String bankNo) {
                this.bankNo = bankNo;
            }

            public void setExtractCash(String extractCash) {
                this.extractCash = extractCash;
            }

            public void setExtractCashApplyAmount(double extractCashApplyAmount) {
                this.extractCashApplyAmount = extractCashApplyAmount;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setNature(int nature) {
                this.nature = nature;
            }

            public void setStatus(int status) {
                this.status = status;
            }
        }
    }
}
