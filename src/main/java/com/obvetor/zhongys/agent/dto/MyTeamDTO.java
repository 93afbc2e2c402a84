/*
 * Holds a team-list response: code and message at the top, and a data block with a total and rows,
 * each row describing one member with codes, names, a count and a transaction total. No field
 * carries @SerializedName, so a reflection-based mapper matches JSON keys to the Java field names
 * as written. None of the classes implements Serializable.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class MyTeamDTO {

    /**
     * Primitive int, so a response without "code" reads 0, indistinguishable from a sent 0.
     */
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
         * Null when the key is absent; getRows() returns this list itself, so changes through it
         * reach the DTO.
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

        public static class RowsDTO {

            private String copartnerCode;
            private String copartnerName;
            private String createTime;
            private String member;
            private String nickname;
            /**
             * Primitive int, so a row with no "snNum" key reads 0.
             */
            private int snNum;
            /**
             * Typed Object, so its class depends on the JSON value. Under Gson's default mapping a
             * number arrives as Double and a quoted number as String, so a caller must test with
             * instanceof before casting, formatting or summing it.
             */
            private Object totalTransactions;

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMember() {
                return member;
            }

            public String getNickname() {
                return nickname;
            }

            public int getSnNum() {
                return snNum;
            }

            public Object getTotalTransactions() {
                return totalTransactions;
            }

            public void setCopartnerCode(String copartnerCode) {
                this.copartnerCode = copartnerCode;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setMember(String member) {
                this.member = member;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setSnNum(int snNum) {
                this.snNum = snNum;
            }

            public void setTotalTransactions(Object totalTransactions) {
                this.totalTransactions = totalTransactions;
            }
        }
    }
}
