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
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.input.ChooseMachinesActivity;

import org.junit.Before;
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
import testsupport.OnboardPhotos;
import testsupport.WalletSession;

/** J63: basic merchant entry (ID, store, settlement card), the review state, binding the agent's machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BasicEntryTest {
    private static final String ID_NUMBER = "110105199003071239";
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    /** Taps a photo slot; the camera host answers as CameraActivity does (result 111, path and type). */
    private void photo(Activity screen, int slot, String... printed) throws Exception {
        WalletSession.tap(screen.findViewById(slot));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        int type = Integer.parseInt(camera.intent.getStringExtra("type"));
        shadowOf(screen).receiveResult(camera.intent, 111, new Intent()
                .putExtra("filePath", OnboardPhotos.photo(tmp.getRoot(), printed)).putExtra("type", type));
        settle();
    }

    /** Waits for the requests to answer (no loading dialog showing). */
    private static void settle() {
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
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d != previous && !(d instanceof LoadingDialog) && d.isShowing()) {
                latest = d;
            }
        }
        assertNotNull(latest);
        return latest;
    }

    /** The next screen started of that class (earlier ones passed over), or null. */
    private static Intent started(Activity screen, Class<?> target) {
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(target.getName())) {
                return i;
            }
        }
        return null;
    }

    private static void pick(Dialog dialog, int list, int position) {
        RecyclerView rows = dialog.findViewById(list);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    private BasicDataActivity openBasicEntry() {
        ChooseMachinesActivity choose = Robolectric.buildActivity(ChooseMachinesActivity.class).setup().get();
        choose.findViewById(R.id.linear_enter_basicData).performClick();
        Intent intent = shadowOf(choose).getNextStartedActivity();
        shadowOf(choose).getNextStartedActivityForResult();
        assertEquals(BasicDataActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BasicDataActivity.class, intent).setup().get();
    }

    @Test
    public void aCompleteBasicEntryCreatesAMerchantInReview() throws Exception {
        BasicDataActivity basic = openBasicEntry();
        photo(basic, R.id.mIvFront, "name", "李四", "num", ID_NUMBER);
        Dialog front = awaitDialog(null);
        assertEquals(ID_NUMBER, ((EditText) front.findViewById(R.id.ed_card)).getText().toString());
        front.findViewById(R.id.btn_submit).performClick();
        photo(basic, R.id.mIvReverse, "issueDate", "2020-03-15", "loseDate", "2040-03-15");
        Dialog back = awaitDialog(front);
        back.findViewById(R.id.btn_submit).performClick();
        assertEquals("2020.03.15 - 2040.03.15", ((TextView) basic.findViewById(R.id.time)).getText().toString());
        photo(basic, R.id.img_door_head);
        photo(basic, R.id.img_indoor_setting);
        ((EditText) basic.findViewById(R.id.phone)).setText("13900003333");
        WalletSession.tap(basic.findViewById(R.id.businessScopeRel));
        Dialog scopes = awaitDialog(back);
        pick(scopes, R.id.list_top, 0);
        pick(scopes, R.id.list_second, 0);
        pick(scopes, R.id.list_third, 0);
        scopes.findViewById(R.id.tv_submit).performClick();
        assertEquals("超市、便利店", ((TextView) basic.findViewById(R.id.businessScope)).getText().toString());
        WalletSession.tap(basic.findViewById(R.id.tv_city));
        await(() -> basic.findViewById(R.id.btnSubmit) != null);
        basic.findViewById(R.id.btnSubmit).performClick();
        assertEquals("北京市北京市东城区", ((TextView) basic.findViewById(R.id.tv_city)).getText().toString());
        ((EditText) basic.findViewById(R.id.edt_detailed_address)).setText("东华门大街1号");

        WalletSession.tap(basic.findViewById(R.id.btn_next));
        await(() -> shadowOf(basic).peekNextStartedActivityForResult() != null);
        Intent settle = shadowOf(basic).getNextStartedActivityForResult().intent;
        assertEquals(BilingInformationActivtiy.class.getName(), settle.getComponent().getClassName());
        assertEquals(ID_NUMBER, settle.getStringExtra("owner_cert_id"));

        BilingInformationActivtiy billing = Robolectric.buildActivity(BilingInformationActivtiy.class, settle).setup().get();
        WalletSession.tap(billing.findViewById(R.id.add_card_rl));
        ShadowActivity.IntentForResult camera = shadowOf(billing).getNextStartedActivityForResult();
        assertEquals(CameraCardActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(billing).receiveResult(camera.intent, Activity.RESULT_OK, new Intent()
                .putExtra("filePath", OnboardPhotos.photo(tmp.getRoot(), "cardNo", "6222021234567890")));
        Dialog card = awaitDialog(null);
        assertEquals("6222021234567890", ((EditText) card.findViewById(R.id.bank_card_input)).getText().toString());
        card.findViewById(R.id.confirm_btn).performClick();
        await(() -> !card.isShowing());
        assertEquals("中国工商银行", ((TextView) billing.findViewById(R.id.edt_phone)).getText().toString());
        WalletSession.tap(billing.findViewById(R.id.tv_city));
        await(() -> billing.findViewById(R.id.btnSubmit) != null);
        billing.findViewById(R.id.btnSubmit).performClick();
        ((EditText) billing.findViewById(R.id.edt_phoneNumber)).setText("13900002222");
        billing.findViewById(R.id.btn_next).performClick();
        Intent[] started = new Intent[1];
        await(() -> (started[0] = started(billing, MachineInformationActivity.class)) != null);
        Intent bind = started[0];
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", bind.getStringExtra("type"));
        JsonObject stored = null;
        JsonArray applications = Backend.collection("onboardApplications");
        for (int i = 0; i < applications.size(); i++) {
            JsonObject a = applications.get(i).getAsJsonObject();
            if (a.get("dmCode").getAsString().equals(bind.getStringExtra("dmCode"))) {
                stored = a;
            }
        }
        assertNotNull(stored);
        assertEquals("李四", stored.get("commissary").getAsString());
        assertEquals(ID_NUMBER, stored.get("accountNum").getAsString());
        assertEquals("6222021234567890", stored.get("screenNum").getAsString());
        assertEquals("5411", stored.get("mcc").getAsString());

        IncomingReviewStatusActivity review = Robolectric.buildActivity(IncomingReviewStatusActivity.class,
                new Intent(app, IncomingReviewStatusActivity.class).putExtra("type", stored.get("state").getAsString())).setup().get();
        assertEquals("商户信息审核中", ((TextView) review.findViewById(R.id.tvStatusTitle)).getText().toString());
    }

    @Test
    public void anIdPhotoWithoutItsNumberIsRefusedOnTheScreen() throws Exception {
        BasicDataActivity basic = openBasicEntry();
        photo(basic, R.id.mIvFront, "name", "李四");
        Dialog front = awaitDialog(null);
        assertEquals("李四", ((EditText) front.findViewById(R.id.edt_card_name)).getText().toString());
        front.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入身份证号", ShadowToast.getTextOfLatestToast());
        assertTrue(front.isShowing());
        assertEquals("", ((TextView) basic.findViewById(R.id.edt_card_num)).getText().toString());
    }

    @Test
    public void onlyTheAgentsFreeMachineIsBoundToTheNewMerchant() {
        MachineInformationActivity screen = Robolectric.buildActivity(MachineInformationActivity.class,
                new Intent(app, MachineInformationActivity.class).putExtra("type", "1").putExtra("dmCode", "D202405200001")).setup().get();
        TextView storeName = screen.findViewById(R.id.storeName);
        await(() -> storeName.getText().length() > 0);
        assertEquals("赵六", storeName.getText().toString());
        EditText sn = screen.findViewById(R.id.edt_machine_num);

        sn.setText("M400000006");
        WalletSession.tap(screen.findViewById(R.id.tv_define));
        await(() -> "该机具不属于您，无法绑定".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(!screen.findViewById(R.id.btn_submit).isEnabled());

        sn.setText("M400000003");
        WalletSession.tap(screen.findViewById(R.id.tv_define));
        await(() -> screen.findViewById(R.id.btn_submit).isEnabled());
        WalletSession.tap(screen.findViewById(R.id.btn_submit));
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray machines = Backend.collection("machines");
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
