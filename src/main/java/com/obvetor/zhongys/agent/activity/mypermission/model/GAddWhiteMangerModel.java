/*
 * Response envelope for the whitelist picker. It holds a code and message, then a DataDTO page
 * whose RowsDTO entries describe merchants by dmCode, name, phone and creation time. The types
 * only hold values and do no checking.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the merchants that can be added to the whitelist.
 */
public class GAddWhiteMangerModel implements Serializable {
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so check it before reading total or rows.
     */
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    /**
     * The page: total count and rows.
     */
    public static class DataDTO implements Serializable {
        /**
         * total and rows.size() are independent, and nothing here ties them together.
         */
        private int total;
        /**
         * May be null, so check it before iterating.
         */
        private List<RowsDTO> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        /**
         * One merchant; dmCode is its merchant id.
         */
        public static class RowsDTO implements Serializable {
            private String dmCode;
            private String businessName;
            /**
             * The phone is a string, so its formatting is kept as received.
             */
            private String businessPhone;
            /**
             * The time stays as text, with no parsing or time zone handling here.
             */
            private String createTime;

            public String getDmCode() {
                return dmCode;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            public String getBusinessName() {
                return businessName;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public String getBusinessPhone() {
                return businessPhone;
            }

            public void setBusinessPhone(String businessPhone) {
                this.businessPhone = businessPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }
        }
    }
}
