/*
 * Holds a parsed response made of a status code, a message and a data block, where the block holds
 * a list of rows and a separate total. Fastjson annotations bind each JSON key to the field of the
 * same name. A caller reads getCode and getMessage first, then walks getData().getRows() and reads
 * getTotal beside it. Every type is a plain mutable bean with no checks, so absent keys leave int
 * fields at 0 and object fields at null. In this file, getHeadIcon is the only accessor that
 * returns something other than the stored value.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

import java.util.List;

public class GSilentMer {

    /**
     * Stays 0 when the key is missing, so a missing code cannot be told apart from a code of 0.
     */
    @JSONField(name = "code")
    private int code;
    /**
     * Null when the response has no data object, and getData().getRows() then throws
     * NullPointerException, so check it first.
     */
    @JSONField(name = "data")
    private DataDTO data;
    @JSONField(name = "message")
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
         * Null, not empty, when the key is absent; total is stored apart, and nothing here ties it
         * to rows.size().
         */
        @JSONField(name = "rows")
        private List<RowsDTO> rows;
        @JSONField(name = "total")
        private int total;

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
         * One entry of rows; createTime and lastTime are kept as raw strings, so no date parsing
         * or format check happens here.
         */
        public static class RowsDTO {

            @JSONField(name = "businessName")
            private String businessName;
            @JSONField(name = "businessPhone")
            private String businessPhone;
            @JSONField(name = "copartnerId")
            private String copartnerId;
            @JSONField(name = "copartnerName")
            private String copartnerName;
            @JSONField(name = "copartnerPhone")
            private String copartnerPhone;
            @JSONField(name = "createTime")
            private String createTime;
            @JSONField(name = "dmCode")
            private String dmCode;
            @JSONField(name = "headIcon")
            private String headIcon;
            @JSONField(name = "lastTime")
            private String lastTime;
            /**
             * Declared as int here, while GTabulateSatisticsModel and GTranactionQueryListModel
             * keep merId as a String, so matching records across those types needs a conversion.
             */
            @JSONField(name = "merId")
            private int merId;
            /**
             * noDealNum and silenceMerNum read 0 both for a real zero and for a missing key.
             */
            @JSONField(name = "noDealNum")
            private int noDealNum;
            @JSONField(name = "silenceMerNum")
            private int silenceMerNum;

            public String getBusinessName() {
                return businessName;
            }

            public String getBusinessPhone() {
                return businessPhone;
            }

            public String getCopartnerId() {
                return copartnerId;
            }

            public String getCopartnerName() {
                return copartnerName;
            }

            public String getCopartnerPhone() {
                return copartnerPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getDmCode() {
                return dmCode;
            }

            /**
             * Turns a null headIcon into an empty string, so callers can pass the result on
             * without a null check; an empty or blank value comes back as stored. Example: after
             * setHeadIcon(null), getHeadIcon() returns "".
             */
            public String getHeadIcon() {
                return headIcon==null?"":headIcon;
            }

            public String getLastTime() {
                return lastTime;
            }

            public int getMerId() {
                return merId;
            }

            public int getNoDealNum() {
                return noDealNum;
            }

            public int getSilenceMerNum() {
                return silenceMerNum;
            }

            public void setBusinessName(String businessName) {
                this.businessName = businessName;
            }

            public void setBusinessPhone(String businessPhone) {
                this.businessPhone = businessPhone;
            }

            public void setCopartnerId(String copartnerId) {
                this.copartnerId = copartnerId;
            }

            public void setCopartnerName(String copartnerName) {
                this.copartnerName = copartnerName;
            }

            public void setCopartnerPhone(String copartnerPhone) {
                this.copartnerPhone = copartnerPhone;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setDmCode(String dmCode) {
                this.dmCode = dmCode;
            }

            /**
             * Stores the argument unchanged, null included; the substitution happens only on read.
             */
            public void setHeadIcon(String headIcon) {
                this.headIcon = headIcon;
            }

            public void setLastTime(String lastTime) {
                this.lastTime = lastTime;
            }

            public void setMerId(int merId) {
                this.merId = merId;
            }

            public void setNoDealNum(int noDealNum) {
                this.noDealNum = noDealNum;
            }

            public void setSilenceMerNum(int silenceMerNum) {
                this.silenceMerNum = silenceMerNum;
            }
        }
    }
}
