/*
 * Tooltip settings as public fields, each with a setter that assigns it and returns this, so a
 * whole tooltip is built in one chained expression and handed to AAOptions.tooltip. Boxed types
 * let any field stay null, which keeps it apart from false or zero.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel;

/** Tooltip of a touched point; the formatter is chart script text, kept as given. */
public class AATooltip {
    public Boolean shared;
    public Boolean useHTML;
    public String formatter;
    public String backgroundColor;
    public String borderColor;
    public Float borderRadius;
    public Float borderWidth;
    /**
     * Integer rather than int, so null and 0 stay distinct.
     */
    public Integer valueDecimals;
    /**
     * Kept by reference: editing that AAStyle later changes this tooltip too, and the same AAStyle
     * can also be shared with axis labels.
     */
    public AAStyle style;

    public AATooltip shared(Boolean shared) {
        this.shared = shared;
        return this;
    }

    public AATooltip useHTML(Boolean useHTML) {
        this.useHTML = useHTML;
        return this;
    }

    public AATooltip formatter(String formatter) {
        this.formatter = formatter;
        return this;
    }

    public AATooltip backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
        return this;
    }

    public AATooltip borderColor(String borderColor) {
        this.borderColor = borderColor;
        return this;
    }

    public AATooltip borderRadius(Float borderRadius) {
        this.borderRadius = borderRadius;
        return this;
    }

    public AATooltip borderWidth(Float borderWidth) {
        this.borderWidth = borderWidth;
        return this;
    }

    public AATooltip valueDecimals(Integer valueDecimals) {
        this.valueDecimals = valueDecimals;
        return this;
    }

    public AATooltip style(AAStyle style) {
        this.style = style;
        return this;
    }
}
