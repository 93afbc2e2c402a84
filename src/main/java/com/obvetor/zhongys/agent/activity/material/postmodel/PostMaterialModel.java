/*
 * Mutable Serializable bean carrying a page number, a page size and a category id; it checks
 * nothing, so zero or negative paging values and a null id pass through exactly as set.
 */
package com.obvetor.zhongys.agent.activity.material.postmodel;

import java.io.Serializable;

/**
 * Page request for the materials of one category.
 */
public class PostMaterialModel implements Serializable {

    /**
     * Unset ints read as 0 and the id reads as null until a setter runs.
     */
    private int pageNum;
    private int pageSize;
    private String categoryId;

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

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }
}
