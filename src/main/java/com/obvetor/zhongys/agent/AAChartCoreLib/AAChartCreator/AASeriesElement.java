/*
 * A chart series held as public fields, each with a setter that assigns it and returns this, so a
 * series is built in one chained expression.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAMarker;

/** One series of values. */
public class AASeriesElement {
    public String name;
    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show in the
     * series.
     */
    public Object[] data;
    /**
     * Typed Object, so it can take a colour string or a gradient map such as
     * AAGradientColor.linearGradient builds; fillColor works the same way.
     */
    public Object color;
    public Float lineWidth;
    public Object fillColor;
    public AAMarker marker;

    public AASeriesElement name(String name) {
        this.name = name;
        return this;
    }

    public AASeriesElement data(Object[] data) {
        this.data = data;
        return this;
    }

    public AASeriesElement color(Object color) {
        this.color = color;
        return this;
    }

    public AASeriesElement lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AASeriesElement fillColor(Object fillColor) {
        this.fillColor = fillColor;
        return this;
    }

    public AASeriesElement marker(AAMarker marker) {
        this.marker = marker;
        return this;
    }
}
