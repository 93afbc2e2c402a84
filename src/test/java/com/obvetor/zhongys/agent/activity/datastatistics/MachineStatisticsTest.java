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
import java.time.format.DateTimeFormatter;
import java.util.List;

/**
 * The machine statistics report (机具统计报表) from the data overview (数据统计): one row a day,
 * newest first, with the team's E machines activated that day and the change against the day before, and a day's four
 * tabs (machines-seed.json).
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

        // Today M400000008 (王五's); yesterday E0003 and M400000009 (赵六 R10004's, the day he joined); none the day before:
        // today one fewer than yesterday, yesterday two more.
        assertEquals(LocalDate.now().toString(), rows.get(0).getDateStr());
        assertEquals(1, rows.get(0).getMachineEposTotalStaticVO().getMachineActivateNum());
        assertEquals(-1, rows.get(0).getMachineEposTotalStaticVO().getMachineActivateToNum());
        assertEquals(2, rows.get(1).getMachineEposTotalStaticVO().getMachineActivateNum());
        assertEquals(2, rows.get(1).getMachineEposTotalStaticVO().getMachineActivateToNum());
        // Today's row reads its change against yesterday, the magnitude only.
        TextView change = ((ViewGroup) ReflectionHelpers.getField(days, "recycler")).findViewById(R.id.eActivateTv2);
        assertEquals("1台", change.getText().toString());
        assertShows("达标台数");
        tapText(LocalDate.now().minusDays(1).format(DateTimeFormatter.ofPattern("yyyy年MM月dd日"))); // as the row shows it (DateUtils2.toChineseDate, padded: 2027年02月28日)
        next(screen);
        // Yesterday: M400000009 (shown first) and E0003 activated, E0003's flow fee paid, nothing standard, E0004's service
        // fee frozen.
        assertShows("M400000009");
        tapText("机具达标");
        tapText("流量费缴纳");
        await(() -> texts().contains("E0003"));
        assertShows("36.00"); // E0003's flow fee
        tapText("服务费冻结");
        assertShows("E0004");
        assertShows("西街超市(M20240009)"); // the merchant E0004 is bound to
        assertShows("99.00"); // E0004's service fee frozen
    }
}
