/*
 * Base for a self-animating indicator drawable. A subclass supplies the ValueAnimators and draws
 * each frame. This class creates the animators on the first start(), starts them with the update
 * listeners registered beforehand, and ends them on stop(). Drawing goes to drawFrame with one
 * shared Paint. The bounds are kept in a copied Rect that subclasses read through bounds, getWidth
 * and getHeight.
 */
package animation;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.HashMap;

public abstract class AnimatedIndicatorDrawable extends Drawable implements Animatable {
    /**
     * Zero-size placeholder, so getWidth and getHeight return 0 until bounds are applied.
     */
    private static final Rect EMPTY_BOUNDS = new Rect();
    private ArrayList<ValueAnimator> animators;
    private boolean initialized;
    /**
     * Listeners are only attached inside startAnimators, so one registered after start() takes
     * effect on the next start().
     */
    private HashMap<ValueAnimator, ValueAnimator.AnimatorUpdateListener> updateListeners = new HashMap<>();

    private int alpha = 255;

    protected Rect bounds = EMPTY_BOUNDS;

    private Paint paint;

    public abstract ArrayList<ValueAnimator> createAnimators();

    public abstract void drawFrame(Canvas canvas, Paint paint);

    public AnimatedIndicatorDrawable() {
        paint = new Paint();
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
    }

    /**
     * The animators are created once. initialized is set even when the subclass returns null, so a
     * null result is never retried and start() then does nothing.
     */
    private void ensureAnimators(){
        if (!initialized) {
            animators = createAnimators();
            initialized = true;
            return;
        }
    }

    // Only the first animator's state is checked.
    private boolean hasStartedAnimator(){
        for (ValueAnimator animator: animators){
            return animator.isStarted();
        }
        return false;
    }

    private void startAnimators(){
        for (int i = 0; i < animators.size(); i++){
            ValueAnimator animator = animators.get(i);
            ValueAnimator.AnimatorUpdateListener listener = updateListeners.get(animator);
            if (listener != null){
                animator.addUpdateListener(listener);
            }
            animator.start();
        }
    }

    /**
     * Removes what startAnimators attached. The map keeps the listeners, so a later start()
     * attaches them again. Null or unstarted entries are skipped.
     */
    private void stopAnimators(){
        if (animators != null){
            for (ValueAnimator animator: animators){
                if (animator !=null && animator.isStarted()){
                    animator.removeAllUpdateListeners();
                    animator.end();
                }
            }
        }
    }

    public void setUpdateListener(ValueAnimator animator, ValueAnimator.AnimatorUpdateListener listener){
        updateListeners.put(animator, listener);
    }



    public int getHeight(){
        return bounds.height();
    }

    @Override
    public void draw(Canvas canvas) {
        drawFrame(canvas, paint);
    }

    public int getWidth(){
        return bounds.width();
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
    }

    @Override
    public int getAlpha(){
        return alpha;
    }

    @Override
    public void setColorFilter(ColorFilter colorFIlter){

    }

    @Override
    public int getOpacity(){
        return PixelFormat.OPAQUE;
    }

    public void refresh(){
        invalidateSelf();
    }

    public void setPaintColor(int color){
        paint.setColor(color);
    }

    @Override
    public boolean isRunning(){
        if (animators == null){
            return false;
        }
        for (ValueAnimator animator: animators){
            return animator.isRunning();
        }
        return false;
    }

    @Override
    public void start(){
        ensureAnimators();
        if (animators == null){
            return;
        }
        if (hasStartedAnimator()){
            return;
        }
        startAnimators();
        invalidateSelf();

    }

    @Override
    public void stop(){
        stopAnimators();
    }

    public void setBoundsRect(int left, int top, int right, int bottom){
        // A new Rect is stored, so later changes to the Rect passed to applyBounds do not move
        // this drawable's bounds.
        bounds = new Rect(left, top, right, bottom);
    }

    public void applyBounds(Rect bounds){
        setBoundsRect(bounds.left, bounds.top, bounds.right, bounds.bottom);
    }

    @Override
    protected void onBoundsChange(Rect bounds){
        super.onBoundsChange(bounds);
        applyBounds(bounds);
    }
}
