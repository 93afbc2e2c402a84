/*
 * Holds a paged list of copartner rows inside a response envelope of code, data and message. The
 * outer class carries the status code and message. DataDTO pairs the rows with a total count, and
 * each RowsDTO is one flat entry with copartner fields, display fields and a count. All three
 * classes are plain mutable holders: they have no validation, no constructors beyond the default
 * one and no logic in their accessors.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class LowerDTO {

    /**
     * The code is a primitive int, so it reads 0 until it is set and can never be null.
     */
    private int code;
    /**
     * This is null until set, so callers must check it before reading rows or total.
     */
    private DataDTO data;
    private String message;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataDTO {

        /**
         * This stays null until setRows is called. Nothing here replaces it with an empty list, so
         * iterate only after a null check.
         */
        private List<RowsDTO> rows;
        /**
         * The total is stored separately from rows. Nothing in this class keeps it equal to
         * rows.size(), so it can differ from the number of rows actually held.
         */
        private int total;

        public List<RowsDTO> getRows() {
            return rows;
        }

        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * One row of the list. Its String fields stay null when they are not set, and num starts
         * at 0.
         */
        public static class RowsDTO {

            private String copartnerCode;
            private String copartnerId;
            private String copartnerName;
            private String copartnerPhone;
            private String headIcon;
            private String nickname;
            /**
             * As an int, num cannot tell "not set" apart from a real 0.
             */
            private int num;

            public String getCopartnerCode() {
                return copartnerCode;
            }

            public void setCopartnerCode(String copartnerCode) {
                this.copartnerCode = copartnerCode;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public String getCopartnerPhone() {
                return copartnerPhone;
            }

            public void setCopartnerPhone(String copartnerPhone) {
                this.copartnerPhone = copartnerPhone;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public int getNum() {
                return num;
            }

            public void setNum(int num) {
                this.num = num;
            }
        }
    }
}
