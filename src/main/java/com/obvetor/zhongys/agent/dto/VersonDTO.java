/*
 * Holds a version name and a list of message strings; with no @SerializedName, default Gson naming
 * maps them to the keys msg and versonName.
 */
package com.obvetor.zhongys.agent.dto;

import java.util.List;

public class VersonDTO {
    private List<String> msg;

    public List<String> getMsg() {
        return msg;
    }

    public String getVersonName() {
        return versonName;
    }

    public void setMsg(List<String> msg) {
        this.msg = msg;
    }

    public void setVersonName(String versonName) {
        this.versonName = versonName;
    }

    private String versonName ;
}
