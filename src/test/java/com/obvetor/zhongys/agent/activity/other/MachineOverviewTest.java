package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** 机具管理's counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MachineOverviewTest {

    @Test
    public void theOverviewCountsMatchTheStore() {
        EquipmentManagementActivity activity = MachineTests.management();
        TextView total = activity.findViewById(R.id.tv_total);
        Journey.await(() -> total.getText().length() > 0);

        // As its 机具列表 and the home data tab count them: the team's 17 electronic-signature machines (machines-seed.json),
        // 8 held by partners below 张三, 12 activated, 5 not (M400000003-M400000006, E0004).
        assertEquals("17", total.getText().toString());
        assertEquals("8", ((TextView) activity.findViewById(R.id.tv_machine_distribution)).getText().toString());
        assertEquals("12", ((TextView) activity.findViewById(R.id.tv_activated)).getText().toString());
        assertEquals("5", ((TextView) activity.findViewById(R.id.tv_inactivated)).getText().toString());
    }

    @Test
    public void theTraditionalTabCountsTheInactivatedMachines() {
        EquipmentManagementActivity activity = MachineTests.management();
        Journey.tapText("传统机");
        TextView total = activity.findViewById(R.id.total_num_text);
        Journey.await(() -> total.getText().length() > 0);

        // The team's traditional machines: 张三's M200000001 and 李四's T0002 not activated, WSN0000002, T0001 and WSN0000004 activated.
        assertEquals("5", total.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.inactivated_num_text)).getText().toString());
    }
}
