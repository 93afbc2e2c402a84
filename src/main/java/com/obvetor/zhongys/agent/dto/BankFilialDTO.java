/*
 * Maps a reply listing bank branches: the envelope's data is a list of DataDTO, each with the
 * bank, a branch name, a branch code and a select flag. All text fields are strings bound by
 * SerializedName keys. The select flag is read from the reply, and setSelect lets the client
 * change it after parsing, so one list can carry which row is chosen.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Branches of a bank in a city. */
public class BankFilialDTO {
    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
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

    public static class DataDTO {
        @SerializedName("bank")
        private String bank;
        @SerializedName("subbranchName")
        private String subbranchName;
        @SerializedName("subbranchCode")
        private String subbranchCode;
        /**
         * Defaults to false when the reply has no select key.
         */
        @SerializedName("select")
        private boolean select;

        public String getBank() {
            return bank;
        }

        public void setBank(String bank) {
            this.bank = bank;
        }

        public String getSubbranchName() {
            return subbranchName;
        }

        public void setSubbranchName(String subbranchName) {
            this.subbranchName = subbranchName;
        }

        public String getSubbranchCode() {
            return subbranchCode;
        }

        public void setSubbranchCode(String subbranchCode) {
            this.subbranchCode = subbranchCode;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
