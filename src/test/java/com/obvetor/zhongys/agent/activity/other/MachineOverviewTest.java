package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** J69: 机具管理's counts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MachineOverviewTest {

    @Test
    public void theOverviewCountsMatchTheStore() {
        EquipmentManagementActivity activity = MachineTests.management();
        TextView total = activity.findViewById(R.id.tv_total);
        Journey.await(() -> total.getText().length() > 0);

        // 张三's electronic-signature machines in the seed: 9 held (6 activated), 2 given to 李四.
        assertEquals("11", total.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_machine_distribution)).getText().toString());
        assertEquals("6", ((TextView) activity.findViewById(R.id.tv_activated)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_inactivated)).getText().toString());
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
