/*
 * Holds one selectable list row with a serial code, merchant name, creation time, dmCode and a
 * template name, plus the row's position and selection flag. Only getBusinessName adjusts a value;
 * every other accessor passes values straight through.
 */
package com.obvetor.zhongys.agent.dto;

public class MachineMerupdateFvDto {

    private String snCode;//机器编号
    private String businessName;//商户名称
    private String createTime;//创建时间
    private String dmCode;//分润模板名称
    /**
     * This has no inline note, unlike the fields above. It is set and read independently of
     * dmCode.
     */
    private String proceedsTemplateName;

    private int position;//当前点击列表的位置

    private boolean isCheck;//是否被选中

    public String getProceedsTemplateName() {
        return proceedsTemplateName;
    }

    public void setProceedsTemplateName(String proceedsTemplateName) {
        this.proceedsTemplateName = proceedsTemplateName;
    }

    /**
     * Only a null name is replaced, with "-". For example, null returns "-", while an empty string
     * is returned as "" unchanged. The stored field stays null, so direct field access inside the
     * class still sees null.
     */
    public String getBusinessName() {
        if (businessName == null) {
            return "-";
        }
        return businessName;
    }

    public void setBusinessName(String businessName) {
        this.businessName = businessName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }


    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public String getDmCode() {
        return dmCode;
    }

    public void setDmCode(String dmCode) {
        this.dmCode = dmCode;
    }
}
