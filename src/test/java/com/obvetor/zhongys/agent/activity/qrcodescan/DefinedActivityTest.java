/*
 * Robolectric tests of the scanner screen that hand frames straight to its RemoteView instead of
 * to a camera. One test reaches the scanner from the transfer filter's start SN icon, feeds it a
 * ZXing-made QR code of an SN, and checks the filter's field after going back. The other feeds a
 * blank bitmap and expects the scanner to stay open.
 */
package com.obvetor.zhongys.agent.activity.qrcodescan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.huawei.hms.hmsscankit.RemoteView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.EquipmentManagementActivity;
import com.obvetor.zhongys.agent.activity.other.MachineTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.Journey;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DefinedActivityTest {

    @Test
    public void aScannedCodeFillsTheSnBoxOfTheTransferFilter() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("机具划拨");
        Activity transfer = Journey.next(management);
        Journey.tapText("筛选");
        Activity filter = Journey.next(transfer);
        // The start SN icon opens the scanner for the range's first SN.
        Journey.tap(filter, R.id.start_scan_icon);
        DefinedActivity scanner = Journey.next(filter);

        scanner(scanner).onFrame(qr("M400000003"));

        // Back on the filter, its start SN field must hold the decoded text.
        Journey.back(scanner);
        assertEquals("M400000003", ((TextView) filter.findViewById(R.id.start_sn_edit)).getText().toString());
    }

    @Test
    public void aFrameWithoutACodeKeepsScanning() {
        // Built on its own, with no caller waiting for a result.
        DefinedActivity activity = Robolectric.buildActivity(DefinedActivity.class).setup().get();

        scanner(activity).onFrame(Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888));

        assertFalse(activity.isFinishing());
    }

    /** The camera view the scanner put last in its frame. */
    private static RemoteView scanner(Activity activity) {
        FrameLayout rim = activity.findViewById(R.id.rim);
        return (RemoteView) rim.getChildAt(rim.getChildCount() - 1);
    }

    private static Bitmap qr(String text) throws Exception {
        // A 200 by 200 module matrix, drawn pixel by pixel into a bitmap of the same size.
        BitMatrix m = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        Bitmap b = Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 200; x++) {
            for (int y = 0; y < 200; y++) {
                // Set modules are black and the rest white, giving the decoder full contrast.
                b.setPixel(x, y, m.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        return b;
    }
}
