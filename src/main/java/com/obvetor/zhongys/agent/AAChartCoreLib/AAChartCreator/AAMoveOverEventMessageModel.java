package com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator;

/** The point a touch moved over. */
public class AAMoveOverEventMessageModel {
    public String name;
    public String category;
    public Object y;
    public int index;
}
