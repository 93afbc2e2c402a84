/*
 * Holds the settings for one banner pager. Paging, autoplay and reveal values live in plain fields
 * with getters, while most indicator setters forward to the IndicatorRenderer this config owns, so
 * the renderer from getIndicatorRenderer reflects them; indicator visibility and gravity stay in
 * fields here. Margins are built as an immutable object only when setIndicatorMargins is called,
 * so getIndicatorMargins returns null before that.
 */
package app.banner.config;

import static utils.DisplayUtils.dp;

import indicator.IndicatorRenderer;

/**
 * Banner页面配置
 */
public class BannerConfig {
    /**
     * Starts false here; AttributeReader overwrites it with true when XML parsing runs and the
     * attribute is absent.
     */
    private boolean autoPlay = false;
    private boolean canLoop;
    private boolean paused;
    private int interval;
    private int roundCorner;
    private int scrollDuration;
    /**
     * No method in this class assigns pageLimit after this initializer.
     */
    private int pageLimit = 0;
    /**
     * dp(20) converts 20 dp to pixels through DisplayUtils when the config is created;
     * AttributeReader replaces it with the XML margin, 0 if absent.
     */
    private int pageMargin = dp(20);
    private int revealWidthStart = -1000;
    private int revealWidthEnd = -1000;

    private int pageStyle = 0;
    private float minScale = 0.85f;
    private int indicatorVisibility = 0;

    /**
     * -1 marks no page; reset does not change it and sets the renderer's page to 0 instead.
     */
    private int currentPage = -1;
    private int indicatorGravity;
    private Margins indicatorMargins;
    /**
     * Final and created with the config, so the renderer keeps its identity while its settings
     * change.
     */
    private final IndicatorRenderer indicatorRenderer = new IndicatorRenderer();


    public void setIndicatorSize(int width, int height) {
        indicatorRenderer.setIndicatorSize(width, height);

    }

    public void setIndicatorStyle(int indicatorStyle) {
        indicatorRenderer.setIndicatorStyle(indicatorStyle);
    }

    public void setIndicatorVisibility(int mIndicatorVisibility) {
        this.indicatorVisibility = mIndicatorVisibility;
    }

    public void setInterval(int mInterval) {
        this.interval = mInterval;
    }

    public void setRevealWidthEnd(int mRevealWidthEnd) {
        this.revealWidthEnd = mRevealWidthEnd;
    }

    public void setPageMargin(int pageMargin) {
        this.pageMargin = pageMargin;
    }

    public void setPageStyle(int mPageStyle) {
        this.pageStyle = mPageStyle;
    }

    public void setRevealWidthStart(int revealWidthStart) {
        this.revealWidthStart = revealWidthStart;
    }

    public void setRoundCorner(int mRoundCorner) {
        this.roundCorner = mRoundCorner;
    }

    public void setScrollDuration(int scrollDuration) {
        this.scrollDuration = scrollDuration;
    }

    public int getIndicatorGravity() {
        return indicatorGravity;
    }

    public Margins getIndicatorMargins() {
        return indicatorMargins;
    }

    public IndicatorRenderer getIndicatorRenderer() {
        return indicatorRenderer;
    }

    public int getIndicatorVisibility() {
        return indicatorVisibility;
    }

    public int getInterval() {
        return interval;
    }

    public int getRevealWidthEnd() {
        return revealWidthEnd;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getPageMargin() {
        return pageMargin;
    }

    public float getMinScale() {
        return minScale;
    }

    public int getPageStyle() {
        return pageStyle;
    }

    public int getRevealWidthStart() {
        return revealWidthStart;
    }

    public int getRoundCorner() {
        return roundCorner;
    }

    public int getScrollDuration() {
        return scrollDuration;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isCanLoop() {
        return canLoop;
    }


    public boolean isPaused() {
        return paused;
    }

    /**
     * Clears only the indicator position: page 0 with zero slide progress. Interval, autoplay and
     * the other fields are left as they are.
     */
    public void reset() {
        indicatorRenderer.setCurrentPage(0);
        indicatorRenderer.setSlideProgress(0);
    }

    public void setAutoPlay(boolean mAutoPlay) {
        this.autoPlay = mAutoPlay;
    }

    public void setCanLoop(boolean mCanLoop) {
        this.canLoop = mCanLoop;
    }

    public void setIndicatorRadius(float mIndicatorRadius) {
        this.indicatorRenderer.setIndicatorRadius(mIndicatorRadius);
    }

    public void setIndicatorGravity(int mIndicatorGravity) {
        indicatorGravity = mIndicatorGravity;
    }

    public void setIndicatorSpacing(int indicatorSpacing) {
        this.indicatorRenderer.setIndicatorSpacing(indicatorSpacing);

    }

    /**
     * Argument order is left, right, top, bottom, the same order the Margins constructor takes.
     */
    public void setIndicatorMargins(int left, int right, int top, int bottom) {
        indicatorMargins = new Margins(left, right, top, bottom);
    }


    public void setIndicatorSlideMode(int slideMode) {
        indicatorRenderer.setSlideMode(slideMode);
    }

    public void setIndicatorColors(int indicatorNormalColor, int indicatorCheckedColor) {
        indicatorRenderer.setIndicatorColors(indicatorNormalColor, indicatorCheckedColor);
    }


    /**
     * Immutable four-sided margin; changing a margin means building a new instance.
     */
    public static class Margins {
        private final int left;
        private final int top;
        private final int right;
        private final int bottom;

        /**
         * Takes left, right, top, bottom and stores each in its named field, so callers must not
         * pass top before right.
         */
        public Margins(int left, int right, int top, int bottom) {
            this.left = left;
            this.top = top;
            this.right = right;
            this.bottom = bottom;
        }

        public int getBottom() {
            return bottom;
        }

        public int getLeft() {
            return left;
        }

        public int getTop() {
            return top;
        }

        public int getRight() {
            return right;
        }
    }
}
