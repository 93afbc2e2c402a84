/*
 * Models a notification message parsed with Gson. The top level holds a message id, a display
 * type, a body block with ticker, title, text and an after-open value, and an extra block with a
 * business type and a time. The @SerializedName annotations map snake_case keys such as msg_id,
 * display_type and after_open onto camelCase Java fields.
 */
package com.obvetor.zhongys.agent.dto;

import com.google.gson.annotations.SerializedName;

public class NotificationDTO {

    /**
     * The annotation fixes the key msg_id, so this field can be renamed in Java without changing
     * what Gson reads.
     */
    @SerializedName("msg_id")
    private String msgId;
    /**
     * body and extra stay null when their keys are absent, so check each before reading its
     * fields.
     */
    @SerializedName("body")
    private BodyDTO body;
    @SerializedName("extra")
    private ExtraDTO extra;
    @SerializedName("display_type")
    private String displayType;

    public String getMsgId() {
        return msgId;
    }

    public BodyDTO getBody() {
        return body;
    }

    public ExtraDTO getExtra() {
        return extra;
    }

    public String getDisplayType() {
        return displayType;
    }

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public void setBody(BodyDTO body) {
        this.body = body;
    }

    public void setExtra(ExtraDTO extra) {
        this.extra = extra;
    }

    public void setDisplayType(String displayType) {
        this.displayType = displayType;
    }

    public static class BodyDTO {

        @SerializedName("ticker")
        private String ticker;
        @SerializedName("title")
        private String title;
        @SerializedName("text")
        private String text;
        /**
         * Bound to the key after_open and kept as raw text, with no check of its value here.
         */
        @SerializedName("after_open")
        private String afterOpen;

        public String getTicker() {
            return ticker;
        }

        public String getTitle() {
            return title;
        }

        public String getText() {
            return text;
        }

        public String getAfterOpen() {
            return afterOpen;
        }

        public void setTicker(String ticker) {
            this.ticker = ticker;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setAfterOpen(String afterOpen) {
            this.afterOpen = afterOpen;
        }
    }

    public static class ExtraDTO {

        /**
         * A primitive int, so a missing bizType reads 0.
         */
        @SerializedName("bizType")
        private int bizType;
        /**
         * Held as a long with no unit attached; a missing key leaves it 0.
         */
        @SerializedName("time")
        private long time;

        public int getBizType() {
            return bizType;
        }

        public long getTime() {
            return time;
        }

        public void setBizType(int bizType) {
            this.bizType = bizType;
        }

        public void setTime(long time) {
            this.time = time;
        }
    }
}
