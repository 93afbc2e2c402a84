/*
 * Maps a paged response onto Java objects through Gson. The response holds a code and a message,
 * plus a data block with a total count and a list of rows, and each row carries a template detail
 * id, a name, a type and two flags. Most fields pin their JSON key with @SerializedName, so
 * renaming those Java fields leaves parsing unchanged.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MyTemplateDTO {

    @SerializedName("code")
    private int code;
    @SerializedName("data")
    private DataDTO data;
    @SerializedName("message")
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
         * Stored apart from rows, and nothing here checks it against rows.size(), so callers must
         * not treat the two as equal.
         */
        @SerializedName("total")
        private int total;
        /**
         * Gson leaves this null, not empty, when the rows key is absent, so check it before
         * iterating.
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

        public static class RowsDTO {

            /**
             * isFlag is an int while isHead below is a String, so the first is compared as a
             * number and the second as text.
             */
            @SerializedName("isFlag")
            private int isFlag;
            private String isHead;
            @SerializedName("proceedsTemplateDetailId")
            private String proceedsTemplateDetailId;
            @SerializedName("templateName")
            private String templateName;
            /**
             * A primitive int, so Gson leaves it 0 when the key is missing.
             */
            @SerializedName("type")
            private int type;

            public int getIsFlag() {
                return isFlag;
            }

            public String getIsHead() {
                return isHead;
            }

            public String getProceedsTemplateDetailId() {
                return proceedsTemplateDetailId;
            }

            public String getTemplateName() {
                return templateName;
            }

            public int getType() {
                return type;
            }

            public void setIsFlag(int isFlag) {
                this.isFlag = isFlag;
            }

            public void setIsHead(String isHead) {
                this.isHead = isHead;
            }

            public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
                this.proceedsTemplateDetailId = proceedsTemplateDetailId;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
