/*
 * Decodes an image file at a lower resolution to save memory. A first pass reads only the image
 * size. A whole-number sampling factor is then worked out from the longer side against a 960 by
 * 1600 cap, and a second decode uses that factor.
 */
package app.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

// 压缩大图。
public class BitmapLoader {
    public static Bitmap decodeSampledBitmap(String filePath) {
        BitmapFactory.Options options = new BitmapFactory.Options();

        // 先读取图片的尺寸，不生成bitmap.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        // 清除标志位，才能解析出 bitmap。
        options.inJustDecodeBounds = false;

        int originalWidth = options.outWidth;
        int originalHeight = options.outHeight;

        // 宽、高的上限。
        float targetWidth = 960.0f;
        float targetHeight = 1600.0f;
        int inSampleSize = 1;

        // 横图宽度超标，计算压缩比例。
        if (originalWidth >= originalHeight && originalWidth > targetWidth) {
            // The cast drops the fraction. A width of 2000 gives 2000 / 960 = 2.08, so the factor
            // is 2, while a width of 1900 gives 1.98, so the factor is 1 and the image is not
            // reduced.
            inSampleSize = (int) (originalWidth / targetWidth);
        }
        // 竖图高度超标，计算压缩比例。
        else if (originalWidth < originalHeight && originalHeight > targetHeight) {
            inSampleSize = (int) (originalHeight / targetHeight);
        }

        // 合理性校验。
        if (inSampleSize <= 0) {
            inSampleSize = 1;
        }

        options.inSampleSize = inSampleSize;

        // BitmapFactory returns null when the file cannot be decoded, so callers must handle null.
        return BitmapFactory.decodeFile(filePath, options);
    }
}
