/*
 * Loads the picture at a URL into an ImageView with Glide; the request follows the given context's
 * lifecycle when that context is an Activity. Every other method is another name for load and does
 * the same with no extra options, so avatars and head images get no cropping or placeholder here.
 */
package app.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Loads a picture from its URL into an ImageView (Glide).
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    public static void loadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void displayImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadAvatar(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadHeadImage(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }

    public static void loadHeadIcon(Context context, String url, ImageView imageView) {
        load(context, url, imageView);
    }
}
