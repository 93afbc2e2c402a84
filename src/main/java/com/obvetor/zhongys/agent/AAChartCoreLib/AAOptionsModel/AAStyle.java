/*
 * Text style as public fields with setters that return this for chaining; fontSize is a boxed
 * Float, so it can stay null when not set.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel;

/** Text style of chart labels. */
public class AAStyle {
    public String color;
    public Float fontSize;
    public String fontWeight;

    public AAStyle color(String color) {
        this.color = color;
        return this;
    }

    public AAStyle fontSize(Float fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public AAStyle fontWeight(String fontWeight) {
        this.fontWeight = fontWeight;
        return this;
    }
}
