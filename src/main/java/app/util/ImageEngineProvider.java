/*
 * Serves the picture selector's image requests through Glide from one shared instance. The
 * instance is created on first use, and getEngine, create and createEngine all return it.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.engine.ImageEngine;
import com.luck.picture.lib.listener.OnImageCompleteCallback;
import com.luck.picture.lib.widget.longimage.SubsamplingScaleImageView;

/**
 * The picture selector's image loading, done by Glide.
 */
public class ImageEngineProvider implements ImageEngine {

    private static ImageEngineProvider instance;

    public static ImageEngineProvider getEngine() {
        if (instance == null) {
            instance = new ImageEngineProvider();
        }
        return instance;
    }

    public static ImageEngineProvider create() {
        return getEngine();
    }

    public static ImageEngineProvider createEngine() {
        return getEngine();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView,
                          SubsamplingScaleImageView longImageView, OnImageCompleteCallback callback) {
        // Loads the picture into imageView the same way as the three-argument form.
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadFolderImage(Context context, String url, ImageView imageView) {
        // Folder covers are decoded as a bitmap, resized to 180 by 180 pixels and center-cropped,
        // so a large photo is not decoded at full size for a small thumbnail.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        // Grid cells use 200 by 200 pixels with the same center crop.
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }
}
