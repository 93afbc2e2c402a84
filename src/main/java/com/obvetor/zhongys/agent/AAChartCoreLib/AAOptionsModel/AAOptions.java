/*
 * Top-level chart settings held as public fields; only tooltip has a chaining setter, and the rest
 * are assigned directly.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AASeriesElement;

/** Everything an {@link com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView} draws. */
public class AAOptions {
    public String chartType;
    public String title;
    public String subtitle;
    public Object[] colors;
    public AASeriesElement[] series;
    /**
     * Both axes start as empty AAAxis objects, so callers can chain on xAxis and yAxis without a
     * null check; the other object fields start null.
     */
    public AAAxis xAxis = new AAAxis();
    public AAAxis yAxis = new AAAxis();
    public AATooltip tooltip;
    public Boolean legendEnabled;
    public Boolean dataLabelsEnabled;
    public Boolean touchEventEnabled;
    public String markerSymbolStyle;
    public Float markerRadius;
    public String axesTextColor;

    public AAOptions tooltip(AATooltip tooltip) {
        this.tooltip = tooltip;
        return this;
    }
}
