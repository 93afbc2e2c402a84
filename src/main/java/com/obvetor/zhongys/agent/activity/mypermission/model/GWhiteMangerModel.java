/*
 * A serializable response envelope: an int status code, a message, and a data page that pairs a
 * total count with a list of rows, each row holding six text fields. The classes carry no logic;
 * every field starts at 0 or null and changes only through its setter, and the nested classes are
 * static so each can be built on its own.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the merchants on a rate rule's whitelist.
 */
public class GWhiteMangerModel implements Serializable {
    private int code;
    private String message;
    /**
     * Null until setData runs, so readers of getData must handle that case before reaching total
     * or rows.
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
         * Set independently of rows; nothing here derives it from rows.size() or checks the two
         * against each other.
         */
        private int total;
        /**
         * For the whole object to serialize, the List set here must itself be a serializable
         * implementation, because Java serialization writes the list along with its rows.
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
         * One whitelisted merchant.
         */
        public static class RowsDTO implements Serializable {
            private String ruleId;
            private String merId;
            private String merName;
            private String mobile;
            /**
             * Both time values stay as the text given to the setter; no parsing or format check
             * happens here.
             */
            private String registerTime;
            private String createTime;

            public String getRuleId() {
                return ruleId;
            }

            public void setRuleId(String ruleId) {
                this.ruleId = ruleId;
            }

            public String getMerId() {
                return merId;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public String getMerName() {
                return merName;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getRegisterTime() {
                return registerTime;
            }

            public void setRegisterTime(String registerTime) {
                this.registerTime = registerTime;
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
