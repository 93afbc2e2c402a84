/*
 * Holds a chart reply made of a numeric code, a message and a list of points. Each point pairs a
 * period label with a count. Callers read the list in the order it arrived, and nothing here sorts
 * or checks it.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;
import java.util.List;

/**
 * New merchants of a partner's team per period (chart points: date and count).
 */
public class GMerchantCharModel implements Serializable {

    private int code;
    private String message;
    /**
     * Null when the reply has no data key. An empty list means no points to draw.
     */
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

    public static class DataDTO implements Serializable {
        private String subsectionDate;
        /**
         * The count is a String, so a chart must parse it. A missing value comes through as null
         * and a non-numeric one as raw text.
         */
        private String num;

        public String getSubsectionDate() {
            return subsectionDate;
        }

        public void setSubsectionDate(String subsectionDate) {
            this.subsectionDate = subsectionDate;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }
    }
}
