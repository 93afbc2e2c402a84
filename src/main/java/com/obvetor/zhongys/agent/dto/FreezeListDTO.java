/*
 * Maps a paged list of freeze records from JSON through Gson's @SerializedName keys: code and
 * message at the top, DataDTO with rows and total, and a RowsDTO per record. All three classes
 * implement Serializable, so a parsed response can also go through Java serialization whole. Each
 * row holds times as text, numeric source and state codes next to their text, a pre-frozen amount,
 * a serial number, an sn and remarks. Values are stored as received.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing the outer object covers data, rows and each row only because every nested class
 * implements Serializable as well.
 */
public class FreezeListDTO implements Serializable {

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

    public static class DataDTO implements Serializable {

        /**
         * Gson builds an ArrayList here, which is serializable. The field is null when "rows" is
         * absent or null, so check it before iterating.
         */
        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * Total count as sent, not computed from rows; with 5 rows received and total 42, getTotal
         * returns 42.
         */
        @SerializedName("total")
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

        public static class RowsDTO implements Serializable {

            @SerializedName("createTime")
            private String createTime;
            /**
             * int here, unlike Integer in FreezeDetailsDTO, so an absent "freezingSources" reads 0
             * and cannot be told apart from a sent 0.
             */
            @SerializedName("freezingSources")
            private int freezingSources;
            @SerializedName("freezingSourcesTxt")
            private String freezingSourcesTxt;
            @SerializedName("frozenState")
            private int frozenState;
            @SerializedName("frozenStateTxt")
            private String frozenStateTxt;
            @SerializedName("id")
            private String id;
            /**
             * double; a missing "preFrozenAmount" reads 0.0.
             */
            @SerializedName("preFrozenAmount")
            private double preFrozenAmount;
            @SerializedName("remarks")
            private String remarks;
            @SerializedName("serialNo")
            private String serialNo;
            /**
             * sn exists on list rows but has no field in FreezeDetailsDTO.DataDTO, so the detail
             * record does not carry it.
             */
            @SerializedName("sn")
            private String sn;
            /**
             * updateTime and createTime are kept as text; no date parsing happens in this class.
             */
            @SerializedName("updateTime")
            private String updateTime;

            public String getCreateTime() {
                return createTime;
            }

            public int getFreezingSources() {
                return freezingSources;
            }

            public String getFreezingSourcesTxt() {
                return freezingSourcesTxt;
            }

            /**
             * Returns the raw state code. frozenStateTxt holds its text as sent, and no mapping
             * between the two is kept here.
             */
            public int getFrozenState() {
                return frozenState;
            }

            public String getFrozenStateTxt() {
                return frozenStateTxt;
            }

            public String getId() {
                return id;
            }

            public double getPreFrozenAmount() {
                return preFrozenAmount;
            }

            public String getRemarks() {
                return remarks;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getSn() {
                return sn;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public void setFreezingSources(int freezingSources) {
                this.freezingSources = freezingSources;
            }

            public void setFreezingSourcesTxt(String freezingSourcesTxt) {
                this.freezingSourcesTxt = freezingSourcesTxt;
            }

            public void setFrozenState(int frozenState) {
                this.frozenState = frozenState;
            }

            public void setFrozenStateTxt(String frozenStateTxt) {
                this.frozenStateTxt = frozenStateTxt;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setPreFrozenAmount(double preFrozenAmount) {
                this.preFrozenAmount = preFrozenAmount;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }
        }
    }
}
