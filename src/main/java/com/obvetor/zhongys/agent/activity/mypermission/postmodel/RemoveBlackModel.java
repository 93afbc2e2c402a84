/*
 * Pairs an auth id with a list of partner ids. It implements Serializable, but Java serialization
 * succeeds only if the stored list and its elements are serializable too.
 */
package com.obvetor.zhongys.agent.activity.mypermission.postmodel;

import java.io.Serializable;
import java.util.List;

public class RemoveBlackModel implements Serializable {

    private String authId;
    private List<?> copartnerIds;

    public String getAuthId() {
        return authId;
    }

    public void setAuthId(String authId) {
        this.authId = authId;
    }

    public List<?> getCopartnerIds() {
        return copartnerIds;
    }

    public void setCopartnerIds(List<?> copartnerIds) {
        this.copartnerIds = copartnerIds;
    }
}
