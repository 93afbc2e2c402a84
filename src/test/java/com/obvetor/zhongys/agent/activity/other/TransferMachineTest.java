/*
 * Robolectric tests drive the machine transfer (机具划拨) flow through real screens and then read the
 * backend's stored state. The first test walks from equipment management through the list's
 * filter, checks two machines, picks a partner and confirms, then checks the new owner and the
 * appended flow record. The second builds the partner screen directly with a one-SN range and
 * checks that a bound machine is refused and nothing is written. Both rely on the seeded machines
 * and the two seeded entries of machineFlows.
 */
package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.machine;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.tap;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.waitFor;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ToolsSnCodeDTO;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Journey;

/**
 * The qualifier fixes the emulated screen at 411 by 891 dp, so each test lays its views out at one
 * size.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TransferMachineTest {

    @Test
    public void transferringTwoOwnMachinesMovesThemToThePartnerWithAFlowRecord() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("机具划拨");
        MachineDistributionActivity list = Journey.next(management);
        // a date range of today only leaves out the stock of 2024, and 重置 brings it back
        Journey.text("M400000003");
        // Two passes over the filter screen: with "today" the 2024 stock must vanish, and after
        // "重置" it must come back.
        for (String step : new String[] {"today", "重置"}) {
            Journey.tapText("筛选");
            MachineSelectionActivity filter = Journey.next(list);
            if (step.equals("today")) {
                Journey.tap(filter, R.id.date_text);
                // Taps today's day number in the date picker, giving a range of one day.
                Journey.tapText(String.valueOf(java.util.Calendar.getInstance().get(java.util.Calendar.DAY_OF_MONTH)));
            }
            Journey.tapText(step.equals("today") ? "确定" : "重置");
            Journey.tapText("确定");
            Journey.back(filter);
            // For "today" this waits until M400000003 is gone, and for "重置" until it is listed
            // again.
            Journey.await(() -> step.equals("today") != Journey.texts().contains("M400000003"));
        }
        Journey.tapText("M400000003");
        Journey.tapText("M400000004");
        Journey.tapText("划拨");
        MachineSelectionpartnerActivity activity = Journey.next(list);
        Journey.tap(activity, R.id.transfer_layout);
        MachineSelectionpartnerowerActivity owners = Journey.next(activity);
        // The row text has two spaces between name and code and must match exactly.
        Journey.tapText("王五  R20001");
        Journey.tapText("确认");
        Journey.back(owners);
        Journey.tap(activity, R.id.transfer_button);
        // Confirms in the dialog that the transfer button opens; success is only seen in the toast
        // that follows.
        Journey.tap(Journey.find(R.id.btn_confirm));
        Journey.await(() -> "划拨成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("P20001", machine("M400000003").get("ownerId").getAsString());
        assertEquals("P20001", machine("M400000004").get("ownerId").getAsString());
        JsonArray flows = Backend.collection("machineFlows");
        assertEquals(3, flows.size()); // after the two of the seed
        // Index 2 is the flow this transfer appended after the two seeded ones.
        JsonObject flow = flows.get(2).getAsJsonObject();
        assertEquals(2, flow.get("transferType").getAsInt());
        assertEquals(2, flow.get("machineNum").getAsInt());
        assertEquals("P20001", flow.get("toId").getAsString());
    }

    @Test
    public void aBoundMachineIsNotTransferred() {
        MachineTests.loggedIn();
        // The same SN as start and end makes a range holding only the bound machine M400000001.
        MachineSelectionpartnerActivity activity = openAndPickPartner("M400000001", "M400000001");
        tap(activity.findViewById(R.id.transfer_button));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_confirm));
        waitFor(() -> "机具M400000001已绑定商户，不能划拨".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("P10001", machine("M400000001").get("ownerId").getAsString());
        // The owner is unchanged and only the two seeded flows remain, so nothing was written.
        assertEquals(2, Backend.collection("machineFlows").size());
    }

    /** The screen as MachineDistributionActivity opens it with the checked SN ranges, then 李四 picked from the partner picker's list (PARTNER_LIST). */
    private static MachineSelectionpartnerActivity openAndPickPartner(String start, String end) {
        ToolsSnCodeDTO.DataDTO range = new ToolsSnCodeDTO.DataDTO();
        range.setStartSnCode(start);
        range.setEndSnCode(end);
        ArrayList<ToolsSnCodeDTO.DataDTO> ranges = new ArrayList<>();
        ranges.add(range);
        Intent intent = new Intent()
                .putExtra("CheckedNumber", 2)
                .putExtra("dataDTOS", ranges)
                .putExtra("machineType", 4);
        MachineSelectionpartnerActivity activity = Robolectric.buildActivity(MachineSelectionpartnerActivity.class, intent).setup().get();
        tap(activity.findViewById(R.id.transfer_layout));
        // Robolectric does not launch the picker; its intent is taken from the shadow, and the
        // picker is then built by hand from that same intent.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MachineSelectionpartnerowerActivity.class.getName(), picker.intent.getComponent().getClassName());
        MachineSelectionpartnerowerActivity owners = Robolectric.buildActivity(MachineSelectionpartnerowerActivity.class, picker.intent).setup().get();
        View root = owners.getWindow().getDecorView();
        // The partner list loads asynchronously, so the test waits for the row before tapping it.
        waitFor(() -> withText(root, "李四  R10002") != null);
        // The text view's parent is the row, and the agreement view is found inside that row.
        tap(((View) withText(root, "李四  R10002").getParent()).findViewById(R.id.agreement));
        withText(owners.findViewById(R.id.title), "确认").performClick();
        assertEquals(102, shadowOf(owners).getResultCode());
        // Hands the picker's result intent back with result code 102, as onActivityResult would
        // receive it.
        shadowOf(activity).receiveResult(picker.intent, 102, shadowOf(owners).getResultIntent());
        return activity;
    }
}
