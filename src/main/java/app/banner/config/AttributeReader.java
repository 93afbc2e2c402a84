/*
 * Copies the BannerViewPager XML attributes onto the BannerConfig it was built with. parse reads a
 * styled attribute array, applies the paging and autoplay values first and the indicator values
 * second, then recycles the array; attributes missing from XML get the defaults written in each
 * getter call.
 */
package app.banner.config;

import static utils.DisplayUtils.dp;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;

import com.zhpan.bannerview.R;

public class AttributeReader {

    private final BannerConfig config;

    /**
     * The config is held by reference, so values written here are the ones its owner later reads
     * back.
     */
    public AttributeReader(BannerConfig config) {
        this.config = config;
    }

    private void applyIndicatorAttributes(TypedArray a) {
        int indicatorCheckedColor = a.getColor(R.styleable.BannerViewPager_bvp_indicator_checked_color,
                Color.parseColor("#8C18171C"));
        int indicatorNormalColor = a.getColor(R.styleable.BannerViewPager_bvp_indicator_normal_color,
                Color.parseColor("#8C6C6D72"));
        // One dimension drives the indicator size, radius and spacing. getDimension returns
        // pixels, cast down to int; with a radius of 21 px the indicator is 21 by 21 and spacing
        // is 21 / 2 = 10 by integer division.
        int radius = (int) a.getDimension(R.styleable.BannerViewPager_bvp_indicator_radius, dp(8F));
        int indicatorGravity = a.getInt(R.styleable.BannerViewPager_bvp_indicator_gravity, 0);
        int indicatorStyle = a.getInt(R.styleable.BannerViewPager_bvp_indicator_style, 0);
        int indicatorSlideMode = a.getInt(R.styleable.BannerViewPager_bvp_indicator_slide_mode, 0);
        int indicatorVisibility = a.getInt(R.styleable.BannerViewPager_bvp_indicator_visibility, 0);

        config.setIndicatorColors(indicatorNormalColor, indicatorCheckedColor);
        config.setIndicatorSize(radius, radius);
        config.setIndicatorGravity(indicatorGravity);
        config.setIndicatorStyle(indicatorStyle);
        config.setIndicatorSlideMode(indicatorSlideMode);
        config.setIndicatorVisibility(indicatorVisibility);
        config.setIndicatorRadius(radius);
        config.setIndicatorSpacing(radius / 2);
    }

    private void applyBaseAttributes(TypedArray a) {
        // Autoplay and looping default to true when read from XML, whereas a bare BannerConfig
        // starts with autoPlay false.
        int interval = a.getInteger(R.styleable.BannerViewPager_bvp_interval, 3000);
        boolean autoPlay = a.getBoolean(R.styleable.BannerViewPager_bvp_auto_play, true);
        boolean canLoop = a.getBoolean(R.styleable.BannerViewPager_bvp_can_loop, true);

        int pageMargin = (int) a.getDimension(R.styleable.BannerViewPager_bvp_page_margin, 0);
        int roundCorner = (int) a.getDimension(R.styleable.BannerViewPager_bvp_round_corner, 0);
        // -1000 matches the field defaults in BannerConfig, and the same value is stored as both
        // start and end reveal width.
        int revealWidth = (int) a.getDimension(R.styleable.BannerViewPager_bvp_reveal_width, -1000);
        int pageStyle = a.getInt(R.styleable.BannerViewPager_bvp_page_style, 0);
        int scrollDuration = a.getInt(R.styleable.BannerViewPager_bvp_scroll_duration, 0);

        config.setInterval(interval);
        config.setAutoPlay(autoPlay);
        config.setCanLoop(canLoop);
        config.setPageMargin(pageMargin);
        config.setRoundCorner(roundCorner);
        config.setRevealWidthStart(revealWidth);
        config.setRevealWidthEnd(revealWidth);
        config.setPageStyle(pageStyle);
        config.setScrollDuration(scrollDuration);
    }

    public void parse(Context context, AttributeSet attrs) {
        // Without attributes nothing is read and the config keeps its field initializers.
        if (attrs == null) {
            return;
        }

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.BannerViewPager);
        applyBaseAttributes(a);
        applyIndicatorAttributes(a);
        // Recycling must follow both apply calls, since they read from the array.
        a.recycle();
    }
}
