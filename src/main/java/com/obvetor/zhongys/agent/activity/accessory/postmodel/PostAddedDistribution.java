/*
 * Carries a paged query for one partner filtered by a usage flag, a machine type and a rule name.
 * Each field's JSON key is fixed by a fastjson annotation, and every number is boxed, so each one
 * is null until set.
 */
package com.obvetor.zhongys.agent.activity.accessory.postmodel;

import com.alibaba.fastjson.annotation.JSONField;

public class PostAddedDistribution {


    /**
     * copartnerId :
     * isUse : 0
     * machineType : 0
     * pageNum : 0
     * pageSize : 0
     * ruleName :
     */

    @JSONField(name = "copartnerId")
    private String copartnerId;
    @JSONField(name = "isUse")
    private Integer isUse;
    @JSONField(name = "machineType")
    private Integer machineType;
    /**
     * The key here is pageNum, while PostAcessoryTemplateList uses pageNo; the two query types
     * therefore cannot share one mapping by name.
     */
    @JSONField(name = "pageNum")
    private Integer pageNum;
    @JSONField(name = "pageSize")
    private Integer pageSize;
    /**
     * A plain string with no trimming or length check.
     */
    @JSONField(name = "ruleName")
    private String ruleName;

    public String getCopartnerId() {
        return copartnerId;
    }

    public Integer getIsUse() {
        return isUse;
    }

    public Integer getMachineType() {
        return machineType;
    }

    public Integer getPageNum() {
        return pageNum;
    }

    public Integer getPageSize() {
        return pageSize;
    }

    public String getRuleName() {
        return ruleName;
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

    public void setPageNum(Integer pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public void setRuleName(String ruleName) {
        this.ruleName = ruleName;
    }
}
