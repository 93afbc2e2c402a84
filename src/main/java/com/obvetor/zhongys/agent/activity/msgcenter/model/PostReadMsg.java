/*
 * Serializable holder for the two strings mcid and msgTime, set and read through plain getters and
 * setters, with no validation or defaults.
 */
package com.obvetor.zhongys.agent.activity.msgcenter.model;

import java.io.Serializable;

/**
 * 文件描述：发送消息已读请求封装
 * 类   名：PostReadMsg
 */
public class PostReadMsg implements Serializable {
    private String mcid;
    private String msgTime;

    public String getMcid() {
        return mcid;
    }

    public String getMsgTime() {
        return msgTime;
    }

    public void setMcid(String mcid) {
        this.mcid = mcid;
    }

    public void setMsgTime(String msgTime) {
        this.msgTime = msgTime;
    }
}
