/*
 * Draws a ring chart on a canvas. Each entry becomes an arc whose sweep is its share of the sum of
 * non-negative values, starting at startAngle and going clockwise. onDraw and sliceAt derive the
 * same ring geometry from the view size, so a tap on the ring maps to the slice drawn there; on
 * release that slice is selected, drawn wider, and its index goes to the listener. Most setters
 * only store values, and refresh, drawPie or highlightSlice trigger the redraw.
 */
package com.obvetor.zhongys.agent.weight.piecharta;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * Ring chart: one slice per entry, sized by its value, drawn clockwise from the start angle.
 * The selected slice stands out; a tap on a slice selects it and reports its index.
 */
public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final List<PieEntry> entries = new ArrayList<>();
    private String centerText = "";
    private float startAngle;
    /**
     * -1 means no slice is drawn wider; any index outside the entries has the same effect.
     */
    private int selected = -1;
    private OnSliceClickListener listener;

    public PieChart(Context context) {
        this(context, null);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The stroke style makes each drawArc a band of the ring rather than a filled wedge.
        paint.setStyle(Paint.Style.STROKE);
        textPaint.setColor(Color.BLACK);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
    }

    public void setPie(List<PieEntry> list) {
        // Copies the entries into the chart's own list; a null list empties the chart.
        entries.clear();
        if (list != null) {
            entries.addAll(list);
        }
    }

    public void setCenterText(String text) {
        this.centerText = text == null ? "" : text;
    }

    public void setStartAngle(int angle) {
        this.startAngle = angle;
    }

    /** Index of the slice that starts selected. */
    public void setStartIndex(int index) {
        this.selected = index;
    }

    public void highlightSlice(int index) {
        this.selected = index;
        invalidate();
    }

    public void selectSlice(int index) {
        highlightSlice(index);
    }

    public void setsubClickListener(OnSliceClickListener listener) {
        this.listener = listener;
    }

    public void refresh() {
        invalidate();
    }

    public void drawPie() {
        invalidate();
    }

    private float total() {
        float sum = 0;
        for (PieEntry e : entries) {
            // Negative values count as zero, so they get no sweep.
            sum += Math.max(0, e.getValue());
        }
        return sum;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float total = total();
        float size = Math.min(getWidth(), getHeight());
        // The ring is an eighth of the smaller side wide, and the oval is inset by that amount, so
        // the stroke's centre line has radius size/2 - ring. For a 400x300 view: size 300, ring
        // 37.5, radius 112.5.
        float ring = size / 8f;
        oval.set((getWidth() - size) / 2f + ring, (getHeight() - size) / 2f + ring,
                (getWidth() + size) / 2f - ring, (getHeight() + size) / 2f - ring);
        float angle = startAngle;
        // With a total of 0, no arcs are drawn and only the centre text shows. Values 1 and 3 give
        // sweeps of 90 and 270 degrees.
        for (int i = 0; i < entries.size() && total > 0; i++) {
            PieEntry e = entries.get(i);
            float sweep = Math.max(0, e.getValue()) / total * 360f;
            paint.setColor(e.getColor());
            // The selected arc is 1.4 times as wide, and its outer edge at radius + 0.7 ring stays
            // inside the view.
            paint.setStrokeWidth(i == selected ? ring * 1.4f : ring);
            canvas.drawArc(oval, angle, sweep, false, paint);
            angle += sweep;
        }
        // Subtracting half of ascent plus descent puts the middle of the text at the view centre.
        canvas.drawText(centerText, getWidth() / 2f, getHeight() / 2f - (textPaint.ascent() + textPaint.descent()) / 2f, textPaint);
    }

    /** Index of the slice under the point, or -1. */
    int sliceAt(float x, float y) {
        float total = total();
        if (total <= 0) {
            return -1;
        }
        float size = Math.min(getWidth(), getHeight());
        float ring = size / 8f;
        float radius = size / 2f - ring;
        double dist = Math.hypot(x - getWidth() / 2f, y - getHeight() / 2f);
        // Accepts taps within 0.7 ring of the centre line, which is the half-width of the selected
        // arc, so the whole widened band counts.
        if (dist < radius - ring * 0.7f || dist > radius + ring * 0.7f) {
            return -1;
        }
        double deg = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // atan2 in screen coordinates gives degrees clockwise from 3 o'clock, in the range
        // -180..180; this turns the result into 0..360 measured from the start angle. With
        // startAngle -90, a tap straight above the centre gives deg -90 and rel 0, which is slice
        // 0.
        double rel = ((deg - startAngle) % 360 + 360) % 360;
        float angle = 0;
        for (int i = 0; i < entries.size(); i++) {
            angle += Math.max(0, entries.get(i).getValue()) / total * 360f;
            if (rel < angle) {
                return i;
            }
        }
        // Reached when float rounding leaves the summed sweeps just below a rel close to 360.
        return entries.size() - 1;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            // Claiming the down event is what makes the view receive the matching up.
            return true;
        }
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            // Any release inside the ring selects a slice, wherever the press began.
            int index = sliceAt(event.getX(), event.getY());
            if (index >= 0) {
                highlightSlice(index);
                if (listener != null) {
                    listener.onSliceClick(index);
                }
            }
            performClick();
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public interface OnSliceClickListener {
        void onSliceClick(int index);
    }
}
