package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MachineOverviewTest {

    @Before
    public void setUp() {
        MachineTests.loggedIn();
    }

    @Test
    public void theOverviewCountsMatchTheStore() {
        EquipmentManagementActivity activity = Robolectric.buildActivity(EquipmentManagementActivity.class).setup().get();
        TextView total = activity.findViewById(R.id.tv_total);
        waitFor(() -> total.getText().length() > 0);

        // 张三's electronic-signature machines in the seed: 5 held (2 activated), 2 given to 李四.
        assertEquals("7", total.getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_machine_distribution)).getText().toString());
        assertEquals("2", ((TextView) activity.findViewById(R.id.tv_activated)).getText().toString());
        assertEquals("3", ((TextView) activity.findViewById(R.id.tv_inactivated)).getText().toString());
    }
}
