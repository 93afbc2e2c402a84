/*
 * Response envelope for the agent's function permissions. It holds a code, a message and a
 * DataBean page of RowsBean entries. Each entry gives an id, a switch state, a name and a
 * description. Every class is a mutable Serializable holder with no checking.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * One page of the agent's function permissions with their switch states.
 */
public class GMyPermissionModel implements Serializable {
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String message;
    /**
     * Null until set, so check it before calling getRows().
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

    /**
     * The page: total count and rows.
     */
    public static class DataBean implements Serializable {
        /**
         * total stands apart from rows.size(), and nothing keeps them equal.
         */
        private int total;
        /**
         * May be null, so check it before iterating.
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
         * One permission; switchStatus 0 = on, 1 = off.
         */
        public static class RowsBean implements Serializable {
            /**
             * Identifies the permission row as a string.
             */
            private String id;
            /**
             * Primitive int, so an absent value reads as 0, which the mapping above treats as on.
             */
            private int switchStatus;
            private String permissionName;
            private String permissionDescribe;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public int getSwitchStatus() {
                return switchStatus;
            }

            public void setSwitchStatus(int switchStatus) {
                this.switchStatus = switchStatus;
            }

            public String getPermissionName() {
                return permissionName;
            }

            public void setPermissionName(String permissionName) {
                this.permissionName = permissionName;
            }

            public String getPermissionDescribe() {
                return permissionDescribe;
            }

            public void setPermissionDescribe(String permissionDescribe) {
                this.permissionDescribe = permissionDescribe;
            }
        }
    }
}
