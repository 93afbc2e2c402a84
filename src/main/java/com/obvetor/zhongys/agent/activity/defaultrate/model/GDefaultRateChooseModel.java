/*
 * Maps a JSON reply with the same code, message and data envelope as GDefaultRate, but each row
 * holds only three strings: proceedsTemplateId, proceedsTemplateName and snCode. fastjson fills
 * the fields through the setters, matched by the @JSONField names, and callers read them back
 * through the getters.
 */
package com.obvetor.zhongys.agent.activity.defaultrate.model;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

/**
 * Unlike GDefaultRate, neither this class nor its nested classes implement Serializable, so a
 * parsed reply cannot go through Java serialization as it stands.
 */
public class GDefaultRateChooseModel  {

    /**
     * code : 0
     * data : {"rows":[],"total":0}
     * message : string
     */

    @JSONField(name="code")
    private int code;
    @JSONField(name="data")
    private DataDTO data;
    @JSONField(name="message")
    private String message;
    public void setCode(int code) {
        this.code = code;
    }
    public void setData(DataDTO data) {
        this.data = data;
    }
    public void setMessage(String message) {
        this.message = message;
    }
    public int getCode() {
        return code;
    }

    public DataDTO getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public static class DataDTO {
        /**
         * rows : []
         * total : 0
         */

        @JSONField(name="rows")
        private List<RowsDTO> rows;
        /**
         * total is kept as sent and is not checked against the number of rows; a missing data key
         * leaves getData() null, and a missing rows key leaves getRows() null.
         */
        @JSONField(name="total")
        private int total;
        public void setRows(List<RowsDTO> rows) {
            this.rows = rows;
        }
        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsDTO> getRows() {
            return rows;
        }

        public int getTotal() {
            return total;
        }

        /**
         * All three fields are Strings that hold the raw JSON text; none is parsed into a number
         * here, and a key the reply omits reads back as null.
         */
        public static class RowsDTO {
            /**
             * proceedsTemplateId : string
             * proceedsTemplateName : string
             * snCode : string
             */

            @JSONField(name="proceedsTemplateId")
            private String proceedsTemplateId;
            @JSONField(name="proceedsTemplateName")
            private String proceedsTemplateName;
            @JSONField(name="snCode")
            private String snCode;
            public void setProceedsTemplateId(String proceedsTemplateId) {
                this.proceedsTemplateId = proceedsTemplateId;
            }
            public void setProceedsTemplateName(String proceedsTemplateName) {
                this.proceedsTemplateName = proceedsTemplateName;
            }
            public void setSnCode(String snCode) {
                this.snCode = snCode;
            }

            public String getProceedsTemplateId() {
                return proceedsTemplateId;
            }

            public String getProceedsTemplateName() {
                return proceedsTemplateName;
            }

            public String getSnCode() {
                return snCode;
            }
        }
    }
}
