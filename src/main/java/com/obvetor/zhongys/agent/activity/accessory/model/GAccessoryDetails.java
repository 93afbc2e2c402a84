/*
 * Holds one reply made of an int status code, a message string and a single DataDTO record
 * describing one account with its names, codes, times and status values. The outer object only
 * stores the reference to that record, and nothing here checks the code before data is read. A
 * caller therefore decides from getCode and a null check on getData whether the record is usable.
 * All members are plain accessors with no validation.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;

public class GAccessoryDetails implements Serializable {

    /**
     * Primitive int, so a value that was never set reads as 0 rather than null.
     */
    private int code;
    private String message;
    private DataDTO data;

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


    /**
     * Static nested class, so instances can be built and passed around without an outer
     * GAccessoryDetails.
     */
    public static class DataDTO {

        private String certifyTime;
        private String directName;
        private String createTime;
        /**
         * Stored as an int here, while the row type in GAccessoryManger keeps certifyStatus and
         * status as strings, so comparing the two needs a conversion.
         */
        private int certifyStatus;
        private String directCode;
        private String nickname;
        private String realName;
        private String id;
        private String account;
        private String recommendCode;
        private int status;
        /**
         * Read through isIsDescendant and written through setIsDescendant; under JavaBeans naming
         * both map to a property called isDescendant, which keeps the pair consistent for
         * reflection-based access.
         */
        private boolean isDescendant;

        public String getAccount() {
            return account;
        }

        public int getCertifyStatus() {
            return certifyStatus;
        }

        public String getCertifyTime() {
            return certifyTime;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getDirectCode() {
            return directCode;
        }

        public String getDirectName() {
            return directName;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRealName() {
            return realName;
        }

        public String getRecommendCode() {
            return recommendCode;
        }

        public int getStatus() {
            return status;
        }

        public boolean isIsDescendant() {
            return isDescendant;
        }


        public void setAccount(String account) {
            this.account = account;
        }


        public void setCertifyStatus(int certifyStatus) {
            this.certifyStatus = certifyStatus;
        }


        public void setCertifyTime(String certifyTime) {
            this.certifyTime = certifyTime;
        }


        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }


        public void setDirectCode(String directCode) {
            this.directCode = directCode;
        }


        public void setDirectName(String directName) {
            this.directName = directName;
        }


        public void setId(String id) {
            this.id = id;
        }

        public void setIsDescendant(boolean isDescendant) {
            this.isDescendant = isDescendant;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }


        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRecommendCode(String recommendCode) {
            this.recommendCode = recommendCode;
        }

        public void setStatus(int status) {
            this.status = status;
        }


    }
}
