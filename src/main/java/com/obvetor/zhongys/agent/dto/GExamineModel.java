package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Review state handed between screens as the "data" extra; xiaomi, when set, is the referral code
 * the register screen fills in and hides.
 */
public class GExamineModel implements Serializable {

    @SerializedName("code")
    private int code;
    @SerializedName("message")
    private String message;
    @SerializedName("data")
    private DataDTO data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataDTO getData() {
        return data;
    }

    public static class DataDTO implements Serializable {

        @SerializedName("xiaomi")
        private String xiaomi;

        public String getXiaomi() {
            return xiaomi;
        }
    }
}
