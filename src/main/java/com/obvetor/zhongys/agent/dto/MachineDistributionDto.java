/*
 * Holds one selectable list entry for machine distribution: the clicked position, the machine's
 * serial code, its template id and a selection flag. Nothing here keeps position in step with the
 * list it came from.
 */
package com.obvetor.zhongys.agent.dto;

public class MachineDistributionDto {

    private int position;//当前点击列表的位置
    private String snCode;//机具编号
    private String proceedsTemplate;//分润模板id
    /**
     * The accessors are isCheck() and setCheck(), so under JavaBeans naming the property is
     * "check", while the field itself is named isCheck.
     */
    private boolean isCheck;//是否被选中

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public String getProceedsTemplate() {
        return proceedsTemplate;
    }

    public void setProceedsTemplate(String proceedsTemplate) {
        this.proceedsTemplate = proceedsTemplate;
    }

    public String getSnCode() {
        return snCode;
    }

    public void setSnCode(String snCode) {
        this.snCode = snCode;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }
}
