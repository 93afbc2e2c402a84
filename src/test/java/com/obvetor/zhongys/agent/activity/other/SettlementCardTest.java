package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.await;

import android.Manifest;
import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

import testsupport.Backend;
import testsupport.CameraScene;
import testsupport.HomeSession;
import testsupport.Journey;
import testsupport.OnboardPhotos;

/** The settlement card screen, adding a card from its photo (camera host + OCR), changing it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp", shadows = CameraScene.class)
public class SettlementCardTest {

    /** From the start: Mine tab, 我的结算卡. */
    private static MyDebitCardActivity cardScreen() {
        MainActivity main = HomeSession.home();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("我的结算卡");
        return Journey.next(main);
    }

    /** In the add screen's camera screen, the card before the lens is taken; the number read comes up for confirmation. */
    private static void photograph(Activity add, byte[] picture) {
        Journey.tap(add, R.id.layout_caramera);
        CameraCardActivity camera = Journey.next(add);
        CameraScene.picture = picture;
        CameraScene.surfaceShown(camera, 2131232683);
        Journey.tap(camera, 2131231764);
        Journey.back(camera);
        await(() -> Journey.find(R.id.btn_confirm) != null);
    }

    /** The card photographed, its number confirmed, the phone typed, submitted; back on the card screen. */
    private static void addByPhoto(Activity add, String cardNo) throws IOException {
        photograph(add, OnboardPhotos.picture("jpg", "cardNo", cardNo));
        assertEquals(cardNo, ((EditText) Journey.find(R.id.account_input)).getText().toString());
        Journey.tap(Journey.find(R.id.btn_confirm));
        TextView bank = add.findViewById(R.id.tv_r_bank_card);
        await(() -> bank.getText().length() > 0);
        Journey.type(add, R.id.ed_phone, "13800000001");
        Journey.tap(add, R.id.submit);
        await(add::isFinishing);
        Journey.back(add);
    }

    @Test
    public void addingAndChangingTheCardShowIt() throws Exception {
        MyDebitCardActivity screen = cardScreen();
        Journey.tapText("添加结算卡");
        addByPhoto(Journey.next(screen), "6222021234567890");
        TextView number = screen.findViewById(R.id.cardNumberText);
        await(() -> number.getText().length() > 0);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.boundCardLayout).getVisibility());
        assertEquals("6222 ****  ****  7890", number.getText().toString());
        assertEquals("中国工商银行", ((TextView) screen.findViewById(R.id.bankNameText)).getText().toString());
        assertEquals("对私结算", ((TextView) screen.findViewById(R.id.natureText)).getText().toString());

        Journey.tapText("更换");
        addByPhoto(Journey.next(screen), "6217001234567899");
        await(() -> number.getText().toString().endsWith("7899"));
        assertEquals("中国建设银行", ((TextView) screen.findViewById(R.id.bankNameText)).getText().toString());
        JsonArray cards = Backend.collection("cards");
        assertEquals(1, cards.size());
        assertEquals("6217001234567899", cards.get(0).getAsJsonObject().get("bankCardNo").getAsString());

        // The title's 更换记录 lists the change, with the card it replaced.
        JsonObject before = Backend.collection("cardChanges").get(0).getAsJsonObject().getAsJsonObject("settleFront");
        assertEquals("6222021234567890", before.get("bankCardNo").getAsString());
        Journey.tapText("更换记录");
        ReplaceRecordActivity records = Journey.next(screen);
        androidx.recyclerview.widget.RecyclerView list = records.findViewById(R.id.recyclerView);
        await(() -> list.getAdapter().getItemCount() > 0);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aPhotoWithoutARecognisableNumberFallsBackToUploadAndTypedNumber() throws Exception {
        MyDebitCardActivity screen = cardScreen();
        Journey.tapText("添加结算卡");
        AddcardActivity add = Journey.next(screen);
        // OCR answers 4004: the picture is uploaded instead and the user confirms it.
        photograph(add, OnboardPhotos.picture("jpg"));
        Journey.tap(Journey.find(R.id.btn_confirm));
        assertEquals(1, Backend.collection("uploads").size());

        // Submitting before the typed number is looked up is refused with the screen's message.
        Journey.type(add, R.id.ed_phone, "13800000001");
        EditText typed = add.findViewById(R.id.et_card_no);
        typed.setText("9999001234567890");
        Journey.tap(add, R.id.submit);
        assertEquals("请上传银行卡", ShadowToast.getTextOfLatestToast());

        // A number of no known bank: the lookup's refusal is shown as its message.
        typed.requestFocus();
        typed.clearFocus();
        await(() -> "无法识别该卡号所属银行".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Backend.collection("cards").size());
    }

    @Test
    public void aNumberTheLookupRefusesAfterAFoundOneKeepsNoBankAndSendsNothing() throws Exception {
        MyDebitCardActivity screen = cardScreen();
        Journey.tapText("添加结算卡");
        AddcardActivity add = Journey.next(screen);
        photograph(add, OnboardPhotos.picture("jpg"));
        Journey.tap(Journey.find(R.id.btn_confirm));
        Journey.type(add, R.id.ed_phone, "13800000001");
        EditText typed = add.findViewById(R.id.et_card_no);
        TextView bank = add.findViewById(R.id.tv_r_bank_card);
        typed.setText("6222021234567890");
        typed.requestFocus();
        typed.clearFocus();
        await(() -> "中国工商银行".contentEquals(bank.getText()));

        // The number changed to one of no known bank: the first number's bank does not go with it.
        typed.setText("9999001234567890");
        typed.requestFocus();
        typed.clearFocus();
        await(() -> "无法识别该卡号所属银行".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", bank.getText().toString());
        Journey.tap(add, R.id.submit);
        assertEquals("请上传银行卡", ShadowToast.getTextOfLatestToast());
        assertEquals(0, Backend.collection("cards").size());
    }
}
