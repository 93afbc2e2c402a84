package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.*;

import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.TabulateStatisticsToolsFragment;
import com.obvetor.zhongys.agent.dto.GTabulateStatisticsToolsModel;
import com.obvetor.zhongys.agent.fragment.DataFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

/**
 * J19, the machine statistics report (机具统计报表) from the data overview (数据统计): one row a day,
 * newest first, with the team's E machines activated that day and the change against the day before, and a day's four
 * tabs (data-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MachineStatisticsTest {

    @Test
    public void daysCountTheMachinesActivatedThatDayAgainstTheDayBefore() {
        DataOverviewActivity host = DataFragmentTest.open();
        tapText("机具统计报表");
        DataStatisticsToolsActivity screen = next(host);
        TabulateStatisticsToolsFragment days = (TabulateStatisticsToolsFragment) screen.getSupportFragmentManager().getFragments().get(0);
        List<GTabulateStatisticsToolsModel.DataDTO> rows = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(days, "adapter"), "getDataList");
        await(() -> rows.size() == 10);

        // Today M400000008 (王五's); yesterday E0003; none the day before: today as many as yesterday, yesterday one more.
        assertEquals(LocalDate.now().toString(), rows.get(0).getDateStr());
        assertEquals(1, rows.get(0).getMachineEposTotalStaticVO().getMachineActivateNum());
        assertEquals(0, rows.get(0).getMachineEposTotalStaticVO().getMachineActivateToNum());
        assertEquals(1, rows.get(1).getMachineEposTotalStaticVO().getMachineActivateNum());
        // Today's row reads its change against yesterday.
        TextView change = ((ViewGroup) ReflectionHelpers.getField(days, "recycler")).findViewById(R.id.eActivateTv2);
        assertEquals("持平", change.getText().toString());
        assertShows("达标台数");
        LocalDate yesterday = LocalDate.now().minusDays(1);
        tapText(yesterday.getYear() + "年" + yesterday.getMonthValue() + "月" + yesterday.getDayOfMonth() + "日");
        next(screen);
        // Yesterday: E0003 activated and its flow fee paid, nothing standard, E0004's service fee frozen.
        assertShows("E0003");
        tapText("机具达标");
        tapText("流量费缴纳");
        await(() -> texts().stream().filter("E0003"::equals).count() == 2);
        assertShows("36.00"); // E0003's flow fee
        tapText("服务费冻结");
        assertShows("E0004");
        assertShows("西街超市(M20240009)"); // the merchant E0004 is bound to
        assertShows("99.00"); // E0004's service fee frozen
    }
}
