/*
 * A custom View that draws line, spline and area charts from an AAOptions. The two public draw
 * methods store the options and invalidate. onDraw scales each value against a rounded-up maximum
 * and spreads point indices evenly across the plot. onTouchEvent turns the finger position into
 * the nearest index, redraws with that point highlighted and reports it through callBack.
 */
package com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAAxis;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAMarker;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAOptions;

import java.util.Map;

/**
 * Draws the series of its {@link AAOptions} over the x categories: smoothed lines with their
 * area filled for "areaspline" (straight lines otherwise), axis labels and grid lines. A touch
 * tells the callback the index of the category under the finger.
 */
public class AAChartView extends View {
    /**
     * May stay null. It is told when options are first drawn and whenever the touched index
     * changes.
     */
    public AAChartViewCallBack callBack;
    private AAOptions options;
    private int touchedIndex = -1;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AAChartView(Context context) {
        this(context, null);
    }

    public AAChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        linePaint.setStyle(Paint.Style.STROKE);
        gridPaint.setStyle(Paint.Style.STROKE);
    }

    public void aa_drawChartWithChartOptions(AAOptions options) {
        this.options = options;
        touchedIndex = -1;
        // Only this entry point notifies chartViewDidFinishLoad, and it does so right after
        // invalidate, before onDraw has actually run.
        invalidate();
        if (callBack != null) {
            callBack.chartViewDidFinishLoad(this);
        }
    }

    public void aa_refreshChartWithChartOptions(AAOptions options) {
        this.options = options;
        touchedIndex = -1;
        invalidate();
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    /** Colour of a CSS text: #RGB, #RRGGBB, #RRGGBBAA, rgb(...) or rgba(...). */
    static int parseColor(Object value, int fallback) {
        if (!(value instanceof String)) {
            return fallback;
        }
        String s = ((String) value).trim();
        try {
            if (s.startsWith("#")) {
                String hex = s.substring(1);
                if (hex.length() == 3) {
                    // The short form doubles each digit, so #abc becomes aabbcc and then
                    // 0xFFAABBCC.
                    hex = "" + hex.charAt(0) + hex.charAt(0) + hex.charAt(1) + hex.charAt(1) + hex.charAt(2) + hex.charAt(2);
                }
                long v = Long.parseLong(hex, 16);
                if (hex.length() == 8) {
                    // Eight digits are read as RRGGBBAA and reordered to Android's AARRGGBB:
                    // #11223380 gives 0x80112233.
                    return (int) (((v & 0xFF) << 24) | (v >> 8));
                }
                return (int) (0xFF000000L | v);
            }
            if (s.startsWith("rgb")) {
                String[] p = s.substring(s.indexOf('(') + 1, s.indexOf(')')).split(",");
                // CSS alpha is a fraction, so rgba(255, 0, 0, 0.5) gets alpha round(127.5) = 128.
                int alpha = p.length > 3 ? Math.round(Float.parseFloat(p[3].trim()) * 255) : 255;
                return Color.argb(alpha, Integer.parseInt(p[0].trim()), Integer.parseInt(p[1].trim()),
                        Integer.parseInt(p[2].trim()));
            }
        } catch (RuntimeException e) {
            return fallback;
        }
        return fallback;
    }

    private static double value(Object o) {
        if (o instanceof Number) {
            return ((Number) o).doubleValue();
        }
        try {
            // Numeric text is parsed, while null or non-numeric values count as 0.
            return o == null ? 0 : Double.parseDouble(o.toString());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private int count() {
        // The x slot count is the larger of the category count and the longest series, so extra
        // points still get positions.
        int n = options.xAxis.categories == null ? 0 : options.xAxis.categories.length;
        if (options.series != null) {
            for (AASeriesElement s : options.series) {
                if (s.data != null) {
                    n = Math.max(n, s.data.length);
                }
            }
        }
        return n;
    }

    private double maxValue() {
        double max = 0;
        if (options.series != null) {
            for (AASeriesElement s : options.series) {
                if (s.data != null) {
                    for (Object o : s.data) {
                        max = Math.max(max, value(o));
                    }
                }
            }
        }
        // Non-positive data gives a scale of 1, which keeps the later divisions by max away from
        // zero.
        if (max <= 0) {
            return 1;
        }
        // Rounds up at the leading digit: max 437 gives step 100 and top 500, while max 0.37 gives
        // step 0.1 and top 0.4.
        double step = Math.pow(10, Math.floor(Math.log10(max)));
        double top = Math.ceil(max / step) * step;
        // With decimals explicitly off, the top becomes a whole number of at least 1, so 0.4 turns
        // into 1.
        return Boolean.FALSE.equals(options.yAxis.allowDecimals) ? Math.max(1, Math.ceil(top)) : top;
    }

    /**
     * The 36dp margin holds the right-aligned y labels; plotWidth also leaves 12dp on the right.
     */
    private float left() {
        return dp(36);
    }

    private float plotWidth() {
        return getWidth() - left() - dp(12);
    }

    private float xAt(int i, int n) {
        // Points spread evenly from the left margin to the right edge. With 5 slots and a 400px
        // plot, index 2 sits 200px right of the margin. A single slot is centred.
        return n <= 1 ? left() + plotWidth() / 2 : left() + plotWidth() * i / (n - 1);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (options == null) {
            return;
        }
        int n = count();
        // The plot runs from 12dp below the top to 24dp above the bottom, which leaves room for x
        // labels drawn 8dp from the bottom.
        float top = dp(12);
        float bottom = getHeight() - dp(24);
        double max = maxValue();
        int labelColor = parseColor(options.axesTextColor, Color.GRAY);
        textPaint.setColor(labelColor);
        textPaint.setTextSize(dp(9));
        drawYAxis(canvas, options.yAxis, top, bottom, max);
        // drawYAxis leaves the alignment at RIGHT, so it is reset for the centred category labels.
        textPaint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; options.xAxis.categories != null && i < options.xAxis.categories.length; i++) {
            canvas.drawText(options.xAxis.categories[i], xAt(i, n), getHeight() - dp(8), textPaint);
        }
        if (options.series != null) {
            for (int s = 0; s < options.series.length; s++) {
                drawSeries(canvas, options.series[s], s, n, top, bottom, max);
            }
        }
        // The crosshair needs both a touched point and a configured crosshair; its width defaults
        // to 1dp.
        if (touchedIndex >= 0 && options.xAxis.crosshair != null) {
            gridPaint.setColor(parseColor(options.xAxis.crosshair.color, Color.GRAY));
            gridPaint.setStrokeWidth(dp(options.xAxis.crosshair.width == null ? 1 : options.xAxis.crosshair.width));
            canvas.drawLine(xAt(touchedIndex, n), top, xAt(touchedIndex, n), bottom, gridPaint);
        }
    }

    private void drawYAxis(Canvas canvas, AAAxis axis, float top, float bottom, double max) {
        textPaint.setTextAlign(Paint.Align.RIGHT);
        gridPaint.setColor(parseColor(axis.lineColor, 0xFFE8E8E8));
        float grid = axis.gridLineWidth == null ? 1 : axis.gridLineWidth;
        gridPaint.setStrokeWidth(dp(grid));
        // Five grid lines sit at 0, 1/4, 1/2, 3/4 and all of max, from bottom to top. A grid width
        // of 0 keeps the labels but hides the lines.
        for (int i = 0; i <= 4; i++) {
            float y = bottom - (bottom - top) * i / 4f;
            if (grid > 0) {
                canvas.drawLine(left(), y, left() + plotWidth(), y, gridPaint);
            }
            double v = max * i / 4;
            // Whole values print without decimals and others with two: a max of 0.4 gives labels
            // 0, 0.10, 0.20, 0.30 and 0.40.
            String label = Boolean.FALSE.equals(axis.allowDecimals) || v == Math.rint(v)
                    ? String.valueOf(Math.round(v)) : String.format(java.util.Locale.US, "%.2f", v);
            canvas.drawText(label, left() - dp(4), y + dp(3), textPaint);
        }
    }

    private void drawSeries(Canvas canvas, AASeriesElement series, int index, int n, float top, float bottom, double max) {
        if (series.data == null || series.data.length == 0) {
            return;
        }
        // Theme colours cycle by series index, so with three colours the fourth series uses the
        // first. A series colour overrides this, and blue is the last resort.
        Object themeColor = options.colors != null && options.colors.length > 0
                ? options.colors[index % options.colors.length] : null;
        int color = parseColor(series.color != null ? series.color : themeColor, Color.BLUE);
        boolean smooth = "areaspline".equals(options.chartType) || "spline".equals(options.chartType);
        float[] xs = new float[series.data.length];
        float[] ys = new float[series.data.length];
        for (int i = 0; i < xs.length; i++) {
            xs[i] = xAt(i, n);
            ys[i] = (float) (bottom - (bottom - top) * value(series.data[i]) / max);
        }
        Path line = new Path();
        line.moveTo(xs[0], ys[0]);
        for (int i = 1; i < xs.length; i++) {
            if (smooth) {
                float mid = (xs[i - 1] + xs[i]) / 2;
                // Both control points share the midpoint x, so the curve leaves and enters each
                // point horizontally.
                line.cubicTo(mid, ys[i - 1], mid, ys[i], xs[i], ys[i]);
            } else {
                line.lineTo(xs[i], ys[i]);
            }
        }
        // Any type starting with "area", smooth or straight, closes the line down to the bottom
        // and fills it before the line is stroked over it.
        if (options.chartType != null && options.chartType.startsWith("area")) {
            Path area = new Path(line);
            area.lineTo(xs[xs.length - 1], bottom);
            area.lineTo(xs[0], bottom);
            area.close();
            fillPaint.setShader(fillShader(series.fillColor, color, top, bottom));
            canvas.drawPath(area, fillPaint);
        }
        linePaint.setColor(color);
        linePaint.setStrokeWidth(dp(series.lineWidth == null ? 2 : series.lineWidth));
        canvas.drawPath(line, linePaint);
        AAMarker marker = series.marker;
        // The marker radius comes from the series marker, else the chart-wide radius, else 0,
        // which draws no markers.
        float radius = marker != null && marker.radius != null ? marker.radius
                : options.markerRadius != null ? options.markerRadius : 0;
        if (radius > 0) {
            // fillPaint may still carry the area gradient, which would otherwise tint the markers.
            fillPaint.setShader(null);
            for (int i = 0; i < xs.length; i++) {
                fillPaint.setColor(parseColor(marker != null ? marker.fillColor : null, color));
                canvas.drawCircle(xs[i], ys[i], dp(i == touchedIndex ? radius * 2 : radius), fillPaint);
            }
        }
    }

    /**
     * A map fill holds linearGradient (x1, y1, x2, y2) and stops, whose second entries are
     * colours. It gives a gradient with coordinates as fractions of the view width and the plot
     * height, and only the first and last stop colours are used.
     */
    @SuppressWarnings("unchecked")
    private Shader fillShader(Object fill, int color, float top, float bottom) {
        if (fill instanceof Map) {
            Map<String, Object> map = (Map<String, Object>) fill;
            Map<String, Object> dir = (Map<String, Object>) map.get("linearGradient");
            Object[][] stops = (Object[][]) map.get("stops");
            if (dir != null && stops != null && stops.length >= 2) {
                float w = getWidth();
                float h = bottom - top;
                return new LinearGradient(w * (float) value(dir.get("x1")), top + h * (float) value(dir.get("y1")),
                        w * (float) value(dir.get("x2")), top + h * (float) value(dir.get("y2")),
                        parseColor(stops[0][1], color), parseColor(stops[stops.length - 1][1], color),
                        Shader.TileMode.CLAMP);
            }
        }
        // Any other fill is a single colour. Without one, the series colour at alpha 0x40 is used,
        // so 0xFF3366FF becomes 0x403366FF.
        int c = parseColor(fill, (color & 0x00FFFFFF) | 0x40000000);
        return new LinearGradient(0, top, 0, bottom, c, c, Shader.TileMode.CLAMP);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touch handling is off only for an explicit FALSE; null enables it.
        if (options == null || Boolean.FALSE.equals(options.touchEventEnabled)) {
            return super.onTouchEvent(event);
        }
        int n = count();
        if (n == 0) {
            return true;
        }
        // Picks the nearest slot to the finger. With 5 slots, a 400px plot and a touch 210px past
        // the margin, 210 / 400 * 4 = 2.1, which rounds to 2.
        int index = n == 1 ? 0 : Math.round((event.getX() - left()) / plotWidth() * (n - 1));
        // Clamping keeps touches in the margins on the first or last slot.
        index = Math.max(0, Math.min(n - 1, index));
        if (index != touchedIndex) {
            touchedIndex = index;
            invalidate();
            if (callBack != null) {
                AAMoveOverEventMessageModel model = new AAMoveOverEventMessageModel();
                model.index = index;
                if (options.xAxis.categories != null && index < options.xAxis.categories.length) {
                    model.category = options.xAxis.categories[index];
                }
                if (options.series != null && options.series.length > 0) {
                    model.name = options.series[0].name;
                    Object[] data = options.series[0].data;
                    model.y = data != null && index < data.length ? data[index] : null;
                }
                callBack.chartViewMoveOverEventMessage(this, model);
            }
        }
        // Stops a scrolling parent from taking over the drag, and returning true keeps move events
        // coming to this view.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    public interface AAChartViewCallBack {
        void chartViewDidFinishLoad(AAChartView aaChartView);

        void chartViewMoveOverEventMessage(AAChartView aaChartView, AAMoveOverEventMessageModel messageModel);
    }
}
