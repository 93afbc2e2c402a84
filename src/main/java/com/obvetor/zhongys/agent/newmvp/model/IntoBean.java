/*
 * Two-field bean whose SerializedName annotations bind state and txt to JSON keys of the same
 * names when Gson reads or writes it.
 */
package com.obvetor.zhongys.agent.newmvp.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class IntoBean implements Serializable {
    @SerializedName("state")
    private int state;
    @SerializedName("txt")
    private String txt;

    public int getState() {
        return state;
    }

    public String getTxt() {
        return txt;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setTxt(String txt) {
        this.txt = txt;
    }
}
