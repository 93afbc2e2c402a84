/*
 * Collects query parameters for a transaction listing: card type, channel flag, sn code, start and
 * end time, merchant info, order id, pay type, and page number and size. Each field names its JSON
 * key with fastjson's @JSONField. Fields and accessors are interleaved, which has no effect on the
 * JSON keys.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

public class PTranactionQuery {
    public Integer getCardType() {
        return cardType;
    }

    public void setCardType(Integer cardType) {
        this.cardType = cardType;
    }

    /**
     * An Integer rather than an int, so it can stay null. By default fastjson leaves null fields
     * out of its output, so an unset card type is not sent, while pageNum and pageSize are always
     * written.
     */
    @JSONField(name="cardType")
    private Integer cardType;

    public String getChannelFlag() {
        return channelFlag;
    }

    public void setChannelFlag(String channelFlag) {
        this.channelFlag = channelFlag;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    /**
     * channelFlag and snCode are Strings, so when unset they are null and fastjson leaves them out
     * of its output by default.
     */
    @JSONField(name = "channelFlag")
    private String channelFlag;
    @JSONField(name = "snCode")
    private String snCode;



    /**
     * startTime and endTime are plain strings. Nothing here checks their format or their order, so
     * an end before the start passes through unchanged.
     */
    @JSONField(name = "endTime")
    private String endTime;

    @JSONField(name = "merInfo")
    private String merInfo;

    @JSONField(name = "orderId")
    private String orderId;

    /**
     * pageNum is a primitive int, so fastjson always writes it, as 0 if never set. Set pageNum and
     * pageSize before serializing, or the request carries 0 for each.
     */
    @JSONField(name = "pageNum")
    private int pageNum;

    /**
     * Like pageNum, this has no range check, so a 0 or negative size is sent as given.
     */
    @JSONField(name = "pageSize")
    private int pageSize;

    @JSONField(name = "payType")
    private String payType;

    @JSONField(name = "startTime")
    private String startTime;

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getMerInfo() {
        return merInfo;
    }

    public void setMerInfo(String merInfo) {
        this.merInfo = merInfo;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getPayType() {
        return payType;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }
}
