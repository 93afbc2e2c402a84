package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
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

/** J51: the agent's function permissions, switched on and off. */
@RunWith(RobolectricTestRunner.class)
public class MyPermissionTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void switchingAFunctionOffShowsItOffAfterAReload() {
        MyPermissionActivity screen = Robolectric.buildActivity(MyPermissionActivity.class).setup().get();
        LRecyclerView recycler = screen.findViewById(R.id.recycler);
        HomeSession.await(() -> recycler.getChildCount() >= 2);
        SwitchButton first = firstSwitch(recycler);
        assertTrue(first.isChecked());

        first.setChecked(false);
        confirm();
        HomeSession.await(() -> status("A1") == 1);

        MyPermissionActivity again = Robolectric.buildActivity(MyPermissionActivity.class).setup().get();
        LRecyclerView list = again.findViewById(R.id.recycler);
        HomeSession.await(() -> list.getChildCount() >= 2);
        assertFalse(firstSwitch(list).isChecked());
    }

    @Test
    public void cancellingTheConfirmationPutsTheSwitchBackAndSendsNothing() {
        MyPermissionActivity screen = Robolectric.buildActivity(MyPermissionActivity.class).setup().get();
        LRecyclerView recycler = screen.findViewById(R.id.recycler);
        HomeSession.await(() -> recycler.getChildCount() >= 2);
        SwitchButton first = firstSwitch(recycler);

        first.setChecked(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();

        assertTrue(first.isChecked());
        assertEquals(0, status("A1"));
    }

    @Test
    public void aRefusedSwitchShowsTheServerMessageAndRestoresTheSwitch() {
        MyPermissionActivity screen = Robolectric.buildActivity(MyPermissionActivity.class).setup().get();
        LRecyclerView recycler = screen.findViewById(R.id.recycler);
        HomeSession.await(() -> recycler.getChildCount() >= 2);
        app.util.SpUtils.putString("cookie", ""); // the session is gone before the change is sent
        SwitchButton first = firstSwitch(recycler);

        first.setChecked(false);
        confirm();
        HomeSession.await(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(first.isChecked());
    }

    private static SwitchButton firstSwitch(LRecyclerView recycler) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            View row = recycler.getChildAt(i);
            SwitchButton button = row.findViewById(R.id.switch_button);
            if (button != null && button.getVisibility() == View.VISIBLE
                    && "合伙人提现".equals(((TextView) row.findViewById(R.id.name)).getText().toString())) {
                return button;
            }
        }
        throw new AssertionError("no switch row");
    }

    private static void confirm() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_ok).performClick();
    }

    private static int status(String id) {
        for (JsonElement e : Backend.collection("permissions")) {
            JsonObject p = e.getAsJsonObject();
            if (id.equals(p.get("id").getAsString())) {
                return p.get("switchStatus").getAsInt();
            }
        }
        throw new AssertionError("no permission " + id);
    }
}
