/*
 * Event payload keyed by a type string, with several constructors that each fill a different
 * subset of fields: a value, two ints plus an sn, descendant and identity text, a flag, or a
 * wallet data list. Fields a constructor does not set stay at their defaults: null, 0 or false. A
 * receiver reads getType first and then only the getters the matching constructor filled. The
 * setters can add more fields afterwards.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class EventMessage {
    private String type;//事件类型
    private int type1;
    private int type2;
    private String value;
    private String value2;
    /**
     * Read through isaBoolean and written through setaBoolean, following the field name as
     * written.
     */
    private boolean aBoolean;
    private String recommendCode;
    private String realName;
    /**
     * The accessors drop the prefix here: isDescendant() reads it and setDescendant writes it.
     */
    private boolean isDescendant;
    private int certifyStatus;
    private String account;
    private String nickName;
    private String sn;
    /**
     * List of GWalletModel.DataDTO; set only by the list constructor or setDataDTO, otherwise
     * null.
     */
    private List<GWalletModel.DataDTO> dataDTO;

    /**
     * Sets type and value; every other field stays at its default, e.g. getType1 returns 0 and
     * getSn returns null.
     */
    public EventMessage(String type, String value) {
        this.type = type;
        this.value = value;
    }

    public String getAccount() {
        return account;
    }

    public int getCertifyStatus() {
        return certifyStatus;
    }

    public List<GWalletModel.DataDTO> getDataDTO() {
        return dataDTO;
    }

    public String getNickName() {
        return nickName;
    }

    public String getRealName() {
        return realName;
    }

    public String getRecommendCode() {
        return recommendCode;
    }

    public String getSn() {
        return sn;
    }

    public String getType() {
        return type;
    }

    public int getType1() {
        return type1;
    }

    public int getType2() {
        return type2;
    }

    public String getValue() {
        return value;
    }

    public String getValue2() {
        return value2;
    }

    public boolean isDescendant() {
        return isDescendant;
    }

    public boolean isaBoolean() {
        return aBoolean;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public void setCertifyStatus(int certifyStatus) {
        this.certifyStatus = certifyStatus;
    }

    public void setDataDTO(List<GWalletModel.DataDTO> dataDTO) {
        this.dataDTO = dataDTO;
    }

    public void setDescendant(boolean descendant) {
        isDescendant = descendant;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public void setRecommendCode(String recommendCode) {
        this.recommendCode = recommendCode;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setType1(int type1) {
        this.type1 = type1;
    }

    public void setType2(int type2) {
        this.type2 = type2;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public void setValue2(String value2) {
        this.value2 = value2;
    }

    public void setaBoolean(boolean aBoolean) {
        this.aBoolean = aBoolean;
    }

    /**
     * Sets type, the two ints and sn; value stays null.
     */
    public EventMessage(String type, int type1, int type2, String sn) {
        this.type = type;
        this.type1 = type1;
        this.type2 = type2;
        this.sn = sn;
    }

    public EventMessage(String type, boolean isDescendant, String realName, String recommendCode, String nickName) {
        this.type = type;
        this.isDescendant = isDescendant;
        this.realName = realName;
        this.recommendCode = recommendCode;
        this.nickName = nickName;
    }

    /**
     * Same as the five-argument form plus certifyStatus and account. Where no constructor sets
     * certifyStatus, it reads 0.
     */
    public EventMessage(String type, boolean isDescendant, String realName, String recommendCode, int certifyStatus, String account, String nickName) {
        this.type = type;
        this.isDescendant = isDescendant;
        this.realName = realName;
        this.recommendCode = recommendCode;
        this.certifyStatus = certifyStatus;
        this.account = account;
        this.nickName = nickName;
    }

    /**
     * Only type is set, so every getter but getType returns its default.
     */
    public EventMessage(String type) {
        this.type = type;
    }

    public EventMessage(String type, boolean aBoolean) {
        this.type = type;
        this.aBoolean = aBoolean;
    }

    /**
     * Keeps the caller's list reference without copying, so later changes to that list are seen
     * through getDataDTO.
     */
    public EventMessage(String type, List<GWalletModel.DataDTO> dataDTO) {
        this.type = type;
        this.dataDTO = dataDTO;
    }
}
