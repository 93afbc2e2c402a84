/*
 * Response envelope with a numeric code, a message and a DataDTO holding cupsReuseFlag, dmCode and
 * type.
 */
package com.obvetor.zhongys.agent.newmvp.model;

import java.io.Serializable;

public class DataRegModel implements Serializable {

    /**
     * Primitive int, so it reads 0 when never set.
     */
    private int code;
    private DataDTO data;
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

        private String cupsReuseFlag;
        private String dmCode;
        private String type;

        /**
         * Turns a missing flag into "", so callers can call equals or isEmpty on the result
         * without a null check.
         */
        public String getCupsReuseFlag() {
            return cupsReuseFlag == null ? "" :cupsReuseFlag;
        }

        public String getDmCode() {
            return dmCode;
        }

        public String getType() {
            return type;
        }

        public void setCupsReuseFlag(String cupsReuseFlag) {
            this.cupsReuseFlag = cupsReuseFlag;
        }

        public void setDmCode(String dmCode) {
            this.dmCode = dmCode;
        }

        public void setType(String type) {
            this.type = type;
        }
    }
}
