/*
 * One eagerly created shared instance holds a Base64 image text, null until set; each set replaces
 * the previous one.
 */
package cache;

/** Keeps the last liveness image (Base64). */
public class ImageCache {
    private static final ImageCache INSTANCE = new ImageCache();
    private String imageBase64;

    public static ImageCache getInstance() { return INSTANCE; }

    public void setImageBase64(String imageBase64) { this.imageBase64 = imageBase64; }

    public String getImageBase64() { return imageBase64; }
}
