/*
 * Crosshair settings as public fields, each with a setter that assigns it and returns this for
 * chaining; a field stays null until it is set.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel;

/** Line drawn across the chart at the touched category. */
public class AACrosshair {
    public String color;
    public String dashStyle;
    public Float width;

    public AACrosshair color(String color) {
        this.color = color;
        return this;
    }

    public AACrosshair dashStyle(String dashStyle) {
        this.dashStyle = dashStyle;
        return this;
    }

    public AACrosshair width(Float width) {
        this.width = width;
        return this;
    }
}
