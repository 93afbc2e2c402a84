/*
 * Robolectric tests of the machine unbind screen (机具解绑), opened through equipment management by
 * the shared open() helper, which waits until the agent's bound machines are listed. One test
 * confirms an unbind and checks that the machine loses its merchant, the merchant is listed
 * unbound, a record is written and the list reloads. The other two pass DefinedActivity's result
 * back by hand: a decoded SN fills the input and filters the list, and a failed decode shows a
 * toast and leaves the input empty.
 */
package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.machine;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Journey;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UnbindMachineTest {

    @Test
    public void unbindingABoundMachineAsksFirstThenFreesItAndRecordsIt() {
        UnbundlingActivity activity = open();
        View list = activity.findViewById(R.id.rv);
        // Only the agent's bound machines are listed.
        assertNotNull(withText(list, "M400000002"));
        // M400000003, which the transfer test moves as unbound stock, must not be listed.
        assertEquals(null, withText(list, "M400000003"));

        // Two parents up from the SN text is the row that holds its unbundling button.
        Journey.tap(((View) withText(list, "M400000001").getParent().getParent()).findViewById(R.id.unbundling));
        // The confirmation dialog must be showing before it is accepted.
        Journey.text("解绑后该机具将与商户解除绑定，确定解绑吗？");
        Journey.tapText("确定解绑");
        Journey.await(() -> "机具解绑成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(machine("M400000001").get("merName").isJsonNull());
        JsonObject merchant = Backend.collection("merchants").get(0).getAsJsonObject(); // 好运便利店, M20240001
        assertEquals(1, merchant.get("bindStatus").getAsInt()); // listed unbound
        JsonArray records = Backend.collection("unbindRecords");
        assertEquals(1, records.size());
        assertEquals("好运便利店", records.get(0).getAsJsonObject().get("merName").getAsString());
        // The list is fetched again without the freed machine.
        Journey.await(() -> withText(list, "M400000001") == null && withText(list, "M400000002") != null);
    }

    /** 机具解绑 from 机具管理, once the agent's bound machines are listed. */
    private static UnbundlingActivity open() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("机具解绑");
        UnbundlingActivity activity = Journey.next(management);
        // The list is fetched asynchronously; returning earlier would let the tests' lookups run
        // against an empty list.
        Journey.await(() -> withText(activity.findViewById(R.id.rv), "M400000001") != null);
        return activity;
    }

    @Test
    public void aScannedSnFillsTheSnFieldAndFiltersTheList() {
        // Camera permission is granted first, so the scan tap finds it already held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UnbundlingActivity activity = open();
        View list = activity.findViewById(R.id.rv);
        Journey.tap(activity, R.id.scan_button);
        Journey.await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DefinedActivity.class.getName(), scan.intent.getComponent().getClassName());
        // The result has to come back under request code 111.
        assertEquals(111, scan.requestCode);

        // The scanner's answer as DefinedActivity gives it back.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "M400000002"));
        assertEquals("M400000002", ((EditText) activity.findViewById(R.id.ed_sn_input)).getText().toString());

        // Tapping the search area queries with the filled SN, which leaves only M400000002.
        Journey.tap(activity, R.id.scan_layout);
        Journey.await(() -> withText(list, "M400000001") == null && withText(list, "M400000002") != null);
    }

    @Test
    public void aFailedDecodeIsShown() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UnbundlingActivity activity = open();
        Journey.tap(activity, R.id.scan_button);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        // result_type 2 without a string is the failure case, and it is answered with a toast.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析条码失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.ed_sn_input)).getText().toString());
    }
}
