package ui;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Forwards touches to a GestureDetector and reports horizontal flings. Subclasses override
 * onSwipeLeft and onSwipeRight.
 */
public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener implements View.OnTouchListener{

    private GestureDetector detector;
    private int minDistance = 100;
    private int minVelocity = 200;

    public SwipeGestureListener(Context context) {
        detector = new GestureDetector(context, this);
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // A swipe needs more than 100 px of horizontal travel and more than 200 px/s horizontal
        // speed. Vertical movement is ignored.
        if(e1.getX() - e2.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
            onSwipeLeft();
        }
        if(e2.getX() - e1.getX() > minDistance && Math.abs(velocityX) > minVelocity) {
            onSwipeRight();
        }
        return false;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        detector.onTouchEvent(event);
        // A clickable view still handles the touch itself. Otherwise the touch is consumed so
        // that the later move and up events reach the detector.
        return !v.isClickable() && !v.isLongClickable();
    }

    public boolean onSwipeLeft(){
        return false;
    }

    public boolean onSwipeRight(){
        return false;
    }

}
