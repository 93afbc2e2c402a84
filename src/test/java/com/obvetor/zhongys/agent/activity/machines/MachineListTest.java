/*
 * Walks the agent's machine screens: the equipment management page, the machine list, its filter
 * screen and a machine's detail with its tabs. Both tests start from MachineTests.management and
 * wait for serial numbers to appear in the list's recycler (found through withText) before acting,
 * because the rows arrive asynchronously. Filters are chosen on ScreeningmachineActivity and take
 * effect only after Journey.back returns to the list, which is then awaited to reload. Expected
 * times are built from LocalDate.now() minus fixed day counts, so the checks hold on whatever day
 * the tests run.
 */
package com.obvetor.zhongys.agent.activity.machines;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.EquipmentManagementActivity;
import com.obvetor.zhongys.agent.activity.other.MachineTests;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.activity.other.ScreeningmachineActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import testsupport.Journey;

/** The machine list from 机具管理, narrowed by the filter, and a machine's detail with its three tabs and its merchant. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MachineListTest {

    @Test
    public void aFilterOnActivationAndSnRangeNarrowsTheListAndARowOpensItsDetail() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("机具列表 >");
        MachinesListActivity list = Journey.next(management);
        // This rows view is looked up once and reused after filtering, since the list activity is
        // returned to rather than reopened.
        View rows = list.findViewById(R.id.lrecycleView);
        Journey.await(() -> withText(rows, "M400000001") != null);
        Journey.await(() -> "17".contentEquals(((TextView) list.findViewById(R.id.tv_totalnum)).getText())); // the team's 电签机, counted on opening
        // a bound machine's merchant is a stored merchant: its detail opens (seed.json)
        Journey.tapText("M400000001");
        MachinedetailsActivity bound = Journey.next(list);
        Journey.tapText("好运便利店(M20240001)");
        // bound and reached at the times its record holds (machines-seed.json; bound as its merchant in seed.json)
        assertEquals(LocalDate.now().minusDays(371) + " 09:00:00", ((TextView) bound.findViewById(R.id.boundTimeView)).getText().toString());
        assertEquals("已出库", ((TextView) bound.findViewById(R.id.inventoryStatusView)).getText().toString());
        MerchantDetailsActivity merchant = Journey.next(bound);
        Journey.text("好运便利店门店");
        // The merchant screen is finished and Journey.back then returns to the bound machine's
        // detail; the same pair later closes the detail itself.
        merchant.finish();
        Journey.back(merchant);
        Journey.tapText("政策活动"); // reached when its trade D21 met its stage's target
        // The policy tab shows dates with dots, so the ISO date 330 days back has its dashes
        // replaced, giving yyyy.MM.dd 16:20:00.
        String reached = LocalDate.now().minusDays(330).toString().replace('-', '.') + " 16:20:00";
        Journey.await(() -> reached.contentEquals(((TextView) bound.findViewById(R.id.reachTimeText)).getText()));
        bound.finish();
        Journey.back(bound);

        Journey.tapText("筛选");
        ScreeningmachineActivity filter = Journey.next(list);
        // The filter keeps only inactive machines with serials from M400000002 to M400000005.
        Journey.tapText("未激活");
        Journey.type(filter, R.id.sn_code_start_edit, "M400000002");
        Journey.type(filter, R.id.sn_code_end_edit, "M400000005");
        Journey.tapText("确定");
        Journey.back(filter);
        // Waits for the reload, seen as M400000001 gone and M400000003 present. M400000002 is
        // dropped because it is activated and M400000006 because it is outside the range, and the
        // total then reads 3.
        Journey.await(() -> withText(rows, "M400000001") == null && withText(rows, "M400000003") != null);
        assertNull("activated", withText(rows, "M400000002"));
        assertNull("outside the range", withText(rows, "M400000006"));
        assertEquals("3", ((TextView) list.findViewById(R.id.tv_totalnum)).getText().toString());

        Journey.tapText("M400000005");
        MachinedetailsActivity detail = Journey.next(list);
        // The detail fills asynchronously, so the test waits for the storage status before reading
        // the other fields.
        Journey.await(() -> "待出库".contentEquals(((TextView) detail.findViewById(R.id.inventoryStatusView)).getText()));
        assertEquals("电签机", ((TextView) detail.findViewById(R.id.machineTypeView)).getText().toString());
        Journey.tapText("政策活动");
        assertEquals("标准政策", ((TextView) detail.findViewById(R.id.proceedsTemplateText)).getText().toString());
        assertEquals("未激活", ((TextView) detail.findViewById(R.id.activateStatusText)).getText().toString());
        Journey.tapText("流动记录");
        View flows = detail.findViewById(R.id.tools_current_record_rv);
        // The flow-record tab loads its own list, so the test awaits one entry and then checks
        // that the other two are present.
        Journey.await(() -> withText(flows, "召回") != null);
        assertNotNull(withText(flows, "划拨"));
        assertNotNull(withText(flows, "入库"));
    }

    @Test
    public void emptiedSnBoxesClearTheRangeAndAStorageRangeOutlastsAPickerClosedWithoutAPick() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("机具列表 >");
        MachinesListActivity list = Journey.next(management);
        View rows = list.findViewById(R.id.lrecycleView);
        Journey.await(() -> withText(rows, "M400000001") != null);
        Journey.tapText("筛选");
        ScreeningmachineActivity filter = Journey.next(list);
        // A serial range is applied first so that emptying the boxes later has something to clear.
        Journey.type(filter, R.id.sn_code_start_edit, "M400000002");
        Journey.type(filter, R.id.sn_code_end_edit, "M400000005");
        Journey.tapText("确定");
        Journey.back(filter);
        Journey.await(() -> withText(rows, "M400000001") == null);

        Journey.tapText("筛选");
        filter = Journey.next(list);
        // Empty text in both boxes must drop the range: the result intent below carries no
        // snCodestar extra.
        Journey.type(filter, R.id.sn_code_start_edit, "");
        Journey.type(filter, R.id.sn_code_end_edit, "");
        TextView storage = filter.findViewById(R.id.storage_time_text);
        Journey.tap(storage);
        // Picks day 1 for both ends of the storage range.
        Journey.tapText("1");
        Journey.tapText("确定");
        // first is the ISO date of this month's first day; for example, yyyy-MM-01 is shown as
        // yyyy.MM.01-yyyy.MM.01.
        String first = LocalDate.now().withDayOfMonth(1).toString();
        String shown = first.replace('-', '.') + "-" + first.replace('-', '.');
        assertEquals(shown, storage.getText().toString());
        Journey.tap(storage); // the picker opens on the range and is closed with no new pick
        Journey.tapText("确定");
        assertEquals(shown, storage.getText().toString());
        Journey.tapText("确定");
        // The result passes the date in ISO form as storagestartime, while the label shows it with
        // dots.
        assertEquals(first, shadowOf(filter).getResultIntent().getStringExtra("storagestartime"));
        assertNull(shadowOf(filter).getResultIntent().getStringExtra("snCodestar"));
        Journey.back(filter);
        Journey.await(() -> withText(rows, "M400000002") == null); // no machine was stored since the 1st
    }
}
