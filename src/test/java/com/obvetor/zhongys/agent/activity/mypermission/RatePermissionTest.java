package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;

/** J54: rate-permission rules: a change within the range is logged; the log screen shows it. */
@RunWith(RobolectricTestRunner.class)
public class RatePermissionTest {

    @Before
    public void setUp() throws ReflectiveOperationException {
        HomeSession.login("13800000001", "Passw0rd1");
        // the rule's buttons ignore a tap within 800 ms of the last one (any test's)
        java.lang.reflect.Field last = app.util.ClickGuard.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, 0L);
    }

    @Test
    public void aRateUpdateWritesALogEntryThatTheLogScreenShows() {
        RatePermissionActivity rules = open();
        rules.findViewById(R.id.hint).performClick();
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv1)).getText().toString().startsWith("收益模板"));
        ShadowDialog.getLatestDialog().dismiss();
        Dialog dialog = rateDialog(rules);
        ((EditText) dialog.findViewById(R.id.inputRate)).setText("0.12");
        dialog.findViewById(R.id.dialogConfirmButton).performClick();
        HomeSession.await(() -> "修改成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject log = Backend.collection("rateLogs").get(0).getAsJsonObject();
        assertEquals(0.05, log.get("beforeRate").getAsDouble(), 1e-9);
        assertEquals(0.12, log.get("afterRate").getAsDouble(), 1e-9);

        RateUpdataLogsActivity logs = Robolectric.buildActivity(RateUpdataLogsActivity.class).setup().get();
        LRecyclerView list = logs.findViewById(R.id.recyclerView);
        HomeSession.await(() -> list.getChildCount() == 1);
        assertEquals("0.12%", ((TextView) list.getChildAt(0).findViewById(R.id.tv_new_rate)).getText().toString());
        assertEquals("刷卡费率加价", ((TextView) list.getChildAt(0).findViewById(R.id.tv_real_name)).getText().toString());
    }

    @Test
    public void aRateOutsideTheRuleRangeIsNotSent() {
        RatePermissionActivity rules = open();
        Dialog dialog = rateDialog(rules);
        ((EditText) dialog.findViewById(R.id.inputRate)).setText("0.5");
        dialog.findViewById(R.id.dialogConfirmButton).performClick();
        HomeSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(0, Backend.collection("rateLogs").size());
        assertEquals(0.05, Backend.collection("rateRules").get(0).getAsJsonObject().get("addedRate").getAsDouble(), 1e-9);
    }

    private static RatePermissionActivity open() {
        Intent intent = new Intent().putExtra("id", "R1").putExtra("name", "费率加价");
        RatePermissionActivity screen = Robolectric.buildActivity(RatePermissionActivity.class, intent).setup().get();
        LRecyclerView recycler = screen.findViewById(R.id.recycler);
        HomeSession.await(() -> recycler.getChildCount() == 1);
        return screen;
    }

    private static Dialog rateDialog(RatePermissionActivity screen) {
        LRecyclerView recycler = screen.findViewById(R.id.recycler);
        recycler.getChildAt(0).findViewById(R.id.defaultValueAddedRate).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }
}
