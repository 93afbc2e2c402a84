/*
 * Holds one notice page as an id, a title and a text. It is built either empty or from all three
 * values at once.
 */
package com.obvetor.zhongys.agent.dto;

import java.io.Serializable;

/**
 * One page of the home notice dialog: its title and text.
 */
public class NoticeDTO implements Serializable {

    private String id;
    private String title;
    private String msg;

    /**
     * Leaves every field null until a setter runs.
     */
    public NoticeDTO() {
    }

    /**
     * Sets all three fields in one step. The arguments are stored as given, nulls included.
     */
    public NoticeDTO(String id, String title, String msg) {
        this.id = id;
        this.title = title;
        this.msg = msg;
    }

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

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
