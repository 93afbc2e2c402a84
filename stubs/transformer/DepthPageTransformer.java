// Stand-in for the banner library's depth page transformer: stacks off-screen pages behind the current one, scaled and faded.
package transformer;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class DepthPageTransformer implements ViewPager2.PageTransformer {

    private final int offscreenPageLimit;
    private final float minScale;
    private final float rotation;
    private final float maxAlpha;
    private final float translation;

    public DepthPageTransformer(int offscreenPageLimit, float minScale, float rotation, float maxAlpha, float translation) {
        this.offscreenPageLimit = offscreenPageLimit;
        this.minScale = minScale;
        this.rotation = rotation;
        this.maxAlpha = maxAlpha;
        this.translation = translation;
    }

    @Override
    public void transformPage(@NonNull View page, float position) {
        float distance = Math.min(Math.abs(position), Math.max(1, offscreenPageLimit));
        float scale = Math.max(minScale, 1 - distance * (1 - minScale));
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setRotation(rotation * position);
        page.setTranslationX(translation * position);
        page.setTranslationZ(-distance);
        page.setAlpha(maxAlpha * (1 - distance / (Math.max(1, offscreenPageLimit) + 1)));
    }
}
