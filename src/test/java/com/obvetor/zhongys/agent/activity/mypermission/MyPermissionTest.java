/*
 * Covers the switch on the 合伙人提现 row of the permission list in three cases: turning it off through
 * the confirmation dialog, cancelling that dialog, and sending a change after the stored cookie is
 * cleared. firstSwitch finds that row's visible SwitchButton, confirm presses OK on the latest
 * dialog, and status reads a permission's switchStatus from the backend. Changing the switch opens
 * the dialog, so each test presses a dialog button right after the change.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.kyleduo.switchbutton.SwitchButton;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** The agent's function permissions, switched on and off. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyPermissionTest {

    @Test
    public void switchingAFunctionOffShowsItOffAfterAReload() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tapText("我的权限");
        MyPermissionActivity screen = next(main);
        text("合伙人提现");
        SwitchButton first = firstSwitch(screen.findViewById(R.id.recycler));
        assertTrue(first.isChecked());

        Journey.tap(first);
        tapText("确定");
        // In this flow status 1 marks A1 as off; needRefresh is a private flag of the screen, read
        // by reflection.
        await(() -> status("A1") == 1 && ReflectionHelpers.<Boolean>getField(screen, "needRefresh")); // the reply has arrived
        // Leaves to the home screen and reopens the list, so the switch reflects a fresh load
        // rather than the old rows.
        screen.onBackPressed();
        back(screen);
        tapText("我的权限");
        MyPermissionActivity again = next(main);
        text("合伙人提现");
        assertFalse(firstSwitch(again.findViewById(R.id.recycler)).isChecked());
    }

    @Test
    public void cancellingTheConfirmationPutsTheSwitchBackAndSendsNothing() {
        HomeSession.login("13800000001", "Passw0rd1");
        MyPermissionActivity screen = Robolectric.buildActivity(MyPermissionActivity.class).setup().get();
        LRecyclerView recycler = screen.findViewById(R.id.recycler);
        // Waits until rows are laid out, because firstSwitch only scans children that already
        // exist.
        HomeSession.await(() -> recycler.getChildCount() >= 2);
        SwitchButton first = firstSwitch(recycler);

        // Only the change is made; the dialog it opens is read straight after as the latest
        // dialog.
        first.setChecked(false);
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_cancel).performClick();

        assertTrue(first.isChecked());
        // A1's status is unchanged at 0, so nothing reached the backend.
        assertEquals(0, status("A1"));
    }

    @Test
    public void aRefusedSwitchShowsTheServerMessageAndRestoresTheSwitch() {
        HomeSession.login("13800000001", "Passw0rd1");
        MyPermissionActivity screen = Robolectric.buildActivity(MyPermissionActivity.class).setup().get();
        LRecyclerView recycler = screen.findViewById(R.id.recycler);
        HomeSession.await(() -> recycler.getChildCount() >= 2);
        app.util.SpUtils.putString("cookie", ""); // the session is gone before the change is sent
        SwitchButton first = firstSwitch(recycler);

        first.setChecked(false);
        confirm();
        // The server's refusal message is shown; String.valueOf keeps a null latest toast from
        // throwing while waiting.
        HomeSession.await(() -> "登录已失效，请重新登录".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(first.isChecked());
    }

    /**
     * Returns the first visible switch, in child order, whose row name is 合伙人提现; rows with no
     * switch or a hidden one are skipped, and if nothing matches the test fails.
     */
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

    /**
     * Searches the permissions collection by id; a missing id fails the test instead of returning
     * a default.
     */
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
