package com.obvetor.zhongys.agent.dto;

/**
 * One menu cell: a tag naming what it opens, its icon and its label.
 */
public class HomeMenuItem {

    private String tag;
    private int imgRes;
    private String name;

    public HomeMenuItem(String tag, int imgRes, String name) {
        this.tag = tag;
        this.imgRes = imgRes;
        this.name = name;
    }

    public String getTag() {
        return tag;
    }

    public int getImgRes() {
        return imgRes;
    }

    public String getName() {
        return name;
    }
}
