/*
 * Wraps a code and a message around a DataDTO that pairs a total count with a list of RowsDTO
 * entries. Each RowsDTO holds boundTime, businessName, createTime, dmCode and sn as Strings, plus
 * a double price. Accessors store and return fields unchanged, so total is not derived from
 * rows.size(); the two are set separately and nothing keeps them equal. Unlike the fee models,
 * none of these classes implements Serializable.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GFlowChargeDetailsModel {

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

        private int total;
        /**
         * Null until setRows is called; setRows keeps the caller's own list object, so later
         * changes to that list show through getRows.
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
         * Static nested, so rows can be created without a DataDTO instance.
         */
        public static class RowsDTO {

            /**
             * The time fields are plain Strings, and no date parsing or format check happens here.
             */
            private String boundTime;
            private String businessName;
            private String createTime;
            private String dmCode;
            /**
             * A primitive double, so a row whose price was never set reads 0.0.
             */
            private double price;
            private String sn;

            public String getBoundTime() {
                return boundTime;
            }

            public String getBusinessName() {
                return businessName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            public double getPrice() {
                return price;
            }

            public String getSn() {
                return sn;
            }

            public void setBoundTime(String boundTime) {
                this.boundTime = boundTime;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public void setPrice(double price) {
                this.price = price;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }
        }
    }
}
