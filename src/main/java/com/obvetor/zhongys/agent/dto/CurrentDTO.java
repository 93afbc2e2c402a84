/*
 * Models a paged response of transfer records, read from JSON by Gson through @SerializedName
 * keys. An envelope with code, data and message wraps a data object holding rows and a total, and
 * each row describes one transfer. Each row names a source and a target by id and name, gives a
 * range by start and end serial codes and a machine count, and carries integer codes for machine
 * type and transfer type. The classes only store values, and no count, range or total is computed
 * here.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CurrentDTO {

    /**
     * Being a primitive, code reads as 0 when the key is absent.
     */
    @SerializedName("code")
    private int code;
    /**
     * data may be null, so check it before calling getRows().
     */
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

    public static class DataDTO {
        @SerializedName("rows")
        private List<RowsDTO> rows;
        /**
         * total is read from the JSON and not derived from rows, so it can exceed rows.size() when
         * the list holds only part of the result.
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

        /**
         * Static nested, so Gson can create rows without an outer instance; unlike
         * ClearBasicDataDTO's payload, it is not Serializable.
         */
        public static class RowsDTO {

            /**
             * startSnCode and endSnCode are strings, and machineNum is stored apart from them, so
             * nothing checks that the count matches the range. With codes 1001 to 1010, machineNum
             * would still hold whatever the JSON sent, not 10.
             */
            @SerializedName("endSnCode")
            private String endSnCode;
            /**
             * fromId/fromName and toId/toName are two independent pairs, and no check links an id
             * to its name, so either can be null while the other is set.
             */
            @SerializedName("fromId")
            private String fromId;
            @SerializedName("fromName")
            private String fromName;
            @SerializedName("machineNum")
            private int machineNum;
            @SerializedName("machineType")
            private int machineType;
            @SerializedName("nickname")
            private String nickname;
            @SerializedName("operatorName")
            private String operatorName;
            /**
             * serialNo is text, so it keeps any leading zeros or letters the source sends.
             */
            @SerializedName("serialNo")
            private String serialNo;
            @SerializedName("startSnCode")
            private String startSnCode;
            @SerializedName("toId")
            private String toId;
            @SerializedName("toName")
            private String toName;
            /**
             * transferTime is an unparsed string, so sorting rows by it gives time order only if
             * its text format sorts that way.
             */
            @SerializedName("transferTime")
            private String transferTime;
            /**
             * transferType and machineType are integer codes that stay 0 when their keys are
             * missing.
             */
            @SerializedName("transferType")
            private int transferType;

            public String getEndSnCode() {
                return endSnCode;
            }

            public String getFromId() {
                return fromId;
            }

            public String getFromName() {
                return fromName;
            }

            public int getMachineNum() {
                return machineNum;
            }

            public int getMachineType() {
                return machineType;
            }

            public String getNickname() {
                return nickname;
            }

            public String getOperatorName() {
                return operatorName;
            }

            public String getSerialNo() {
                return serialNo;
            }

            public String getStartSnCode() {
                return startSnCode;
            }

            public String getToId() {
                return toId;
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

            public void setEndSnCode(String endSnCode) {
                this.endSnCode = endSnCode;
            }

            public void setFromId(String fromId) {
                this.fromId = fromId;
            }

            public void setFromName(String fromName) {
                this.fromName = fromName;
            }

            public void setMachineNum(int machineNum) {
                this.machineNum = machineNum;
            }

            public void setMachineType(int machineType) {
                this.machineType = machineType;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public void setOperatorName(String operatorName) {
                this.operatorName = operatorName;
            }

            public void setSerialNo(String serialNo) {
                this.serialNo = serialNo;
            }

            public void setStartSnCode(String startSnCode) {
                this.startSnCode = startSnCode;
            }

            public void setToId(String toId) {
                this.toId = toId;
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
}
