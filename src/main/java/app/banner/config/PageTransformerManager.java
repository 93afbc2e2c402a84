/*
 * Combines page transformers for a ViewPager2 banner into one CompositePageTransformer and owns
 * the BannerConfig they read from. A depth or scale transformer and a margin transformer are each
 * kept in a field, so adding one again removes the previous instance from the composite first.
 */
package app.banner.config;

import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;

import androidx.viewpager2.widget.CompositePageTransformer;
import androidx.viewpager2.widget.MarginPageTransformer;
import androidx.viewpager2.widget.ViewPager2;

import transformer.DepthPageTransformer;
import transformer.ScaleTransformer;

public class PageTransformerManager {

    private final AttributeReader attributeReader;
    private final CompositePageTransformer transformers;
    private BannerConfig config;

    private ViewPager2.PageTransformer pageTransformer;
    private MarginPageTransformer marginTransformer;

    public PageTransformerManager() {
        config = new BannerConfig();
        // The reader receives this same config, so initAttributes writes into the object getConfig
        // returns.
        attributeReader = new AttributeReader(config);
        transformers = new CompositePageTransformer();
    }

    public void addDepthTransformer(boolean zoomInCenter, float minimumScaleFactor) {
        removePageTransformer();
        // The depth transformer is chosen only when zooming the center page and on Lollipop or
        // later; otherwise pages are scaled with ScaleTransformer.
        if (zoomInCenter && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            pageTransformer = new DepthPageTransformer(config.getPageLimit(),
                    minimumScaleFactor, 0, 1f, 0);
        } else {
            pageTransformer = new ScaleTransformer(minimumScaleFactor);
        }
        transformers.addTransformer(pageTransformer);
    }

    public void addMarginTransformer() {
        removeMarginTransformer();
        // The margin is read from config at this moment, so later margin changes need another
        // call.
        marginTransformer = new MarginPageTransformer(config.getPageMargin());
        transformers.addTransformer(marginTransformer);
    }

    public BannerConfig getConfig() {
        if (config == null) {
            config = new BannerConfig();
        }
        return config;
    }

    public CompositePageTransformer getCompositeTransformer() {
        return transformers;
    }

    public void initAttributes(Context context, AttributeSet attrs) {
        attributeReader.parse(context, attrs);
    }

    public void removeMarginTransformer() {
        if (marginTransformer != null) {
            transformers.removeTransformer(marginTransformer);
        }
    }

    public void removePageTransformer() {
        if (pageTransformer != null) {
            transformers.removeTransformer(pageTransformer);
        }
    }
}
