/*
 * Wraps a ShapeDrawable together with an x and y offset, both starting at 0. Width, height and
 * resizing all go straight to the drawable's Shape, and applyPaint does nothing unless a subclass
 * overrides it.
 */
package app.shape;

import android.graphics.Paint;
import android.graphics.drawable.ShapeDrawable;

/**
 * @Description: ShapeDrawable的封装类
 */
public class ShapeDrawableHolder {

    /**
     * x方向的offset
     */
    private float offsetX = 0;

    /**
     * y方向的offset
     */
    private float offsetY = 0;

    private ShapeDrawable drawable;

    public ShapeDrawableHolder(ShapeDrawable drawable) {
        this.drawable = drawable;
    }

    public float getShapeHeight() {
        return drawable.getShape().getHeight();
    }

    public ShapeDrawable getDrawable() {
        return drawable;
    }

    public float getShapeWidth() {
        return drawable.getShape().getWidth();
    }

    public float getOffsetX() {
        return offsetX;
    }

    public float getOffsetY() {
        return offsetY;
    }

    public void setOffsetX(float offsetX) {
        this.offsetX = offsetX;
    }

    public void setOffsetY(float offsetY) {
        this.offsetY = offsetY;
    }

    public void resizeShape(float width, float height) {
        // Resizing changes the drawable's own Shape, so getShapeWidth and getShapeHeight report
        // the new size afterwards.
        drawable.getShape().resize(width, height);
    }

    /**
     * 用于子类重写，设置paint属性
     */
    public void applyPaint(Paint paint) {

    }

}
