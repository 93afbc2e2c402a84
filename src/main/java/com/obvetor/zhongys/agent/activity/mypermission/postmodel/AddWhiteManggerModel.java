/*
 * Wraps a single list of merchant ids whose element type is left open as List<?>.
 */
package com.obvetor.zhongys.agent.activity.mypermission.postmodel;

import java.util.List;

public class AddWhiteManggerModel {
    private List<?> merIds;

    public List<?> getMerIds() {
        return merIds;
    }

    public void setMerIds(List<?> merIds) {
        this.merIds = merIds;
    }
}
