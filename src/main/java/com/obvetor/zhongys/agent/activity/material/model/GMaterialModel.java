/*
 * Holds one page of material rows in a code and message envelope. Its DataBean has a total and a
 * list of RowsBean entries, each an id, a category id and an image URL. Unlike the Gson-annotated
 * models, no field carries SerializedName, so a reader that maps by field name sees these names as
 * they stand, and renaming a field changes its key.
 */
package com.obvetor.zhongys.agent.activity.material.model;

import java.io.Serializable;
import java.util.List;

/**
 * A page of promotion materials of one category.
 */
public class GMaterialModel implements Serializable {

    private int code;
    private String message;
    /**
     * data is null until set or filled, and getData() then returns null.
     */
    private DataBean data;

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

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean implements Serializable {
        private int total;
        /**
         * rows may be null or empty; total is separate from rows.size(), so 10 rows with a total
         * of 34 is consistent here.
         */
        private List<RowsBean> rows;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public List<RowsBean> getRows() {
            return rows;
        }

        public void setRows(List<RowsBean> rows) {
            this.rows = rows;
        }

        /**
         * Serializable like both enclosing classes, so the whole page can go through Java
         * serialization, provided the rows list is a serializable implementation.
         */
        public static class RowsBean implements Serializable {
            private String id;
            private String categoryId;
            /**
             * imgUrl is a plain String, and nothing here validates it.
             */
            private String imgUrl;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(String imgUrl) {
                this.imgUrl = imgUrl;
            }
        }
    }
}
