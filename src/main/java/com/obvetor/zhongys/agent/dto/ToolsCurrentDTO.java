/*
 * Gson-bound shape of a response whose code and message sit beside a data array of records, each
 * carrying from and to identifiers with their levels, a nickname, a serial number, a time string
 * and an int type. Gson fills the private fields directly by reflection using the @SerializedName
 * keys. The setters are therefore used only by code that builds or edits an instance by hand.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ToolsCurrentDTO {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private List<DataDTO> data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public List<DataDTO> getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(List<DataDTO> data) {
        this.data = data;
    }

    /**
     * Static so Gson can create it without an enclosing ToolsCurrentDTO instance; a non-static
     * inner class would need the outer reference to be built.
     */
    public static class DataDTO {

        @SerializedName("from")
        private String from;
        /**
         * fromLevel, toLevel and transferType are primitives, so a missing or null JSON value
         * leaves 0, which cannot be told apart from a real 0 sent by the server.
         */
        @SerializedName("fromLevel")
        private int fromLevel;
        @SerializedName("nickname")
        private String nickname;
        @SerializedName("serialNo")
        private String serialNo;
        @SerializedName("to")
        private String to;
        @SerializedName("toLevel")
        private int toLevel;
        @SerializedName("toName")
        private String toName;
        /**
         * transferTime is kept as the raw string; no date parsing or time-zone handling happens
         * here.
         */
        @SerializedName("transferTime")
        private String transferTime;
        @SerializedName("transferType")
        private int transferType;

        public String getFrom() {
            return from;
        }

        public int getFromLevel() {
            return fromLevel;
        }

        public String getNickname() {
            return nickname;
        }

        public String getSerialNo() {
            return serialNo;
        }

        public String getTo() {
            return to;
        }

        public int getToLevel() {
            return toLevel;
        }

        public String getToName() {
            return toName;
        }

        public String getTransferTime() {
            return transferTime;
        }

        public int getTransferType() {
            return transferType;
        }

        public void setFrom(String from) {
            this.from = from;
        }

        public void setFromLevel(int fromLevel) {
            this.fromLevel = fromLevel;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setSerialNo(String serialNo) {
            this.serialNo = serialNo;
        }

        public void setTo(String to) {
            this.to = to;
        }

        public void setToLevel(int toLevel) {
            this.toLevel = toLevel;
        }

        public void setToName(String toName) {
            this.toName = toName;
        }

        public void setTransferTime(String transferTime) {
            this.transferTime = transferTime;
        }

        public void setTransferType(int transferType) {
            this.transferType = transferType;
        }
    }
}
