/*
 * Serializable holder for a paged query: a page number, a page-size limit, a receiver and an SN
 * code, each exposed through plain getters and setters. No defaults or validation are applied, so
 * every field stays null until it is set.
 */
package com.obvetor.zhongys.agent.activity.activites.postmodel;

import java.io.Serializable;

public class PostActivites implements Serializable {

    private Integer pageNum; //页码
    private Integer pageSize;  //查询条数上限
    private String receiveMan; //领取人
    private String snCode; //SN码

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getReceiveMan() {
        return receiveMan;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setReceiveMan(String receiveMan) {
        this.receiveMan = receiveMan;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }
}
