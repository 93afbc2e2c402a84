/*
 * Builds a title bar in code on a RelativeLayout: an image on the left, a single-line title in the
 * centre, and a text and an image that share the right edge, with the image hidden at first. Click
 * handlers on the left image and on both right views forward to one listener, which may be set or
 * replaced at any time because it is read on each click. The title and right text come from the
 * layout attributes titleText and rightText or from the setters, and the right-side setters switch
 * which right view shows.
 */
package com.obvetor.zhongys.agent.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

/**
 * Title bar of the screens: a left (back) icon, a centred title, and a right text or icon.
 * Clicks on the left icon and on the right text/icon go to the listener set with
 * {@link #setOnViewClick(OnTitleBarClickListener)}.
 */
public class TitlebarView extends RelativeLayout {
    private final ImageView leftView;
    private final TextView titleView;
    private final TextView rightTextView;
    private final ImageView rightImageView;
    private OnTitleBarClickListener listener;

    public TitlebarView(Context context) {
        this(context, null);
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 12 dp is converted to pixels once and used as the horizontal padding of the left image
        // and of both right views.
        int pad = dp(12);

        leftView = new ImageView(context);
        leftView.setPadding(pad, 0, pad, 0);
        leftView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        leftView.setImageResource(2131558431); // the back art most screens set; setLeftDrawable replaces it
        LayoutParams leftParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        leftParams.addRule(ALIGN_PARENT_LEFT);
        addView(leftView, leftParams);

        titleView = new TextView(context);
        titleView.setSingleLine(true);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(Color.BLACK);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        titleParams.addRule(CENTER_IN_PARENT);
        addView(titleView, titleParams);

        rightTextView = new TextView(context);
        rightTextView.setGravity(Gravity.CENTER);
        rightTextView.setPadding(pad, 0, pad, 0);
        rightTextView.setTextColor(Color.BLACK);
        LayoutParams rightParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightTextView, rightParams);

        rightImageView = new ImageView(context);
        rightImageView.setPadding(pad, 0, pad, 0);
        rightImageView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Hidden until setRightDrawable is called, so at first only the text takes the
        // right-aligned spot.
        rightImageView.setVisibility(GONE);
        LayoutParams rightImageParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        rightImageParams.addRule(ALIGN_PARENT_RIGHT);
        addView(rightImageView, rightImageParams);

        // The listener field is read when the click happens, so with no listener set the click
        // does nothing.
        leftView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onLeftClick();
            }
        });
        View.OnClickListener right = v -> {
            if (listener != null) {
                listener.onRightClick();
            }
        };
        rightTextView.setOnClickListener(right);
        rightImageView.setOnClickListener(right);
        // A screen whose code sets no title gives it in its layout (titleText, rightText).
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.TitlebarView);
        // With no attributes (the one-argument constructor passes null), getString yields null and
        // the views start with no text.
        titleView.setText(a.getString(R.styleable.TitlebarView_titleText));
        rightTextView.setText(a.getString(R.styleable.TitlebarView_rightText));
        // The TypedArray must be recycled after the reads because it goes back to a shared pool.
        a.recycle();
        // A minHeight given in the layout is kept; otherwise the bar is at least 48 dp tall.
        if (getMinimumHeight() == 0) {
            setMinimumHeight(dp(48));
        }
    }

    private int dp(int value) {
        // The result is truncated: 12 dp at density 2.75 is 33.0 px, and 48 dp at density 1.5 is
        // 72 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setOnViewClick(OnTitleBarClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    /** Title size in sp. */
    public void setTitleSize(int size) {
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setTitleColor(int color) {
        titleView.setTextColor(color);
    }

    public void setLeftDrawable(int resId) {
        leftView.setImageResource(resId);
    }

    public void setRightText(String text) {
        // Makes the text visible again, for example after setRightDrawable hid it; the right
        // image's visibility is left unchanged.
        rightTextView.setText(text);
        rightTextView.setVisibility(VISIBLE);
    }

    /** Right text size in sp. */
    public void setRightTextSize(int size) {
        rightTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    public void setRightTextColor(int color) {
        rightTextView.setTextColor(color);
    }

    public void setRightDrawable(int resId) {
        // Shows the image and hides the text, so after this the right click comes only from the
        // image.
        rightImageView.setImageResource(resId);
        rightImageView.setVisibility(VISIBLE);
        rightTextView.setVisibility(GONE);
    }

    /** Clicks on the title bar; implement the sides the screen uses. */
    public interface OnTitleBarClickListener {
        /**
         * Calls leftClick and then onBackClick, so a screen can override whichever name it uses;
         * overriding onLeftClick itself replaces both.
         */
        default void onLeftClick() {
            leftClick();
            onBackClick();
        }

        /**
         * Forwards to rightClick unless it is overridden.
         */
        default void onRightClick() {
            rightClick();
        }

        default void leftClick() {
        }

        default void rightClick() {
        }

        default void onBackClick() {
        }
    }

    /** The same clicks under the name some screens use. */
    public interface ViewClickListener extends OnTitleBarClickListener {
    }
}
