/*
 * Drives the default-rate flow through screen journeys against the test backend. openUpdate goes
 * from machine management to the rate list, ticks every machine of the template but M400000005 and
 * opens the update screen for 8 machines. fill then types the five rates, and each test submits
 * and checks the toast and the backend's defaultRateRecords collection. openUpdate sets the static
 * list and tools fields, which the first test uses afterwards to walk back to the record list.
 */
package com.obvetor.zhongys.agent.activity.defaultrate;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.machine;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;


import com.google.gson.JsonArray;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.DefaultRateSelectionActivity;
import com.obvetor.zhongys.agent.activity.other.EquipmentManagementActivity;
import com.obvetor.zhongys.agent.activity.other.MachineTests;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Journey;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DefaultRateTest {
    /**
     * Set by openUpdate; after submitting, the first test returns here to open 修改记录.
     */
    private static DefaultRateActivity list;
    /**
     * Set by openUpdate; the first test finishes it so the journey can step back to list.
     */
    private static DefaultRateChooseToolsActivity tools;

    @Test
    public void ratesInRangeGoOntoTheChosenMachinesButTheUntickedOneAndAreRecorded() {
        UpdataDefaultRateActivity activity = openUpdate();
        fill(activity, "0.55", "0.6", "0.5", "0.45", "0.35");
        Journey.tap(activity, R.id.btn);
        Journey.await(() -> "提交成功，请稍后查看修改记录".equals(ShadowToast.getTextOfLatestToast()));

        // All of the agent's machines under template 1 but the unticked one, none of the partner's.
        JsonArray records = Backend.collection("defaultRateRecords");
        // The 9 machines offered minus the unticked one leave 8, and one record is written per
        // chosen machine.
        assertEquals(8, records.size());
        assertEquals(0.35, machine("M400000004").get("scanFollowRate").getAsDouble(), 1e-9);
        // Neither the unticked M400000005 nor M400000006 receives the submitted scan rate.
        assertFalse(machine("M400000005").has("scanFollowRate"));
        assertFalse(machine("M400000006").has("scanFollowRate"));
        assertTrue(activity.isFinishing());

        Journey.back(activity);
        // The selection screen is finished explicitly before stepping back, so the next screen
        // reached is list.
        tools.finish();
        Journey.back(tools);
        Journey.tapText("修改记录");
        DefaultRateUpdataRecordActivity recordList = Journey.next(list);
        Journey.text("机具TUSN:E0002");
        Journey.tapText("筛选");
        assertTrue(Journey.next(recordList) instanceof DefaultRateSelectionActivity);
    }

    @Test
    public void aRateOutsideTheTemplateRangeIsRefusedBeforeItIsSent() {
        UpdataDefaultRateActivity activity = openUpdate();
        // Only the credit rate changes from the passing case (0.6 to 0.7), so the refusal and the
        // empty record collection come from that one value.
        fill(activity, "0.55", "0.7", "0.5", "0.45", "0.35");
        Journey.tap(activity, R.id.btn);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("超出范围"));
        assertEquals(0, Backend.collection("defaultRateRecords").size());
    }

    @Test
    public void anEmptyRateIsAskedFor() {
        UpdataDefaultRateActivity activity = openUpdate();
        // The debit field is left empty while the others hold valid rates, so its prompt is the
        // one shown.
        fill(activity, "", "0.6", "0.5", "0.45", "0.35");
        Journey.tap(activity, R.id.btn);
        assertEquals("请输入刷卡-借记卡费率！", ShadowToast.getTextOfLatestToast());
    }

    /** 默认费率 from 机具管理, the template's machines all ticked but M400000005, then 确定. */
    private static UpdataDefaultRateActivity openUpdate() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("默认费率");
        list = Journey.next(management);
        Journey.tapText("选择机具(9台)");
        tools = Journey.next(list);
        // Waits until the list shows M400000005, so tapping its text finds a row.
        Journey.await(() -> withText(tools.findViewById(R.id.mRecyclerView), "M400000005") != null);
        // Select all, then untick one: 9 ticked becomes 8.
        Journey.tap(tools, R.id.cb_all_select);
        Journey.tapText("M400000005");
        Journey.tap(tools, R.id.btn_comfirm);
        UpdataDefaultRateActivity update = Journey.next(tools);
        // The chosen count reaches the update screen as a string extra.
        assertEquals("8", update.getIntent().getStringExtra("num"));
        return update;
    }

    private static void fill(UpdataDefaultRateActivity activity, String debit, String credit, String account, String scanAbove, String scanFollow) {
        // The fields value to value5 take, in order, debit, credit, account, scan-above and
        // scan-follow rates.
        Journey.type(activity, R.id.value, debit);
        Journey.type(activity, R.id.value2, credit);
        Journey.type(activity, R.id.value3, account);
        Journey.type(activity, R.id.value4, scanAbove);
        Journey.type(activity, R.id.value5, scanFollow);
    }
}
