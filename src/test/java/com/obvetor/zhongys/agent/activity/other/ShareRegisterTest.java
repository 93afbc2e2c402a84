/*
 * Opens the invite screen from the home page and decodes the QR bitmap's pixels with ZXing to
 * compare the link it carries. It then opens the share dialog and swaps the WeChat API object
 * inside it for a dynamic proxy. The proxy forwards every call to the real object and records each
 * sendReq request with its return value. The assertions check the request's scene, its image
 * payload and its own argument check, the false answer, that no screen started, and that the
 * dialog closed.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.obvetor.zhongys.agent.R;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import testsupport.HomeSession;
import testsupport.Journey;
import ui.ShareDialog;

/**
 * The invite poster carries a QR code of the partner's invite link; sharing hands the poster
 * to the WeChat SDK as an image for a chat, and WeChat not being installed the SDK refuses it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ShareRegisterTest {

    @Test
    public void posterQrIsTheInviteLinkAndSharingSendsItToWeChat() throws Exception {
        MainActivity main = HomeSession.home();
        // Granted before the screen opens, so permission checks on this path pass under
        // Robolectric without a prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_EXTERNAL_STORAGE);
        Journey.tapText("邀请伙伴");
        ShareRegisterActivity screen = Journey.next(main);

        // Assumes the ImageView holds a BitmapDrawable; any other drawable fails the cast.
        Bitmap qr = ((BitmapDrawable) ((ImageView) screen.findViewById(R.id.imageCode)).getDrawable()).getBitmap();
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        // getPixels fills ARGB ints row by row with a stride of the width, the layout
        // RGBLuminanceSource expects.
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // The binarizer turns luminance into black and white. decode throws if no QR code is
        // found, which fails the test.
        String link = new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels)))).getText();
        assertEquals("https://h5share.agent.example/#/registeredAgent?recommendCode=R10001&recommendName=张三", link);

        Journey.tapText("分享给微信好友");
        // Read by field name, so renaming wxShareHelper in the activity breaks this lookup.
        ShareDialog share = ReflectionHelpers.getField(screen, "wxShareHelper");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // The served SDK's own API, watched: what the app asks of it and what it answers.
        IWXAPI sdk = ReflectionHelpers.getField(share, "wxApi");
        List<SendMessageToWX.Req> sent = new ArrayList<>();
        List<Object> answers = new ArrayList<>();
        // Each method is forwarded unchanged; only sendReq calls are recorded, in call order.
        IWXAPI watched = (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (p, m, args) -> {
            Object answer = m.invoke(sdk, args);
            if (m.getName().equals("sendReq")) {
                sent.add((SendMessageToWX.Req) args[0]);
                answers.add(answer);
            }
            return answer;
        });
        // Must be swapped in before tapping 微信好友, since that tap makes the sendReq call.
        ReflectionHelpers.setField(share, "wxApi", watched);
        Journey.tapText("微信好友");

        assertEquals(1, sent.size());
        SendMessageToWX.Req req = sent.get(0);
        // WXSceneSession is the SDK's scene for a single chat, as opposed to moments or
        // favourites.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertTrue(req.message.mediaObject instanceof WXImageObject);
        assertTrue(((WXImageObject) req.message.mediaObject).imageData.length > 0);
        // checkArgs passing shows the request itself is well formed, so the false below comes from
        // the SDK refusing to send.
        assertTrue(req.checkArgs());
        assertEquals(false, answers.get(0)); // WeChat is not installed: refused
        // Nothing was launched in place of WeChat.
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The dialog closes after the attempt even though the send was refused.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
