/*
 * Axis settings held as public fields; most of them have a setter that assigns the field and
 * returns this, so calls can be chained.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel;

/** One axis of the chart. */
public class AAAxis {
    public AACrosshair crosshair;
    public Float lineWidth;
    public String lineColor;
    public Float gridLineWidth;
    public AALabels labels;
    /**
     * categories, allowDecimals and title have no chaining setter and are assigned directly. Boxed
     * types let any field stay null when it is not set.
     */
    public String[] categories;
    public Boolean allowDecimals;
    public String title;

    public AAAxis crosshair(AACrosshair crosshair) {
        this.crosshair = crosshair;
        return this;
    }

    public AAAxis lineWidth(Float lineWidth) {
        this.lineWidth = lineWidth;
        return this;
    }

    public AAAxis lineColor(String lineColor) {
        this.lineColor = lineColor;
        return this;
    }

    public AAAxis gridLineWidth(Float gridLineWidth) {
        this.gridLineWidth = gridLineWidth;
        return this;
    }

    public AAAxis labels(AALabels labels) {
        this.labels = labels;
        return this;
    }
}
