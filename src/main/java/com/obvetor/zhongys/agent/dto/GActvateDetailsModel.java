/*
 * Describes a JSON reply as nested beans: an envelope with code, data and message, a data block
 * with a list of rows and a total, and rows of six string values. Unlike the sibling reply
 * classes, it has no @JSONField annotations. Any JSON binding that goes by bean properties
 * therefore relies on the names the getters and setters expose, and renaming an accessor changes
 * the key it maps.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class GActvateDetailsModel {

    /**
     * Primitive code defaults to 0 when unset, which is the same value a reply could send.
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

        /**
         * rows is null until setRows runs, and total is stored without any link to rows.size().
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
             * All six row values, including boundTime and activationTime, are plain strings. Times
             * arrive unparsed, and any missing value stays null.
             */
            private String merId;
            private String merName;
            private String owner;
            private String snCode;
            private String boundTime;
            private String activationTime;

            public String getActivationTime() {
                return activationTime;
            }

            public String getBoundTime() {
                return boundTime;
            }

            public String getMerId() {
                return merId;
            }

            public String getMerName() {
                return merName;
            }

            public String getOwner() {
                return owner;
            }

            public String getSnCode() {
                return snCode;
            }

            public void setActivationTime(String activationTime) {
                this.activationTime = activationTime;
            }

            public void setBoundTime(String boundTime) {
                this.boundTime = boundTime;
            }

            public void setMerId(String merId) {
                this.merId = merId;
            }

            public void setMerName(String merName) {
                this.merName = merName;
            }

            public void setOwner(String owner) {
                this.owner = owner;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }
        }
    }
}
