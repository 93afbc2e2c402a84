/*
 * Collects chart settings through chainable setters, each storing one value and returning the same
 * model. aa_toAAOptions copies them in one pass into a new AAOptions. Unset fields stay null and
 * are carried over as null, which AAChartView reads as its defaults wherever it uses the field.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAOptions;

/** Chart settings, turned into {@link AAOptions} by {@link #aa_toAAOptions()}. */
public class AAChartModel {
    /**
     * The chart kind as text. AAChartView smooths lines for "spline" and "areaspline" and fills
     * the area for any type starting with "area".
     */
    private String chartType;
    private String title;
    private String subtitle;
    private String yAxisTitle;
    /**
     * Colours given as CSS-style strings. AAChartView cycles through them by series index when a
     * series has no colour of its own.
     */
    private Object[] colorsTheme;
    private String[] categories;
    private Boolean legendEnabled;
    /**
     * Only an explicit FALSE makes the chart round the axis top to whole numbers; null behaves
     * like TRUE.
     */
    private Boolean yAxisAllowDecimals;
    /**
     * Touch tracking stays on unless this is explicitly FALSE.
     */
    private Boolean touchEventEnabled;
    private String markerSymbolStyle;
    private AASeriesElement[] series;
    private Boolean dataLabelsEnabled;
    private Float yAxisGridLineWidth;
    private String axesTextColor;
    private Float markerRadius;

    public AAChartModel chartType(String chartType) {
        this.chartType = chartType;
        return this;
    }

    public AAChartModel title(String title) {
        this.title = title;
        return this;
    }

    public AAChartModel subtitle(String subtitle) {
        this.subtitle = subtitle;
        return this;
    }

    public AAChartModel yAxisTitle(String yAxisTitle) {
        this.yAxisTitle = yAxisTitle;
        return this;
    }

    public AAChartModel colorsTheme(Object[] colorsTheme) {
        this.colorsTheme = colorsTheme;
        return this;
    }

    public AAChartModel categories(String[] categories) {
        this.categories = categories;
        return this;
    }

    public AAChartModel legendEnabled(Boolean legendEnabled) {
        this.legendEnabled = legendEnabled;
        return this;
    }

    public AAChartModel yAxisAllowDecimals(Boolean yAxisAllowDecimals) {
        this.yAxisAllowDecimals = yAxisAllowDecimals;
        return this;
    }

    public AAChartModel touchEventEnabled(Boolean touchEventEnabled) {
        this.touchEventEnabled = touchEventEnabled;
        return this;
    }

    public AAChartModel markerSymbolStyle(String markerSymbolStyle) {
        this.markerSymbolStyle = markerSymbolStyle;
        return this;
    }

    public AAChartModel series(AASeriesElement[] series) {
        this.series = series;
        return this;
    }

    public AAChartModel dataLabelsEnabled(Boolean dataLabelsEnabled) {
        this.dataLabelsEnabled = dataLabelsEnabled;
        return this;
    }

    public AAChartModel yAxisGridLineWidth(Float yAxisGridLineWidth) {
        this.yAxisGridLineWidth = yAxisGridLineWidth;
        return this;
    }

    public AAChartModel axesTextColor(String axesTextColor) {
        this.axesTextColor = axesTextColor;
        return this;
    }

    public AAChartModel markerRadius(Float markerRadius) {
        this.markerRadius = markerRadius;
        return this;
    }

    /**
     * Arrays are assigned by reference, so later edits to the arrays passed in also show in the
     * returned options. xAxis and yAxis are taken from the new AAOptions rather than created here.
     */
    public AAOptions aa_toAAOptions() {
        AAOptions options = new AAOptions();
        options.chartType = chartType;
        options.title = title;
        options.subtitle = subtitle;
        options.colors = colorsTheme;
        options.series = series;
        options.legendEnabled = legendEnabled;
        options.dataLabelsEnabled = dataLabelsEnabled;
        options.touchEventEnabled = touchEventEnabled;
        options.markerSymbolStyle = markerSymbolStyle;
        options.markerRadius = markerRadius;
        options.axesTextColor = axesTextColor;
        options.xAxis.categories = categories;
        options.yAxis.title = yAxisTitle;
        options.yAxis.allowDecimals = yAxisAllowDecimals;
        options.yAxis.gridLineWidth = yAxisGridLineWidth;
        return options;
    }
}
