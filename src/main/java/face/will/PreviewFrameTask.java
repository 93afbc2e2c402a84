/*
 * Turns one NV21 camera preview frame into the preview bitmap that the fragment draws into its
 * screenshot. run selects a case from RotateSetting.getRotate(), rotates the YUV data where the
 * case needs it, and decodes it with the fragment's decodeYuv. For the two mirror cases it also
 * flips the result. It then scales the bitmap to the fragment's picture size, stores it in
 * previewBitmap and calls composeScreenshot.
 */
package face.will;

import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.tencent.cloud.huiyansdkface.facelight.tools.Utils;
import com.tencent.cloud.huiyansdkface.facelight.tools.cam.RotateSetting;

import yuv.YuvRotator;
import logging.AppLogger;

public final class PreviewFrameTask implements Runnable {
    private static final String TAG = "FaceWillFragment";

    // 外部类依赖实例
    final WillFragment fragment;
    // preview帧数据
    final byte []data;

    public PreviewFrameTask(WillFragment fragment, byte[] data) {
        this.fragment = fragment;
        this.data = data;
    }

    @Override
    public void run() {
        Bitmap bitmap = null;
        AppLogger.debug(TAG, "getPreviewPic");
        int rotate = RotateSetting.getRotate();
        // Only the values 1, 6, 7 and 5 produce a bitmap. Any other value leaves bitmap null, so
        // the check after the switch logs it and returns, and previewBitmap keeps its earlier
        // value.
        switch (rotate) {
            case 1:
                AppLogger.debug(TAG, "showLastPic ROTATE_CLOCKWISE_0");
                bitmap = fragment.decodeYuv(data);
                break;
            case 6:
                AppLogger.debug(TAG, "showLastPic ROTATE_CLOCKWISE_90");
                // 90度和270度时特殊处理，将数据的宽高交换
                int width = fragment.previewHeight;
                // The rotated frame uses the preview sizes swapped: for a 640x480 preview, width
                // becomes 480 and height becomes 640.
                int height = fragment.previewWidth;
                byte[] mirrorData = YuvRotator.rotate90(data, width, height);
                bitmap = fragment.decodeYuv(mirrorData);
                break;
            default:
                break;
            case 7:
                AppLogger.debug(TAG, "showLastPic ROTATE_CLOCKWISE_270_MIRROR");
                // 90度和270度时特殊处理，将数据的宽高交换
                int width1 = fragment.previewHeight;
                int height1 = fragment.previewWidth;
                byte[] mirroredData3 = Utils.rotateYUV420Degree270(data, width1, height1);
                bitmap = fragment.decodeYuv(mirroredData3);
                if (bitmap == null) {
                    AppLogger.error(TAG, "onPreviewFrame bitmap is null");
                } else {
                    // postScale(-1, 1) flips the x axis, and Bitmap.createBitmap with this matrix
                    // puts the flipped pixels back at the origin, which gives a same-size
                    // left-right mirror.
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1, 1);   //镜像水平翻转
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                break;
            case 5:
                AppLogger.debug(TAG, "showLastPic ROTATE_CLOCKWISE_90_MIRROR");
                // 90度和270度时特殊处理，将数据的宽高交换
                int width2 = fragment.previewHeight;
                int height2 = fragment.previewWidth;
                byte[] mirrorData2 = YuvRotator.rotate90(data, width2, height2);
                bitmap = fragment.decodeYuv(mirrorData2);
                if (bitmap == null) {
                    AppLogger.error(TAG, "onPreviewFrame bitmap is null");
                } else {
                    Matrix matrix = new Matrix();
                    matrix.postScale(-1, 1);   //镜像水平翻转
                    bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
                }
                break;
        }

        if (bitmap == null) {
            AppLogger.error(TAG, "onPreviewFrame bitmap is null, rotate=" + rotate);
            return;
        }
        int actualWidth = bitmap.getWidth();
        int actualHeight = bitmap.getHeight();

        // Each axis is scaled on its own, so the aspect ratio can change. A 480x640 bitmap with a
        // 720x960 picture gives 1.5 on both axes, while a 720x720 picture gives 1.5 and 1.125.
        float scaleX = (float) fragment.pictureWidth / (float) actualWidth;
        float scaleY = (float) fragment.pictureHeight / (float) actualHeight;
        Matrix scaleMatrix = new Matrix();
        scaleMatrix.postScale(scaleX, scaleY);

        fragment.previewBitmap = Bitmap.createBitmap(bitmap, 0, 0, actualWidth, actualHeight, scaleMatrix, true);
        // composeScreenshot only draws when backgroundBitmap from takeSelfScreenshot is also
        // present. A frame that arrives first just leaves previewBitmap ready for the later
        // screenshot path.
        fragment.composeScreenshot();
    }
}
