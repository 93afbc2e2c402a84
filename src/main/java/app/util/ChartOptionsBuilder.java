/*
 * Builds AAOptions for smooth area charts whose tooltip is HTML returned by a JavaScript
 * formatter, which is assembled here as plain text. Each public method writes that formatter with
 * the x categories and y values embedded as literal arrays by formatJsArray, so the tooltip can
 * look values up by the hovered point's index. It then builds one or two series with markers and
 * gradient fills, converts the chart model to options, attaches the tooltip and restyles both
 * axes. The methods keep no shared state, and each call returns new objects.
 */
package app.util;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartModel;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AASeriesElement;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AACrosshair;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AALabels;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAStyle;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AATooltip;
import com.obvetor.zhongys.agent.AAChartCoreLib.AATools.AAGradientColor;
import com.obvetor.zhongys.agent.AAChartCoreLib.AATools.AALinearGradientDirection;

import java.util.Map;

/**
 * 构建面积曲线图表配置（含自定义提示框）
 */
public class ChartOptionsBuilder {

    /**
     * Single-series chart whose tooltip shows the category label, the caller's xAxisTip caption
     * and the value followed by valueUnit. categories and yvalue must be index-aligned, because
     * the script reads both embedded arrays at the hovered point's index.
     */
    public static AAOptions buildSingleSeriesOptions(
            String[] categories, Object[] yvalue,
            String valueUnit, int type, String xAxisTip) {

        // Wraps the unit in double quotes and adds a semicolon so it becomes a JavaScript string
        // statement, e.g. unit 元 gives let fh1 = "元";
        String base = "\"" + valueUnit + "\";";
        // (data) and (data2) are placeholders that are swapped for array literals only after the
        // whole function text is built.
        String js = "function () {\n" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let fh1 = " + base;
        // Each category is split on '-'; a category A-B renders as A月B日 when type is 1 and as A年B月
        // for any other type.
        if (type == 1) {
            js += "let x = xarray[this.point.index].split('-')[0]+'月'+xarray[this.point.index].split('-')[1]+'日';";
        } else {
            js += "let x = xarray[this.point.index].split('-')[0]+'年'+xarray[this.point.index].split('-')[1]+'月';";
        }
        // Units 笔 and 台 round to whole numbers and every other unit rounds to two decimals, e.g.
        // 12.5 with 元 shows 12.50元. Values are embedded as quoted strings, hence parseFloat before
        // toFixed.
        js += "        let time   =" + "'<span style=font-weight:bold;color:#1D2129;font-size:9px>'" + " + x+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let value  =" + "'</br><div style=display:flex;align-items:center>" + "<span style=font-weight:bold;color:#1D2129;font-size:8px>'" + " + '" + xAxisTip + "'" + " + '</span>'" +
                "+'<span style=font-weight:bold;color:#E1B466;font-size:8px>'+ parseFloat(yarray[this.point.index]).toFixed(" +
                (valueUnit.equals("笔") || valueUnit.equals("台") ? "0" : "2") +
                ") + fh1 + '</span></div>';" +
                "        let wholeContentString = time+ value;" +
                "        return wholeContentString;" +
                "        }";
        // The (data) pattern needs its closing parenthesis right after data, so it does not match
        // (data2), and each placeholder is replaced on its own.
        js = js.replace("(data)", formatJsArray(categories));
        js = js.replace("(data2)", formatJsArray(yvalue));

        Object[] value1 = {"#E1B466"};
        // Area fill under the line, a gradient between a 0.18-alpha tone and an opaque tone of the
        // same cream.
        Map<String, Object> map1 = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, "rgba(255, 252, 241, 0.18)", "rgba(249, 242, 229, 1)");

        // Small circular marker in the line's gold with a thin white outline.
        AAMarker marker1 = new AAMarker().radius(1.8f).symbol("circle").fillColor("#E1B466").lineWidth(0.5f).lineColor("#FFFFFF");
        AASeriesElement element1 = new AASeriesElement().marker(marker1).data(yvalue).lineWidth(1.7f).color("#E1B466").fillColor(map1);

