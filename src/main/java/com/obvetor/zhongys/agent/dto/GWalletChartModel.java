/*
 * Holds wallet chart points inside a reply with a code and a message. Each point is a period label
 * and an amount. Every field carries a Gson SerializedName equal to its Java name, so the JSON
 * keys stay fixed even if a field is renamed.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/** Wallet amounts per period for the chart. */
public class GWalletChartModel {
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
        @SerializedName("subsectionDate")
        private String subsectionDate;
        /**
         * The amount stays a String, so parsing loses no precision. A chart must still convert it,
         * and null means the key was absent.
         */
        @SerializedName("amount")
        private String amount;

        public String getSubsectionDate() {
            return subsectionDate;
        }

        public void setSubsectionDate(String subsectionDate) {
            this.subsectionDate = subsectionDate;
        }

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }
    }
}
