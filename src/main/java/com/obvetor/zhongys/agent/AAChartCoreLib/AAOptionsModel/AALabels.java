/*
 * Label settings with chaining setters; style is held by reference, so later changes to that
 * AAStyle show here.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel;

/** Axis labels. */
public class AALabels {
    public Boolean useHTML;
    public AAStyle style;

    public AALabels useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AALabels style(AAStyle style) {
        this.style = style;
        return this;
    }
}
