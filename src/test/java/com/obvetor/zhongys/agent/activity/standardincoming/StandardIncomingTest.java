package com.obvetor.zhongys.agent.activity.standardincoming;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.CameraActivity;
import com.obvetor.zhongys.agent.activity.other.CameraCardActivity;
import com.obvetor.zhongys.agent.dto.StandardInComeInfo;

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

import app.util.LoadingDialog;
import testsupport.Backend;
import testsupport.OnboardPhotos;
import testsupport.WalletSession;

/** J64: standard incoming (business licence, store, legal person's ID), then binding the agent's machine. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StandardIncomingTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    }

    private void photo(Activity screen, int slot, String... printed) throws Exception {
        WalletSession.tap(screen.findViewById(slot));
        ShadowActivity.IntentForResult camera = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(CameraActivity.class.getName(), camera.intent.getComponent().getClassName());
        int type = Integer.parseInt(camera.intent.getStringExtra("type"));
        shadowOf(screen).receiveResult(camera.intent, 111, new Intent()
                .putExtra("filePath", OnboardPhotos.photo(tmp.getRoot(), printed)).putExtra("type", type));
        settle();
    }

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

    private static Dialog shownDialog() {
        settle();
        Dialog latest = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (!(d instanceof LoadingDialog) && d.isShowing()) {
                latest = d;
            }
        }
        assertNotNull(latest);
        return latest;
    }

    /** The picker's list with that id, the shallowest one (its rows' layout reuses the ids). */
    private static RecyclerView list(View root, int id) {
        java.util.ArrayDeque<View> queue = new java.util.ArrayDeque<>();
        queue.add(root);
        while (!queue.isEmpty()) {
            View view = queue.poll();
            if (view instanceof RecyclerView && view.getId() == id) {
                return (RecyclerView) view;
            }
            if (view instanceof android.view.ViewGroup) {
                android.view.ViewGroup group = (android.view.ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return null;
    }

    private static void pick(Dialog dialog, int id) {
        RecyclerView rows = list(dialog.getWindow().getDecorView(), id);
        rows.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
    }

    private static Intent started(Activity screen, Class<?> target) {
        for (Intent i; (i = shadowOf(screen).getNextStartedActivity()) != null; ) {
            if (i.getComponent().getClassName().equals(target.getName())) {
                return i;
            }
        }
        return null;
    }

    @Test
    public void aCompleteStandardIncomingCreatesAMerchantInReview() throws Exception {
        StandardIncomeingMerActivity mer = Robolectric.buildActivity(StandardIncomeingMerActivity.class).setup().get();
        photo(mer, R.id.businessLicense, "unitName", "广州好味餐饮有限公司", "legalPerson", "王五",
                "socialCreditCode", "91440101 MA5CXXXX1X", "dateIncorporation", "2019-06-01");
        assertEquals("广州好味餐饮有限公司", ((TextView) mer.findViewById(R.id.storeName)).getText().toString());
        assertEquals("91440101MA5CXXXX1X", ((TextView) mer.findViewById(R.id.businessLicenseNumber)).getText().toString());
        photo(mer, R.id.doorPicture);
        photo(mer, R.id.interiorPhoto);
        ((EditText) mer.findViewById(R.id.phone)).setText("13900006666");
        WalletSession.tap(mer.findViewById(R.id.businessScopeRel));
        Dialog scopes = shownDialog();
        pick(scopes, R.id.recycler1);
        pick(scopes, R.id.recycler2);
        pick(scopes, R.id.recycler3);
        scopes.findViewById(R.id.confirm).performClick();
        assertEquals("超市、便利店", ((TextView) mer.findViewById(R.id.businessScope)).getText().toString());
        WalletSession.tap(mer.findViewById(R.id.tv_city));
        await(() -> mer.findViewById(R.id.btnSubmit) != null);
        mer.findViewById(R.id.btnSubmit).performClick();
        ((EditText) mer.findViewById(R.id.edt_detailed_address)).setText("天河路2号");
        WalletSession.tap(mer.findViewById(R.id.btn_next));
        Intent[] next = new Intent[1];
        await(() -> (next[0] = started(mer, StandardInComeingLegalpersonActivity.class)) != null);
        assertEquals("5411", StandardInComeInfo.getInstance().getMcc());
        assertEquals("广州好味餐饮有限公司", StandardInComeInfo.getInstance().getBusinessRegName());

        StandardInComeingLegalpersonActivity legal = Robolectric.buildActivity(StandardInComeingLegalpersonActivity.class, next[0]).setup().get();
        photo(legal, R.id.mIvFront, "name", "王五", "num", "110101198001010010");
        shownDialog().findViewById(R.id.confirm).performClick();
        photo(legal, R.id.mIvReverse, "issueDate", "2020-05-01", "loseDate", "2999-12-12");
        shownDialog().findViewById(R.id.confirm).performClick();
        assertEquals("2020.05.01 - 长期", ((TextView) legal.findViewById(R.id.time)).getText().toString());
        WalletSession.tap(legal.findViewById(R.id.tv_to_submit2));
        await(() -> (next[0] = started(legal, StandardInComeSettleActivtiy.class)) != null);
        assertEquals("110101198001010010", StandardInComeInfo.getInstance().getLegalidCardNo());

        StandardInComeSettleActivtiy settle = Robolectric.buildActivity(StandardInComeSettleActivtiy.class, next[0]).setup().get();
        assertEquals("王五", ((TextView) settle.findViewById(R.id.edt_name)).getText().toString());
        WalletSession.tap(settle.findViewById(R.id.bankCardImg));
        ShadowActivity.IntentForResult camera = shadowOf(settle).getNextStartedActivityForResult();
        assertEquals(CameraCardActivity.class.getName(), camera.intent.getComponent().getClassName());
        shadowOf(settle).receiveResult(camera.intent, Activity.RESULT_OK, new Intent()
                .putExtra("filePath", OnboardPhotos.photo(tmp.getRoot(), "cardNo", "6217001234567899")));
        Dialog card = shownDialog();
        assertEquals("6217001234567899", ((EditText) card.findViewById(R.id.number)).getText().toString());
        card.findViewById(R.id.tv_ok).performClick();
        await(() -> !card.isShowing());
        WalletSession.tap(settle.findViewById(R.id.tv_city));
        await(() -> settle.findViewById(R.id.btnSubmit) != null);
        settle.findViewById(R.id.btnSubmit).performClick();
        ((EditText) settle.findViewById(R.id.edt_phoneNumber)).setText("13900007777");
        WalletSession.tap(settle.findViewById(R.id.btn_next));
        await(() -> (next[0] = started(settle, StandardInComeBindSNActivity.class)) != null);
        assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
        JsonArray applications = Backend.collection("onboardApplications");
        JsonObject application = applications.get(applications.size() - 1).getAsJsonObject();
        assertEquals(next[0].getStringExtra("dmCode"), application.get("dmCode").getAsString());
        assertEquals("广州好味餐饮有限公司", application.get("merchantName").getAsString());
        assertEquals("6217001234567899", application.get("screenNum").getAsString());
        assertEquals("3", application.get("state").getAsString());
    }

    @Test
    public void aWrongLegalPersonIdNumberIsRefusedWithTheServersMessage() throws Exception {
        StandardInComeingLegalpersonActivity legal = Robolectric.buildActivity(StandardInComeingLegalpersonActivity.class).setup().get();
        photo(legal, R.id.mIvFront, "name", "王五", "num", "110101198001010011");
        shownDialog().findViewById(R.id.confirm).performClick();
        photo(legal, R.id.mIvReverse, "issueDate", "2020-05-01", "loseDate", "2040-05-01");
        shownDialog().findViewById(R.id.confirm).performClick();
        WalletSession.tap(legal.findViewById(R.id.tv_to_submit2));
        await(() -> "身份证号码有误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(null, started(legal, StandardInComeSettleActivtiy.class));
    }

    @Test
    public void theBindPageBindsTheAgentsFreeMachine() {
        StandardInComeBindSNActivity bind = Robolectric.buildActivity(StandardInComeBindSNActivity.class,
                new Intent(app, StandardInComeBindSNActivity.class).putExtra("dmCode", "D202405200001")
                        .putExtra("standard", true).putExtra("type", "1")).setup().get();
        TextView storeName = bind.findViewById(R.id.storeName);
        await(() -> storeName.getText().length() > 0);
        ((EditText) bind.findViewById(R.id.edt_machine_num)).setText("M400000004");
        WalletSession.tap(bind.findViewById(R.id.tv_define));
        await(() -> bind.findViewById(R.id.btn_submit).isEnabled());
        WalletSession.tap(bind.findViewById(R.id.btn_submit));
        await(() -> "绑定成功！".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray machines = Backend.collection("machines");
        for (int i = 0; i < machines.size(); i++) {
            JsonObject m = machines.get(i).getAsJsonObject();
            if (m.get("snCode").getAsString().equals("M400000004")) {
                assertEquals("D202405200001", m.get("merId").getAsString());
            }
        }
        JsonArray merchants = Backend.collection("merchants");
        JsonObject merchant = merchants.get(merchants.size() - 1).getAsJsonObject();
        assertEquals("D202405200001", merchant.get("dmCode").getAsString());
        assertEquals("M400000004", merchant.get("sn").getAsString());
    }
}
