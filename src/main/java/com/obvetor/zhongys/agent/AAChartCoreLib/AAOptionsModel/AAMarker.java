/*
 * Marker settings as public fields, with setters that assign the field and return this for
 * chaining.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel;

/** Point marker of a series. */
public class AAMarker {
    public Float radius;
    public String symbol;
    public String fillColor;
    public Float lineWidth;
    /**
     * Unlike fillColor, lineColor is typed Object, so it can take a gradient map as well as a
     * colour string.
     */
    public Object lineColor;

    public AAMarker radius(Float radius) {
        this.radius = radius;
        return this;
    }

    public AAMarker symbol(String symbol) {
        this.symbol = symbol;
        return this;
    }

    public AAMarker fillColor(String fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public AAMarker lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAMarker lineColor(Object lineColor) {
        this.lineColor = lineColor;
        return this;
    }
}
