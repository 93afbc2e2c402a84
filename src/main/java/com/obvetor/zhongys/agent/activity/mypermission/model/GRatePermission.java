/*
 * Response envelope whose data is a flat list of rate permissions. Each entry has only a name and
 * a description, with no id, switch state or paging total.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;
import java.util.List;

/**
 * The rate permissions the agent holds (shown as extra rows on the permission list).
 */
public class GRatePermission implements Serializable {
    /**
     * Primitive int, so an absent code reads as 0.
     */
    private int code;
    private String message;
    /**
     * May be null or empty, and callers need to handle both before adding rows.
     */
    private List<DataDTO> data;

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

    public List<DataDTO> getData() {
        return data;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * One rate permission.
     */
    public static class DataDTO implements Serializable {
        private String permissionName;
        private String permissionDescribe;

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
