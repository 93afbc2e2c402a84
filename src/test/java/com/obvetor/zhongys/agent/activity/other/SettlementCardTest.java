package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WalletSession.await;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import testsupport.Backend;
import testsupport.WalletSession;

/** J38: the settlement card screen, adding a card from its photo (camera host + OCR), changing it. */
@RunWith(RobolectricTestRunner.class)
public class SettlementCardTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private ActivityController<MyDebitCardActivity> openCardScreen() {
        ActivityController<MyDebitCardActivity> controller = Robolectric.buildActivity(MyDebitCardActivity.class,
                new Intent(app, MyDebitCardActivity.class).putExtra("realname", "张三")).setup();
        MyDebitCardActivity screen = controller.get();
        await(() -> screen.findViewById(R.id.addCardLayout).getVisibility() != screen.findViewById(R.id.boundCardLayout).getVisibility());
        return controller;
    }

    /** From the add screen: camera photo -> OCR -> confirm the number -> phone -> submit. */
    private AddcardActivity addCardFromPhoto(Intent addIntent, String cardNo) throws Exception {
        File photo = WalletSession.cardPhoto(tmp.getRoot(), cardNo);
        AddcardActivity add = Robolectric.buildActivity(AddcardActivity.class, addIntent).setup().get();
        add.findViewById(R.id.layout_caramera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        assertEquals(CameraCardActivity.class.getName(), camera.intent.getComponent().getClassName());
        assertEquals(101, camera.requestCode);
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", photo.getPath()));
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        EditText number = dialog.getWindow().findViewById(R.id.account_input);
        assertEquals(cardNo, number.getText().toString());
        dialog.getWindow().findViewById(R.id.btn_confirm).performClick();
        TextView bank = add.findViewById(R.id.tv_r_bank_card);
        await(() -> bank.getText().length() > 0);
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13800000001");
        WalletSession.tap(add.findViewById(R.id.submit));
        await(add::isFinishing);
        return add;
    }

    @Test
    public void addingACardFromItsPhotoMakesTheCardScreenShowIt() throws Exception {
        ActivityController<MyDebitCardActivity> controller = openCardScreen();
        MyDebitCardActivity screen = controller.get();
        assertEquals(View.VISIBLE, screen.findViewById(R.id.addCardLayout).getVisibility());

        WalletSession.tap(screen.findViewById(R.id.addCardLayout));
        Intent addIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(AddcardActivity.class.getName(), addIntent.getComponent().getClassName());
        assertEquals("add", addIntent.getStringExtra("code"));
        AddcardActivity add = addCardFromPhoto(addIntent, "6222021234567890");
        assertEquals("中国工商银行", ((TextView) add.findViewById(R.id.tv_r_bank_card)).getText().toString());

        JsonArray cards = Backend.collection("cards");
        assertEquals(1, cards.size());
        assertEquals("6222021234567890", cards.get(0).getAsJsonObject().get("bankCardNo").getAsString());

        controller.pause().resume();
        TextView number = screen.findViewById(R.id.cardNumberText);
        await(() -> number.getText().length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.boundCardLayout).getVisibility());
        assertEquals("6222 ****  ****  7890", number.getText().toString());
        assertEquals("中国工商银行", ((TextView) screen.findViewById(R.id.bankNameText)).getText().toString());
        assertEquals("对私结算", ((TextView) screen.findViewById(R.id.natureText)).getText().toString());
    }

    @Test
    public void changingTheCardReplacesItAndListsTheChange() throws Exception {
        ActivityController<MyDebitCardActivity> controller = openCardScreen();
        MyDebitCardActivity screen = controller.get();
        WalletSession.tap(screen.findViewById(R.id.addCardLayout));
        addCardFromPhoto(shadowOf(screen).getNextStartedActivity(), "6222021234567890");
        controller.pause().resume();
        TextView number = screen.findViewById(R.id.cardNumberText);
        await(() -> number.getText().length() > 0);

        WalletSession.tap(screen.findViewById(R.id.changeCardText));
        Intent change = shadowOf(screen).getNextStartedActivity();
        assertEquals("put", change.getStringExtra("code"));
        addCardFromPhoto(change, "6217001234567899");
        controller.pause().resume();
        await(() -> number.getText().toString().endsWith("7899"));
        assertEquals("中国建设银行", ((TextView) screen.findViewById(R.id.bankNameText)).getText().toString());

        JsonArray changes = Backend.collection("cardChanges");
        assertEquals(1, changes.size());
        JsonObject before = changes.get(0).getAsJsonObject().getAsJsonObject("settleFront");
        assertEquals("6222021234567890", before.get("bankCardNo").getAsString());
        ReplaceRecordActivity records = Robolectric.buildActivity(ReplaceRecordActivity.class).setup().get();
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aPhotoWithoutARecognisableNumberFallsBackToUploadAndTypedNumber() throws Exception {
        ActivityController<MyDebitCardActivity> controller = openCardScreen();
        MyDebitCardActivity screen = controller.get();
        WalletSession.tap(screen.findViewById(R.id.addCardLayout));
        AddcardActivity add = Robolectric.buildActivity(AddcardActivity.class, shadowOf(screen).getNextStartedActivity()).setup().get();
        add.findViewById(R.id.layout_caramera).performClick();
        ShadowActivity.IntentForResult camera = shadowOf(add).getNextStartedActivityForResult();
        File blurred = WalletSession.cardPhoto(tmp.getRoot(), null);
        shadowOf(add).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("filePath", blurred.getPath()));
        // OCR answers 4004: the picture is uploaded instead and the user confirms it.
        await(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.btn_confirm).performClick();
        assertEquals(1, Backend.collection("uploads").size());

        // Submitting before the typed number is looked up is refused with the screen's message.
        ((EditText) add.findViewById(R.id.ed_phone)).setText("13800000001");
        EditText typed = add.findViewById(R.id.et_card_no);
        typed.setText("9999001234567890");
        WalletSession.tap(add.findViewById(R.id.submit));
        assertEquals("请上传银行卡", ShadowToast.getTextOfLatestToast());

        // A number of no known bank: the lookup's refusal is shown as its message.
        typed.requestFocus();
        typed.clearFocus();
        await(() -> "无法识别该卡号所属银行".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.collection("cards").size());
    }
}
