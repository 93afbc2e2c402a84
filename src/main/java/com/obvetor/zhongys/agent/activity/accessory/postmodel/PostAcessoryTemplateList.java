/*
 * Carries a paged template query for one partner: a usage flag, a machine type, a template name, a
 * page number and size, and a list of template strings. Every number is boxed, so each field is
 * null until set, and no defaults or bounds are applied.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import java.io.Serializable;
import java.util.List;

public class PostAcessoryTemplateList implements Serializable {

    private String copartnerId;
    private Integer isUse;
    private Integer machineType;
    /**
     * Sent under the name pageNo, while PostAddedDistribution uses pageNum, so a mapper that
     * relies on field names treats the two as different keys.
     */
    private Integer pageNo;
    private Integer pageSize;
    private String templateName;
    /**
     * Stores the caller's list reference, not a copy, so later changes to that list show up in
     * this query.
     */
    private List<String> templateList;

    public String getCopartnerId() {
        return copartnerId;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public Integer getPageNo() {
        return pageNo;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public List<String> getTemplateList() {
        return templateList;
    }

    public String getTemplateName() {
        return templateName;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public void setIsUse(Integer isUse) {
        this.isUse = isUse;
    }

    public void setMachineType(Integer machineType) {
        this.machineType = machineType;
    }

    public void setPageNo(Integer pageNo) {
        this.pageNo = pageNo;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setTemplateList(List<String> templateList) {
        this.templateList = templateList;
    }

    public void setTemplateName(String templateName) {
        this.templateName = templateName;
    }
}
