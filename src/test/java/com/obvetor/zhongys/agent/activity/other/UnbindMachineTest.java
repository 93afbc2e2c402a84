package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.machine;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.waitFor;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.qrcodescan.DefinedActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class UnbindMachineTest {

    @Before
    public void setUp() {
        MachineTests.loggedIn();
    }

    @Test
    public void unbindingABoundMachineFreesItAndRecordsIt() {
        UnbundlingActivity activity = Robolectric.buildActivity(UnbundlingActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        View list = activity.findViewById(R.id.rv);
        waitFor(() -> withText(list, "M400000001") != null);
        // Only the agent's bound machines are listed.
        assertNotNull(withText(list, "M400000002"));
        assertEquals(null, withText(list, "M400000003"));

        View row = (View) withText(list, "M400000001").getParent();
        row.findViewById(R.id.unbundling).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        MachineTests.tap(dialog.findViewById(R.id.tv_unbind));
        waitFor(() -> "机具解绑成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertTrue(machine("M400000001").get("merName").isJsonNull());
        JsonArray records = Backend.collection("unbindRecords");
        assertEquals(1, records.size());
        assertEquals("便民超市", records.get(0).getAsJsonObject().get("merName").getAsString());
        // The list is fetched again without the freed machine.
        waitFor(() -> withText(list, "M400000001") == null && withText(list, "M400000002") != null);
    }

    @Test
    public void aScannedSnFillsTheSnFieldAndFiltersTheList() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        UnbundlingActivity activity = Robolectric.buildActivity(UnbundlingActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        View list = activity.findViewById(R.id.rv);
        waitFor(() -> withText(list, "M400000001") != null);

        MachineTests.tap(activity.findViewById(R.id.scan_button));
        waitFor(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(DefinedActivity.class.getName(), scan.intent.getComponent().getClassName());
        assertEquals(111, scan.requestCode);

        // The scanner's answer as DefinedActivity gives it back.
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK,
                new Intent().putExtra("result_type", 1).putExtra("result_string", "M400000002"));
        assertEquals("M400000002", ((EditText) activity.findViewById(R.id.ed_sn_input)).getText().toString());

        MachineTests.tap(activity.findViewById(R.id.scan_layout));
        waitFor(() -> withText(list, "M400000001") == null && withText(list, "M400000002") != null);
    }

    @Test
    public void aFailedDecodeIsShown() {
        UnbundlingActivity activity = Robolectric.buildActivity(UnbundlingActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        MachineTests.tap(activity.findViewById(R.id.scan_button));
        ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(scan.intent, Activity.RESULT_OK, new Intent().putExtra("result_type", 2));
        assertEquals("解析条码失败", ShadowToast.getTextOfLatestToast());
        assertEquals("", ((EditText) activity.findViewById(R.id.ed_sn_input)).getText().toString());
    }
}
