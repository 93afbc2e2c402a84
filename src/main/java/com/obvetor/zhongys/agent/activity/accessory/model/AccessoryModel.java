/*
 * Holds one selectable person entry: four strings fixed by the constructor, plus a selection flag
 * that is changed through setSelect. The getters and setters store and return whatever they are
 * given, with no checks.
 */
package com.obvetor.zhongys.agent.activity.accessory.model;

public class AccessoryModel {

    private String realName;
    private String recommendCode;
    private String owerid;
    private String nickname;

    /**
     * The constructor does not set this, so every new instance starts unselected (false) until
     * setSelect(true) is called.
     */
    private boolean isSelect;

    public AccessoryModel(String realName,String recommendCode,String owerid,String nickname){
        this.realName = realName;
        this.recommendCode = recommendCode;
        this.owerid = owerid;
        this.nickname = nickname;
    }

    public String getNickname() {
        return nickname;
    }

    public String getOwerid() {
        return owerid;
    }

    public String getRealName() {
        return realName;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOwerid(String owerid) {
        this.owerid = owerid;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
