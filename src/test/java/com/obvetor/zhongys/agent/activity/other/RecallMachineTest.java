/*
 * Tests recalling a partner's machine back to the logged-in agent, checking results in the backend
 * store through Backend.collection and MachineTests.machine. The first test walks the whole screen
 * path: equipment management, recall, partner 李四, the SN M400000006, then the recall screen and
 * its confirm dialog. The second test skips the earlier screens. It builds the recall screen
 * directly with the extras the list screen would pass, using a range that starts at a machine the
 * partner does not hold. It then checks that neither owner nor flows changed.
 */
package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.machine;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.tap;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Journey;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RecallMachineTest {

    /**
     * Passes only if the owner moves to P10001 and exactly one flow record is appended.
     */
    @Test
    public void recallingAPartnersMachineMovesItBackAndRecordsTheFlow() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("机具召回");
        ImplementrecallActivity partners = Journey.next(management);
        Journey.tapText("李四");
        Journey.tapText("确认");
        TherecalllistActivity list = Journey.next(partners);
        Journey.tapText("M400000006");
        Journey.tapText("召回");
        RecallSelectionpartnerActivity activity = Journey.next(list);
        Journey.tap(activity, R.id.recallLayout);
        Journey.tap(Journey.find(R.id.ok));
        // The recall answers asynchronously, so the test polls for the success toast before
        // reading the store.
        Journey.await(() -> "召回成功！".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals("P10001", machine("M400000006").get("ownerId").getAsString());
        JsonArray flows = Backend.collection("machineFlows");
        assertEquals(3, flows.size()); // after the two of the seed
        // Index 2 is read as the new record, so this relies on new flows being appended after the
        // seed's two.
        JsonObject flow = flows.get(2).getAsJsonObject();
        assertEquals("P10002", flow.get("fromId").getAsString());
        assertEquals(3, flow.get("transferType").getAsInt());
        // One machine was picked, so the flow counts one.
        assertEquals(1, flow.get("machineNum").getAsInt());
    }

    @Test
    public void aMachineNotUnderThePartnerIsRefused() {
        MachineTests.loggedIn();
        // M400000005 is the agent's own stock, not 李四's.
        RecallSelectionpartnerActivity activity = open("M400000005", "M400000006");
        // The refusal comes from the recall request itself, since the screen was opened with the
        // range already chosen.
        confirm(activity);
        // The message names the first SN of the range, the one outside 李四's holdings.
        waitFor(() -> "机具M400000005不在该合伙人名下".equals(ShadowToast.getTextOfLatestToast()));

        // M400000006 is in the same range and does belong to P10002, yet it stays there: the range
        // is refused as a whole.
        assertEquals("P10002", machine("M400000006").get("ownerId").getAsString());
        // Still only the seed's two flows, so nothing was recorded for the refused recall.
        assertEquals(2, Backend.collection("machineFlows").size());
    }

    /** The screen as TherecalllistActivity opens it after the SN check folded the picks into ranges. */
    private static RecallSelectionpartnerActivity open(String start, String end) {
        ToolsSnCodeDTO.DataDTO range = new ToolsSnCodeDTO.DataDTO();
        range.setStartSnCode(start);
        range.setEndSnCode(end);
        ArrayList<ToolsSnCodeDTO.DataDTO> ranges = new ArrayList<>();
        ranges.add(range);
        // copartnerId P10002 must match the partner whose holdings the backend checks, or the
        // refusal would have a different cause.
        Intent intent = new Intent()
                .putExtra("CheckedNumber", 1)
                .putExtra("dataDTOS", ranges)
                .putExtra("machineType", 4)
                .putExtra("name", "李四")
                .putExtra("code", "13800000002")
                .putExtra("copartnerId", "P10002");
        // setup() runs create, start and resume, so the views are ready for the taps in confirm.
        return Robolectric.buildActivity(RecallSelectionpartnerActivity.class, intent).setup().get();
    }

    /**
     * The ok button is looked up in the latest dialog, so this must follow the tap that opens it.
     */
    private static void confirm(RecallSelectionpartnerActivity activity) {
        tap(activity.findViewById(R.id.recallLayout));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.ok));
    }
}
