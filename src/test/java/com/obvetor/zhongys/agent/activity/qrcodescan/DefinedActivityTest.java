package com.obvetor.zhongys.agent.activity.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class DefinedActivityTest {

    @Test
    public void aDecodedCodeIsHandedBackAsResultString() throws Exception {
        DefinedActivity activity = Robolectric.buildActivity(DefinedActivity.class).setup().get();
        RemoteView scanner = (RemoteView) ((FrameLayout) activity.findViewById(R.id.rim)).getChildAt(((FrameLayout) activity.findViewById(R.id.rim)).getChildCount() - 1);

        scanner.onFrame(qr("M400000003"));

        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        Intent result = shadowOf(activity).getResultIntent();
        assertEquals(1, result.getIntExtra("result_type", 0));
        assertEquals("M400000003", result.getStringExtra("result_string"));
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() {
        DefinedActivity activity = Robolectric.buildActivity(DefinedActivity.class).setup().get();
        RemoteView scanner = (RemoteView) ((FrameLayout) activity.findViewById(R.id.rim)).getChildAt(((FrameLayout) activity.findViewById(R.id.rim)).getChildCount() - 1);

        scanner.onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));

        assertFalse(activity.isFinishing());
    }

    private static Bitmap qr(String text) throws Exception {
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }
}
