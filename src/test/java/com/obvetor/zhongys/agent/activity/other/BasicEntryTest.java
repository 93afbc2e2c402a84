/*
 * Walks through basic merchant entry: ID photos, store photos and details, then the settlement
 * card, then binding a machine to the new merchant. It reads the stored application and the
 * screens that should list the new merchant. Photos are answered by stubbing the camera screen's
 * result, or by the Onboarding helpers. Every request that shows a LoadingDialog must finish
 * before the next step, and settle waits for that. Two more tests cover refusing an ID photo that
 * has no number, and binding only a machine the agent owns.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WalletSession.await;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.MyApplication;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.input.ChooseMachinesActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonArray;

import app.util.LoadingDialog;
import testsupport.Backend;
import testsupport.Journey;
import testsupport.OnboardPhotos;
import testsupport.Onboarding;
import testsupport.WalletSession;

/** Basic merchant entry (ID, store, settlement card), the review state, binding the agent's machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w411dp-h891dp")
public class BasicEntryTest {
    /**
     * The same number is printed on the front ID photo and then compared with the stored
     * application's accountNum.
     */
    private static final String ID_NUMBER = "110105199003071239";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    /**
     * The class-level config runs on a plain Application. Only the home-menu test switches to
     * MyApplication.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    private void logIn() {
        WalletSession.login(app, "13800000001", "Passw0rd1");
        // Granting the camera permission up front lets tapping a photo slot start the camera
        // screen straight away, with no permission prompt.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps a photo slot; the camera host answers as CameraActivity does (result 111, path and type). */
    private void photo(Activity screen, int slot, String... printed) throws Exception {
        Journey.tap(screen.findViewById(slot));
        // The slot must start CameraActivity for a result. The test then answers in its place.
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        // The camera intent carries the slot type as a string. It is echoed back as an int in the
        // result, with result code 111.
        int type = Integer.parseInt(camera.intent.getStringExtra("type"));
        shadowOf(screen).receiveResult(camera.intent, 111, new Intent()
                .putExtra("filePath", OnboardPhotos.photo(tmp.getRoot(), printed)).putExtra("type", type));
        // The returned photo triggers a recognition request. settle waits for it before any dialog
        // is looked for.
        settle();
    }

    /** Waits for the requests to answer (no loading dialog showing). */
    private static void settle() {
        // Loading dialogs that were dismissed stay in Robolectric's shown list, so only those
        // still showing block.
        await(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d instanceof LoadingDialog && d.isShowing()) {
                    return false;
                }
            }
            return true;
        });
    }

    /** The dialog a screen opened after the requests answered. */
    private static Dialog awaitDialog(Dialog previous) {
        settle();
        // Every showing dialog that is not a loader and not previous is kept in turn. The last one
        // in shown order wins, and none found fails the assert.
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d != previous && !(d instanceof LoadingDialog) && d.isShowing()) {
                latest = d;
            }
        }
        assertNotNull(latest);
        return latest;
    }

    private BasicDataActivity openBasicEntry() {
        // The entry screen is built directly, and the started intent is captured. Robolectric does
        // not launch the next activity itself, so BasicDataActivity is built from that intent.
        ChooseMachinesActivity choose = Robolectric.buildActivity(ChooseMachinesActivity.class).setup().get();
        choose.findViewById(R.id.linear_enter_basicData).performClick();
        Intent intent = shadowOf(choose).getNextStartedActivity();
        assertEquals(BasicDataActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BasicDataActivity.class, intent).setup().get();
    }

    @Test
    @Config(application = MyApplication.class)
    public void aBasicEntryFromTheHomeMenuBindsTheAgentsMachine() throws Exception {
        MainActivity home = Journey.logIn("13800000002", "Passw0rd2");
        Journey.tapText("商户入驻");
        Activity choose = Journey.next(home);
        Journey.tapText("基础录入");
        Activity basic = Journey.next(choose);
        // The key and value pairs are the fields printed on the test photo, which the recognition
        // reads back into the confirmation dialog.
        Onboarding.photo(tmp.getRoot(), basic, R.id.mIvFront, "name", "李四", "num", ID_NUMBER);
        Journey.tapText("确定");
        Onboarding.photo(tmp.getRoot(), basic, R.id.mIvReverse, "issueDate", "2020-03-15", "loseDate", "2040-03-15");
        Journey.tapText("确定");
        // The issue and expiry dates read back as a dotted range.
        Journey.assertShows("2020.03.15 - 2040.03.15");
        Journey.assertShows("证件有效期"); // the filled date keeps its word
        Onboarding.shoot(basic, R.id.img_door_head);
        Onboarding.shoot(basic, R.id.img_indoor_setting);
        Journey.type(basic, R.id.phone, "13900003333");
        Journey.tap(basic, R.id.businessScopeRel);
        // The business scope is chosen through three levels. The stored mcc below, 5411, comes
        // from that choice.
        Journey.tapText("零售");
        Journey.tapText("综合零售");
        Journey.tapText("超市、便利店");
        Journey.tapText("确定");
        Journey.tap(basic, R.id.tv_city);
        Journey.tapText("确定");
        Journey.type(basic, R.id.edt_detailed_address, "东华门大街1号");
        Journey.tap(basic, R.id.btn_next);

        Activity billing = Journey.next(basic);
        Journey.assertShows("李四");
        Onboarding.shoot(billing, R.id.add_card_rl); // nothing to read on a blank shot: the picture is kept and the number typed
        Journey.tapText("确定");
        Journey.type(billing, R.id.bank_num, "6222021234567890");
        // Clearing focus is what triggers the bank lookup that shows the bank name from the card
        // number.
        billing.findViewById(R.id.bank_num).clearFocus(); // the keyboard closes
        Journey.assertShows("中国工商银行");
        Journey.type(billing, R.id.edt_phoneNumber, "13900002222");
        Journey.tap(billing, R.id.tv_city);
        Journey.tapText("确定");
        Journey.tap(billing, R.id.btn_next);

        Activity bind = Journey.next(billing);
        // The toast on reaching the bind screen shows that the application was saved.
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        Journey.type(bind, R.id.edt_machine_num, "T0002");
        Journey.tap(bind, R.id.tv_define);
        Journey.assertShows("传统机(ZY-P20)");
        Journey.tap(bind, R.id.btn_submit);
        Journey.assertShows("已发送信息至商户手机号，请及时告知商户！");
        JsonArray applications = Backend.collection("onboardApplications");
        // The application just submitted is the last one in the collection.
        JsonObject stored = applications.get(applications.size() - 1).getAsJsonObject();
        assertEquals("李四", stored.get("commissary").getAsString());
        assertEquals(ID_NUMBER, stored.get("accountNum").getAsString());
        assertEquals("6222021234567890", stored.get("screenNum").getAsString());
        assertEquals("5411", stored.get("mcc").getAsString());
        assertEquals("T0002", stored.get("snCode").getAsString());
        // the bound merchant is today's one new merchant of 李四's team in the results summary and one of his whitelist candidates
        Journey.tapText("业绩汇总");
        Activity summary = Journey.next(home);
        // The summary loads asynchronously, so the test polls until the new-merchant count reads
        // 1.
        Journey.await(() -> "1".contentEquals(((TextView) summary.findViewById(R.id.merchantSummary)).getText()));
        // finish is called before back because the summary is left without using its title bar.
        summary.finish();
        Journey.back(summary);
        Journey.tapText("我的权限");
        Activity permissions = Journey.next(home);
        Journey.tapText("费率加价白名单");
        Activity whitelist = Journey.next(permissions);
        Journey.tapText("添加");
        Journey.next(whitelist);
        // The whitelist candidates include the merchant name stored with the application.
        Journey.text(stored.get("merchantName").getAsString());

        IncomingReviewStatusActivity review = Robolectric.buildActivity(IncomingReviewStatusActivity.class, // nothing opens it
                new Intent().putExtra("type", stored.get("state").getAsString())).setup().get();
        assertEquals("商户信息审核中", ((TextView) review.findViewById(R.id.tvStatusTitle)).getText().toString());
    }

    @Test
    public void anIdPhotoWithoutItsNumberIsRefusedOnTheScreen() throws Exception {
        logIn();
        BasicDataActivity basic = openBasicEntry();
        photo(basic, R.id.mIvFront, "name", "李四");
        // Passing null means no earlier dialog is excluded, so the first non-loading dialog after
        // recognition is returned.
        Dialog front = awaitDialog(null);
        assertEquals("李四", ((EditText) front.findViewById(R.id.edt_card_name)).getText().toString());
        front.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        // The refused dialog stays open, and the number field on the entry screen stays empty.
        assertTrue(front.isShowing());
        assertEquals("", ((TextView) basic.findViewById(R.id.edt_card_num)).getText().toString());
    }

    @Test
    public void onlyTheAgentsFreeMachineIsBoundToTheNewMerchant() {
        logIn();
        MachineInformationActivity screen = Robolectric.buildActivity(MachineInformationActivity.class,
                new Intent(app, MachineInformationActivity.class).putExtra("type", "1").putExtra("dmCode", "D202405200001")).setup().get();
        TextView storeName = screen.findViewById(R.id.storeName);
        await(() -> storeName.getText().length() > 0);
        assertEquals("赵六", storeName.getText().toString());
        EditText sn = screen.findViewById(R.id.edt_machine_num);

        // A machine the agent does not own is refused with a toast, and submit stays disabled.
        sn.setText("M400000006");
        Journey.tap(screen.findViewById(R.id.tv_define));
        await(() -> "该机具不属于您，无法绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.findViewById(R.id.btn_submit).isEnabled());

        // A machine that belongs to the agent and has no merchant enables submit.
        sn.setText("M400000003");
        Journey.tap(screen.findViewById(R.id.tv_define));
        await(() -> screen.findViewById(R.id.btn_submit).isEnabled());
        Journey.tap(screen.findViewById(R.id.btn_submit));
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray machines = Backend.collection("machines");
        // The check passes only if the owned machine now carries the merchant's id and the refused
        // one's merId is still null.
        for (int i = 0; i < machines.size(); i++) {
            JsonObject m = machines.get(i).getAsJsonObject();
            if (m.get("snCode").getAsString().equals("M400000003")) {
                assertEquals("D202405200001", m.get("merId").getAsString());
            }
            if (m.get("snCode").getAsString().equals("M400000006")) {
                assertTrue(m.get("merId").isJsonNull());
            }
        }
    }
}
