/*
 * Mutable Serializable row for the blacklist screens. It holds identity and display fields plus
 * two booleans, check and remove, that start false and change only through their setters. Nothing
 * here keeps the flags consistent with each other.
 */
package com.obvetor.zhongys.agent.activity.mypermission.model;

import java.io.Serializable;

/**
 * One row of the blacklist screens, with the screen's check and remove flags.
 */
public class BlackMangerModel implements Serializable {
    /**
     * id and copartnerId are separate strings, and nothing here derives one from the other.
     */
    private String id;
    private String copartnerId;
    private String name;
    private String number;
    private String recommendcode;
    /**
     * Primitive int, so a status that was never set reads as 0.
     */
    private int certificationStatus;
    /**
     * The time is kept as plain text, with no date parsing.
     */
    private String time;
    /**
     * check and remove hold per-row screen state rather than list data, so a new row always starts
     * unchecked and not marked for removal.
     */
    private boolean check;
    private boolean remove;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCopartnerId() {
        return copartnerId;
    }

    public void setCopartnerId(String copartnerId) {
        this.copartnerId = copartnerId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public String getRecommendcode() {
        return recommendcode;
    }

    public void setRecommendcode(String recommendcode) {
        this.recommendcode = recommendcode;
    }

    public int getCertificationStatus() {
        return certificationStatus;
    }

    public void setCertificationStatus(int certificationStatus) {
        this.certificationStatus = certificationStatus;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public boolean isRemove() {
        return remove;
    }

    public void setRemove(boolean remove) {
        this.remove = remove;
    }
}
