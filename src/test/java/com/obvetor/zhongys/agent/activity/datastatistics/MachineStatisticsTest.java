package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TabulateStatisticsToolsFragment;
import com.obvetor.zhongys.agent.dto.GTabulateStatisticsToolsModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import testsupport.HomeSession;

/**
 * J19, the machine statistics report (机具统计) opened from the data overview: one row a day, newest
 * first, with the team's E machines activated that day and up to it (data-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class MachineStatisticsTest {

    @Test
    public void daysCountTheMachinesActivatedThatDayAndUpToIt() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        DataStatisticsToolsActivity screen = Robolectric.buildActivity(DataStatisticsToolsActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        TabulateStatisticsToolsFragment days = (TabulateStatisticsToolsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        List<GTabulateStatisticsToolsModel.DataDTO> rows = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(days, "adapter"), "getDataList");
        HomeSession.await(() -> rows.size() == 10);

        // Today nothing; yesterday E0003; E0001 and E0002 long before.
        assertEquals(LocalDate.now().toString(), rows.get(0).getDateStr());
        assertEquals(0, rows.get(0).getMachineEposTotalStaticVO().getMachineActivateNum());
        assertEquals(3, rows.get(0).getMachineEposTotalStaticVO().getMachineActivateToNum());
        assertEquals(1, rows.get(1).getMachineEposTotalStaticVO().getMachineActivateNum());
        assertEquals(2, rows.get(2).getMachineEposTotalStaticVO().getMachineActivateToNum());
    }
}
