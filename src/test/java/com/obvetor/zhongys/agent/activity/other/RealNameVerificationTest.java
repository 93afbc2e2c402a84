package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.io.File;
import java.io.FileOutputStream;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.WalletSession;

/**
 * J37: an uncertified partner photographs both sides of the ID card (camera result), confirms the
 * name and number, and submits: the server keeps the partner certified under that name.
 */
@RunWith(RobolectricTestRunner.class)
public class RealNameVerificationTest {

    @Before
    public void login() {
        HomeSession.login("13800000002", "Passw0rd2"); // certifyStatus 0
    }

    private static void photographed(Activity screen, int side) throws Exception {
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id" + side + ".jpg");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        Intent result = new Intent().putExtra("filePath", photo.getAbsolutePath()).putExtra("type", side);
        ReflectionHelpers.callInstanceMethod(screen, "onActivityResult", ClassParameter.from(int.class, 101),
                ClassParameter.from(int.class, 111), ClassParameter.from(Intent.class, result));
    }

    @Test
    public void bothSidesConfirmedAndSubmittedCertifyThePartner() throws Exception {
        VerifiedActivity screen = Robolectric.buildActivity(VerifiedActivity.class, new Intent()).setup().get();

        WalletSession.tap(screen.findViewById(R.id.btnSubmit));
        assertEquals("请上传身份证正面", ShadowToast.getTextOfLatestToast());

        photographed(screen, 11); // portrait side: the recognised fields come up for confirmation
        HomeSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog confirm = ShadowDialog.getLatestDialog();
        ((EditText) confirm.findViewById(R.id.et_name)).setText("李四");
        ((EditText) confirm.findViewById(R.id.et_numberId)).setText("110101199003071234");
        confirm.findViewById(R.id.btn_sure).performClick();
        assertEquals("李四", ((TextView) screen.findViewById(R.id.name)).getText().toString());

        photographed(screen, 12); // emblem side
        HomeSession.await(() -> Backend.collection("uploads").size() == 2);
        HomeSession.await(() -> !"".equals(ReflectionHelpers.getField(screen, "backResourceId")));

        WalletSession.tap(screen.findViewById(R.id.btnSubmit));
        HomeSession.await(screen::isFinishing);
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        JsonObject account = null;
        for (JsonElement a : Backend.collection("accounts")) {
            if ("P10002".equals(a.getAsJsonObject().get("id").getAsString())) {
                account = a.getAsJsonObject();
            }
        }
        assertEquals(1, account.get("certifyStatus").getAsInt());
        assertEquals("李四", account.get("realName").getAsString());
        assertTrue(Backend.collection("uploads").toString().contains("P10002"));
    }
}
