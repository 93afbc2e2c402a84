/*
 * Holds a category id, a title and a check flag, each with a setter. check starts false and
 * changes only through setCheck, and nothing here keeps just one instance checked at a time.
 */
package com.obvetor.zhongys.agent.activity.material.model;

import java.io.Serializable;

/**
 * One material category tab.
 */
public class MaterialTiitleModel implements Serializable {

    private String id;
    private String title;
    private boolean check;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
