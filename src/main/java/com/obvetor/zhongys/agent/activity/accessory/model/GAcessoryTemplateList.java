/*
 * Holds a paged reply of template entries: an Integer code, a message and a DataBean with an
 * Integer total and a list of RowsBean items. Each item has a detail id, a name, a machine type
 * and three Integer fields whose names start with is. EventTemplate has the same machineType and
 * isUse pair, but there both are primitive ints. Copying a null from here into the EventTemplate
 * constructor therefore throws NullPointerException on unboxing.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

public class GAcessoryTemplateList implements Serializable {

    private Integer code;
    private String message;
    private DataBean data;

    public Integer getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean implements Serializable {

        /**
         * Stored apart from rows; nothing keeps it equal to rows.size().
         */
        private Integer total;
        private List<RowsBean> rows;

        public Integer getTotal() {
            return total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setTotal(Integer total) {
            this.total = total;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        public static class RowsBean implements Serializable{

            /**
             * A String, so matching one id against another needs equals, since == compares
             * references.
             */
            private String proceedsTemplateDetailId;
            private String templateName;
            private Integer machineType;
            /**
             * isUse, isDirectCopartner and isFlag are all boxed Integers with no range check, so
             * their setters accept any value, including null.
             */
            private Integer isUse;
            private Integer isDirectCopartner;
            private Integer isFlag;

            public String getProceedsTemplateDetailId() {
                return proceedsTemplateDetailId;
            }

            public String getTemplateName() {
                return templateName;
            }

            public Integer getMachineType() {
                return machineType;
            }

            public Integer getIsUse() {
                return isUse;
            }

            public Integer getIsDirectCopartner() {
                return isDirectCopartner;
            }

            public Integer getIsFlag() {
                return isFlag;
            }

            public void setProceedsTemplateDetailId(String proceedsTemplateDetailId) {
                this.proceedsTemplateDetailId = proceedsTemplateDetailId;
            }

            public void setTemplateName(String templateName) {
                this.templateName = templateName;
            }

            public void setMachineType(Integer machineType) {
                this.machineType = machineType;
            }

            public void setIsUse(Integer isUse) {
                this.isUse = isUse;
            }

            public void setIsDirectCopartner(Integer isDirectCopartner) {
                this.isDirectCopartner = isDirectCopartner;
            }

            public void setIsFlag(Integer isFlag) {
                this.isFlag = isFlag;
            }
        }
    }
}
