/*
 * Holds one business-scope entry: an int id, an mcc code, its level and name, and a parent code
 * and parent name. Each field carries a fastjson @JSONField whose name equals the Java field name,
 * so the JSON keys match the field names one to one.
 */
package com.obvetor.zhongys.agent.dto;

import com.alibaba.fastjson.annotation.JSONField;

public class GRandomBusinessScope {

    /**
     * The JSON key is given by the annotation, so when the key changes, update the annotation
     * value, not only the field name.
     */
    @JSONField(name = "id")
    private int id;
    @JSONField(name = "mcc")
    private String mcc;
    @JSONField(name = "mccLevel")
    private int mccLevel;
    @JSONField(name = "mccName")
    private String mccName;
    /**
     * mccParent is a String like mcc, not an int like id.
     */
    @JSONField(name = "mccParent")
    private String mccParent;
    @JSONField(name = "mccParentName")
    private String mccParentName;

    public int getId() {
        return id;
    }

    public String getMcc() {
        return mcc;
    }

    public int getMccLevel() {
        return mccLevel;
    }

    public String getMccName() {
        return mccName;
    }

    public String getMccParent() {
        return mccParent;
    }

    public String getMccParentName() {
        return mccParentName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMcc(String mcc) {
        this.mcc = mcc;
    }

    public void setMccLevel(int mccLevel) {
        this.mccLevel = mccLevel;
    }

    public void setMccName(String mccName) {
        this.mccName = mccName;
    }

    public void setMccParent(String mccParent) {
        this.mccParent = mccParent;
    }

    public void setMccParentName(String mccParentName) {
        this.mccParentName = mccParentName;
    }
}
