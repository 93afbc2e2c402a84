/*
 * Gson mapping for a paged list of rows, each carrying a serial code, a proceeds template name and
 * id, and two loosely typed fields. activationTime and owner are declared as Object, so their
 * runtime type follows whatever JSON the server sends rather than being fixed by the class.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TransferDTO {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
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

        @SerializedName("total")
        private int total;
        /**
         * total is kept as sent and is not checked against rows.size(); rows is null when the key
         * is absent.
         */
        @SerializedName("rows")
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
         * Static so Gson can build it without an outer DataDTO instance.
         */
        public static class RowsDTO {

            /**
             * For an Object field, Gson's default handling gives null for JSON null, a String for
             * a string, a Double for any number, a List for an array and a LinkedTreeMap for an
             * object. Callers must check with instanceof before casting, or a ClassCastException
             * follows.
             */
            @SerializedName("activationTime")
            private Object activationTime;
            /**
             * owner behaves the same way, so a numeric owner such as 42 comes back as the Double
             * 42.0, not an Integer.
             */
            @SerializedName("owner")
            private Object owner;
            /**
             * proceedsTemplate, proceedsTemplateId and snCode are typed strings and become null
             * when their keys are missing.
             */
            @SerializedName("proceedsTemplate")
            private String proceedsTemplate;
            @SerializedName("proceedsTemplateId")
            private String proceedsTemplateId;
            @SerializedName("snCode")
            private String snCode;

            public Object getActivationTime() {
                return activationTime;
            }

            public Object getOwner() {
                return owner;
            }

            public String getProceedsTemplate() {
                return proceedsTemplate;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getSnCode() {
                return snCode;
            }

            public void setActivationTime(Object activationTime) {
                this.activationTime = activationTime;
            }

            public void setOwner(Object owner) {
                this.owner = owner;
            }

            public void setProceedsTemplate(String proceedsTemplate) {
                this.proceedsTemplate = proceedsTemplate;
            }

            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }

            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }
        }
    }
}
