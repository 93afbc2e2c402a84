/*
 * Holds a paged reply: an int status code, a message and a DataDTO that pairs a total count with a
 * list of RowsDTO entries, each describing one account with names, codes, counts, times and flags.
 * A caller reads getData, then getRows for the entries held and getTotal for the overall count.
 * The two are stored independently, so total is not derived from the list size. Status fields in
 * the rows are strings, unlike the int status in GAccessoryDetails, and accessors perform no
 * checks.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

import java.io.Serializable;
import java.util.List;

public class GAccessoryManger implements Serializable {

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

    public static class DataDTO {

        /**
         * Set separately from rows; for example, total could be 45 while rows holds 10 entries, so
         * paging logic must use this value rather than rows.size().
         */
        private int total;
        /**
         * Null until setRows runs; iterating getRows without a null check would throw
         * NullPointerException.
         */
        private List<RowsDTO> rows;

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


        /**
         * One list entry; it is static, so it can be created without a DataDTO instance.
         */
        public static class RowsDTO {

            private String nickname;
            private String realName;
            private String recommendCode;
            private String account;
            /**
             * Kept as text, like certifyStatus, so any numeric comparison has to parse it first; a
             * non-numeric value makes Integer.parseInt throw NumberFormatException.
             */
            private String status;
            private String certifyStatus;
            private String id;
            private String createTime;
            private String certifyTime;
            private String headIcon;
            private String directName;
            private String directCode;
            /**
             * Primitive counts default to 0, so a missing value cannot be told apart from a real
             * zero.
             */
            private int merchantCount;
            private int recommendCount;
            /**
             * Backs two getters, isIsUse and isUse, and two setters, setIsUse and setUse; all four
             * touch this one field, so a value written through either setter is seen by both
             * getters.
             */
            private boolean isUse;
            private String parentInfo;
            /**
             * Exposed as isIdDescendant and setIdDescendant; the name differs from isDescendant in
             * GAccessoryDetails, so code moving data between the two types has to map it by hand.
             */
            private boolean idDescendant;
            private int platformLevel;
            /**
             * Primitive int like platformLevel; nothing here limits its range.
             */
            private int distanceLayer;

            public String getAccount() {
                return account;
            }

            public String getCertifyStatus() {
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

            public int getDistanceLayer() {
                return distanceLayer;
            }

            public String getHeadIcon() {
                return headIcon;
            }

            public String getId() {
                return id;
            }

            public int getMerchantCount() {
                return merchantCount;
            }

            public String getNickname() {
                return nickname;
            }

            public String getParentInfo() {
                return parentInfo;
            }

            public int getPlatformLevel() {
                return platformLevel;
            }

            public String getRealName() {
                return realName;
            }

            public String getRecommendCode() {
                return recommendCode;
            }

            public int getRecommendCount() {
                return recommendCount;
            }

            public String getStatus() {
                return status;
            }

            public boolean isIdDescendant() {
                return idDescendant;
            }

            public boolean isIsUse() {
                return isUse;
            }

            public boolean isUse() {
                return isUse;
            }

            public void setAccount(String account) {
                this.account = account;
            }

            public void setCertifyStatus(String certifyStatus) {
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

            public void setDistanceLayer(int distanceLayer) {
                this.distanceLayer = distanceLayer;
            }

            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setIdDescendant(boolean idDescendant) {
                this.idDescendant = idDescendant;
            }

            public void setIsUse(boolean isUse) {
                this.isUse = isUse;
            }

            public void setMerchantCount(int merchantCount) {
                this.merchantCount = merchantCount;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setParentInfo(String parentInfo) {
                this.parentInfo = parentInfo;
            }

            public void setPlatformLevel(int platformLevel) {
                this.platformLevel = platformLevel;
            }

            public void setRealName(String realName) {
                this.realName = realName;
            }

            public void setRecommendCode(String recommendCode) {
                this.recommendCode = recommendCode;
            }

            public void setRecommendCount(int recommendCount) {
                this.recommendCount = recommendCount;
            }

            public void setStatus(String status) {
                this.status = status;
            }

            public void setUse(boolean use) {
                isUse = use;
            }
        }
    }


}
