/*
 * Builds a media message for an image or a file and hands it to the given IWXAPI with the caller's
 * scene. Both paths share send, which fills in the request.
 */
package app.util;

import android.graphics.Bitmap;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXFileObject;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * Sends a picture or a file to WeChat (scene: chat or moments).
 */
public class WechatShare {

    private static final int THUMB_SIZE = 150;

    public static void shareImage(IWXAPI api, Bitmap bitmap, int scene) {
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail is forced to 150 by 150, so a non-square image is stretched.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE, THUMB_SIZE, true);
        message.setThumbImage(thumb);
        send(api, message, "img", scene);
    }

    public static void shareFile(IWXAPI api, String path, int scene) {
        WXFileObject file = new WXFileObject();
        file.filePath = path;
        WXMediaMessage message = new WXMediaMessage(file);
        // The title is the last path segment: /sdcard/docs/report.pdf gives report.pdf.
        message.title = new java.io.File(path).getName();
        send(api, message, "file", scene);
    }

    private static void send(IWXAPI api, WXMediaMessage message, String type, int scene) {
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A type prefix plus the current milliseconds tells successive requests apart.
        req.transaction = type + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }
}
