/*
 * Wraps a version-check reply: a code and a message plus one data object. The data object carries
 * the latest version's number, name, description, update type and path. The number is an int, fit
 * for numeric comparison, while the name is display text.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * Version check reply: the newest version of the app, its update type and the APK path.
 */
public class GVersonDTO implements Serializable {

    private int code;
    private String message;
    /**
     * Null when the reply carries no data, so callers must check it before reading any version
     * field.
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
        /**
         * Reads as 0 if the reply omits it, which compares lower than any positive version number.
         */
        private int versionNo;
        private String versionName;
        private String versionDescription;
        /**
         * An int whose meaning is set by the server. A missing field reads as 0.
         */
        private int updateType;
        /**
         * The location as given in the reply. Nothing here checks or resolves it.
         */
        private String path;

        public int getVersionNo() {
            return versionNo;
        }

        public void setVersionNo(int versionNo) {
            this.versionNo = versionNo;
        }

        public String getVersionName() {
            return versionName;
        }

        public void setVersionName(String versionName) {
            this.versionName = versionName;
        }

        public String getVersionDescription() {
            return versionDescription;
        }

        public void setVersionDescription(String versionDescription) {
            this.versionDescription = versionDescription;
        }

        public int getUpdateType() {
            return updateType;
        }

        public void setUpdateType(int updateType) {
            this.updateType = updateType;
        }

        public String getPath() {
            return path;
        }

        public void setPath(String path) {
            this.path = path;
        }
    }
}
