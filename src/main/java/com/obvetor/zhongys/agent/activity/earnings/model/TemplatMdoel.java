/*
 * Maps one template entry with Gson: an id, a name and a check flag, each with a getter and a
 * setter.
 */
package com.obvetor.zhongys.agent.activity.earnings.model;

import com.google.gson.annotations.SerializedName;

/** A template row in the template filters. */
public class TemplatMdoel {
    @SerializedName("id")
    private String id;
    @SerializedName("name")
    private String name;
    /**
     * check is a JSON key too, so a value set through setCheck is written under the key check if
     * the object is serialized again; when the key is absent, it reads false.
     */
    @SerializedName("check")
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
