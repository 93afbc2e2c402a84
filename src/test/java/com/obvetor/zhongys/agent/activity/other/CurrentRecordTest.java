/*
 * Opens the machine flow records from machine management and checks that each row is labelled with
 * its kind: the transfer row for one SN range and the recall row, with its partner, for another.
 * Then the filter screen keeps only recalls, and the transfer row disappears from the same list
 * view. row() climbs from a matched text to its record row, so the label checks stay inside one
 * row.
 */
package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertNotNull;

import android.view.View;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** The machine flow records from 机具管理, labelled by type and filtered by it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CurrentRecordTest {

    @Test
    public void transfersAndRecallsAreLabelledAndTheTypeFilterKeepsOnlyRecalls() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("流动记录");
        CurrentrecordActivity records = Journey.next(management);
        View list = records.findViewById(R.id.recyclerview);
        // Waits for the list to load from the server before any row is looked up.
        Journey.await(() -> withText(list, "M400000005-M400000005") != null);
        assertNotNull(withText(row(list, "M400000005-M400000007"), "划拨"));
        assertNotNull(withText(row(list, "M400000005-M400000005"), "召回"));
        assertNotNull(withText(row(list, "M400000005-M400000005"), "流动合伙人：李四(P10002)")); // recalled from 李四

        Journey.tapText("筛选");
        CurrentSelectionActivity filter = Journey.next(records);
        Journey.tapText("召回");
        Journey.tapText("确定");
        Journey.back(filter);
        // The filter takes effect on the records list after returning, so the test waits for the
        // transfer row to disappear.
        Journey.await(() -> withText(list, "M400000005-M400000007") == null);
        assertNotNull(withText(list, "M400000005-M400000005"));
    }

    /** The record row that shows this SN range. */
    private static View row(View list, String range) {
        // Two getParent calls go from the range text up to its row; this depends on how deeply the
        // row layout is nested, and a change there breaks the lookup.
        return (View) withText(list, range).getParent().getParent();
    }
}