        // Blank title, subtitle and y-axis title; legend and data labels are off, and y-axis ticks
        // are whole numbers only.
        AAChartModel model = new AAChartModel().chartType("areaspline").title("")
                .subtitle("").yAxisTitle("").colorsTheme(value1)
                .categories(categories).dataLabelsEnabled(false).legendEnabled(false).yAxisAllowDecimals(false)
                .touchEventEnabled(true).markerSymbolStyle("innerBlank").markerRadius(0f)
                .series(new AASeriesElement[]{element1});

        // shared(false) runs the formatter for one hovered point, so this.point.index refers to
        // that point; useHTML lets the spans and div in the returned string render as markup.
        AATooltip tooltip = new AATooltip()
                .shared(false).useHTML(true).formatter(js)
                .backgroundColor("#ffffff").borderColor("#ffffff").borderRadius(3f)
                .borderWidth(0.1f).valueDecimals(2);

        // The tooltip and the axis changes below are applied to the converted options object, so
        // they must come after aa_toAAOptions.
        AAOptions options = model.aa_toAAOptions();
        options.tooltip(tooltip);

        // An eight-digit all-zero color has zero alpha whether read as #RRGGBBAA or #AARRGGBB, so
        // the crosshair is drawn fully transparent.
        AACrosshair crosshair = new AACrosshair().dashStyle("Solid").color("#00000000").width(0.7f);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8f).fontWeight("regular").color("#9E9E9E"));
        // Axis lines and grid lines are given zero width, and both axes share one label style.
        options.xAxis.crosshair(crosshair).lineWidth(0f).lineColor("#9E9E9E").gridLineWidth(0f).labels(labels);
        options.yAxis.crosshair(crosshair).lineWidth(0f).lineColor("#9E9E9E").gridLineWidth(0f).labels(labels);

        return options;
    }

    /**
     * Same chart as buildSingleSeriesOptions, but the caption and rounding come from
     * isNewMerchants, whatever valueUnit is: true gives 新增商户： with whole numbers, and false gives
     * 收益： with two decimals. The axis line color is #E8E8E8 here.
     */
    public static AAOptions buildIncomeOptions(
            String[] categories, Object[] yvalue,
            String valueUnit, int type, boolean isNewMerchants) {

        String base = "\"" + valueUnit + "\";";
        String js = "function () {\n" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let fh1 = " + base;
        if (type == 1) {
            js += "let x = xarray[this.point.index].split('-')[0]+'月'+xarray[this.point.index].split('-')[1]+'日';";
        } else {
            js += "let x = xarray[this.point.index].split('-')[0]+'年'+xarray[this.point.index].split('-')[1]+'月';";
        }
        String xAxisTip;
        String dataLabel;
        // dataLabel holds JavaScript source that is spliced verbatim into the formatter text.
        if (isNewMerchants) {
            xAxisTip = "新增商户：";
            dataLabel = "parseFloat(yarray[this.point.index]).toFixed(0)";
        } else {
            xAxisTip = "收益：";
            dataLabel = "parseFloat(yarray[this.point.index]).toFixed(2)";
        }
        js += "        let time   =" + "'<span style=font-weight:bold;color:#1D2129;font-size:9px>'" + " + x+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let value  =" + "'</br><div style=display:flex;align-items:center>" + "<span style=font-weight:bold;color:#1D2129;font-size:8px>'" + " + '" + xAxisTip + "'" + " + '</span>'" +
                "+'<span style=font-weight:bold;color:#E1B466;font-size:8px>'+ " + dataLabel +
                " + fh1 + '</span></div>';" +
                "        let wholeContentString = time+ value;" +
                "        return wholeContentString;" +
                "        }";
        js = js.replace("(data)", formatJsArray(categories));
        js = js.replace("(data2)", formatJsArray(yvalue));

        Object[] value1 = {"#E1B466"};
        Map<String, Object> map1 = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, "rgba(255, 252, 241, 0.18)", "rgba(249, 242, 229, 1)");

        AAMarker marker1 = new AAMarker().radius(1.8f).symbol("circle").fillColor("#E1B466").lineWidth(0.5f).lineColor("#FFFFFF");
        AASeriesElement element1 = new AASeriesElement().marker(marker1).data(yvalue).lineWidth(1.7f).color("#E1B466").fillColor(map1);

        AAChartModel model = new AAChartModel().chartType("areaspline").title("")
                .subtitle("").yAxisTitle("").colorsTheme(value1)
                .categories(categories).dataLabelsEnabled(false).legendEnabled(false).yAxisAllowDecimals(false)
                .touchEventEnabled(true).markerSymbolStyle("innerBlank").markerRadius(0f)
                .series(new AASeriesElement[]{element1});

        AATooltip tooltip = new AATooltip()
                .shared(false).useHTML(true).formatter(js)
                .backgroundColor("#ffffff").borderColor("#ffffff").borderRadius(3f)
                .borderWidth(0.1f).valueDecimals(2);

        AAOptions options = model.aa_toAAOptions();
        options.tooltip(tooltip);

        AACrosshair crosshair = new AACrosshair().dashStyle("Solid").color("#00000000").width(0.7f);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8f).fontWeight("regular").color("#9E9E9E"));
        options.xAxis.crosshair(crosshair).lineWidth(0f).lineColor("#E8E8E8").gridLineWidth(0f).labels(labels);
        options.yAxis.crosshair(crosshair).lineWidth(0f).lineColor("#E8E8E8").gridLineWidth(0f).labels(labels);

        return options;
    }

    /**
     * 双图表
     */
    public static AAOptions buildDualSeriesOptions(
            String[] categories,
            Object[] yvalueMS,
            Object[] yvalueDZJ,
            String unitMS,
            String unitDZJ,
            int type,
            boolean isMachineTradingVolume) {

        // Two-series variant in which yvalueMS and yvalueDZJ each have their own unit, fh1 and
        // fh2. All three arrays are read at the hovered index, so both value arrays need an entry
        // for every category. base is reused below for the second unit.
        String base = "\"" + unitMS + "\";";
        String js = "function () {\n" +
                "        let xarray = (data);" +
                "        let yarray = (data2);" +
                "        let yarray2 = (data3);" +
                "        let fh1 = " + base;
        base = "\"" + unitDZJ + "\";";
        js += "        let fh2 = " + base;
        if (type == 1) {
            js += "let x = xarray[this.point.index].split('-')[0]+'月'+xarray[this.point.index].split('-')[1]+'日';";
        } else {
            js += "let x = xarray[this.point.index].split('-')[0]+'年'+xarray[this.point.index].split('-')[1]+'月';";
        }

        // isMachineTradingVolume switches both lines together: trading captions with two decimals
        // when true, and activation captions with whole numbers when false.
        String xAxisTip1 = isMachineTradingVolume ? "传统机交易：" : "传统机激活：";
        String dataLabel1 = isMachineTradingVolume ? "parseFloat(yarray[this.point.index]).toFixed(2)" : "parseFloat(yarray[this.point.index]).toFixed(0)";

        // Whichever series is hovered, the tooltip lists the yvalueMS line in red first and the
        // yvalueDZJ line in gold second, because the formatter reads both arrays at the same index
        // and never checks the hovered series.
        js += "        let time   =" + "'<span style=font-weight:bold;color:#1D2129;font-size:9px>'" + " + x+'&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;&nbsp;';" +
                "        let value  =" + "'</br><div style=display:flex;align-items:center>" + "<span style=font-weight:bold;color:#1D2129;font-size:8px>'" + " + '" + xAxisTip1 + "'" + " + '</span>'" +
                "+'<span style=font-weight:bold;color:#FF3E3E;font-size:8px>'+ " + dataLabel1 +
                " + fh1 + '</span></div>';" +
                "        let value2 =" + "'<div style=display:flex;align-items:center>" + "<span style=font-weight:bold;color:#1D2129;font-size:8px>'" + " + '" +
                (isMachineTradingVolume ? "电签机交易：" : "电签机激活：") + "'" + " + '</span>'" +
                "+'<span style=font-weight:bold;color:#E1B466;font-size:8px>'+ " +
                (isMachineTradingVolume ? "parseFloat(yarray2[this.point.index]).toFixed(2)" : "parseFloat(yarray2[this.point.index]).toFixed(0)") +
                " + fh2 +'</span></div>';" +
                "        let wholeContentString = time+ value+ value2;" +
                "        return wholeContentString;" +
                "        }";
        js = js.replace("(data)", formatJsArray(categories));
        js = js.replace("(data2)", formatJsArray(yvalueMS));
        // (data3) has its own closing parenthesis, so the two earlier replacements leave it
        // intact.
        js = js.replace("(data3)", formatJsArray(yvalueDZJ));

        Object[] value1 = {"#E1B466"};
        // map1 is the red-tinted fill for the yvalueMS series, and map2 is the cream fill for the
        // yvalueDZJ series.
        Map<String, Object> map1 = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, "rgba(255, 231, 231, 0.18)", "rgba(255, 231, 231, 1)");
        Map<String, Object> map2 = AAGradientColor.linearGradient(AALinearGradientDirection.ToTop, "rgba(255, 252, 241, 0.18)", "rgba(249, 242, 229, 1)");

        AAMarker marker1 = new AAMarker().radius(1.8f).symbol("circle").fillColor("#FF3E3E").lineWidth(0.5f).lineColor("#FFFFFF");
        AAMarker marker2 = new AAMarker().radius(1.8f).symbol("circle").fillColor("#E1B466").lineWidth(0.5f).lineColor("#FFFFFF");

        AASeriesElement element1 = new AASeriesElement().marker(marker1).data(yvalueMS).lineWidth(1.7f).color("#FF3E3E").fillColor(map1);
        AASeriesElement element2 = new AASeriesElement().marker(marker2).data(yvalueDZJ).lineWidth(1.7f).color("#E1B466").fillColor(map2);

        // The series array lists the yvalueDZJ element before the yvalueMS one; colorsTheme holds
        // only gold, while each element sets its own line color.
        AAChartModel model = new AAChartModel().chartType("areaspline").title("")
                .subtitle("").yAxisTitle("").colorsTheme(value1).categories(categories).dataLabelsEnabled(false)
                .legendEnabled(false).yAxisAllowDecimals(false).touchEventEnabled(true)
                .markerSymbolStyle("innerBlank").markerRadius(0f)
                .series(new AASeriesElement[]{element2, element1});

        AATooltip tooltip = new AATooltip()
                .shared(false).useHTML(true).formatter(js)
                .backgroundColor("#ffffff").borderColor("#ffffff").borderRadius(3f)
                .borderWidth(0.1f).valueDecimals(2);

        AAOptions options = model.aa_toAAOptions();
        options.tooltip(tooltip);

        AACrosshair crosshair = new AACrosshair().dashStyle("Solid").color("#00000000").width(0.7f);
        AALabels labels = new AALabels().useHTML(true).style(new AAStyle().fontSize(8f).fontWeight("regular").color("#9E9E9E"));
        options.xAxis.crosshair(crosshair).lineWidth(0f).lineColor("#9E9E9E").gridLineWidth(0f).labels(labels);
        options.yAxis.crosshair(crosshair).lineWidth(0f).lineColor("#9E9E9E").gridLineWidth(0f).labels(labels);

        return options;
    }

    /**
     * Puts each element's toString inside single quotes followed by a comma, e.g. {A-B, C-D} gives
     * ['A-B','C-D',]. The trailing comma is valid in a JavaScript array literal and adds no
     * element, and an empty array gives []. Elements must be non-null and must not contain a
     * single quote.
     */
    private static String formatJsArray(Object[] values) {
        String result = "";
        for (int i = 0; i < values.length; i++) {
            result += "'" + values[i].toString() + "',";
        }
        return "[" + result + "]";
    }
}
