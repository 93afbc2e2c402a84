package com.obvetor.zhongys.agent.activity.summary;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.*;

import androidx.fragment.app.Fragment;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.activity.summary.model.GMachinesActivatelistModel;
import com.obvetor.zhongys.agent.activity.summary.model.GPartnerListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.List;

import testsupport.Days;

/**
 * The drill-downs behind the results summary's figures (业绩汇总, from the home menu): one row a
 * day or a month, newest first, counting what 张三's team gained then (machines-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PartnerDetailsTest {

    /** Opens the summary's tab and taps its details icon. */
    private static <T extends android.app.Activity> T open(ResultsSummaryActivity summary, String tab, int index) {
        tapText(tab);
        Fragment fragment = summary.getSupportFragmentManager().getFragments().get(index);
        tap(fragment.getView().findViewById(R.id.details));
        return next(summary);
    }

    private static ResultsSummaryActivity summary() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("业绩汇总");
        return next(main);
    }

    @Test
    public void theNewPartnersOfEachDayAndMonth() {
        PartnerDetailsActivity screen = open(summary(), "合伙人", 1);
        List<GPartnerListModel.DataBean> days = ReflectionHelpers.<com.obvetor.zhongys.agent.adapter.PartnerDetailAdapter>getField(screen, "adapter").getDataList();
        await(() -> days.size() == 10 && screen.allNumView.getText().length() > 0);

        // Since 张三 joined: 李四, 周八, 王五 and 赵六 (R20002) directly, 赵六 (R10004) and 吴九 under 李四 and 钱七 under 王五.
        assertEquals("7", screen.allNumView.getText().toString());
        assertShows("全部伙伴(人)");
        assertEquals("4", screen.directNumView.getText().toString());
        // Today 周八 (direct); yesterday 赵六 (not direct); the day before nobody.
        assertEquals(LocalDate.now().toString(), days.get(0).getIsTime());
        assertEquals(1, (int) days.get(0).getNum());
        assertEquals(1, (int) days.get(0).getDirectNum());
        assertEquals(1, (int) days.get(1).getNum());
        assertEquals(0, (int) days.get(1).getDirectNum());
        assertEquals(0, (int) days.get(2).getNum());

        tapText("月");
        await(() -> !days.isEmpty() && days.get(0).getIsTime().length() == 7);
        int sum = 0;
        for (GPartnerListModel.DataBean month : days) sum += month.getNum();
        int joined = 0; // of the seven (joined 0, 1, 39, 40, 270, 299 and 300 days ago), those in the ten months shown
        for (int ago : new int[] {0, 1, 39, 40, 270, 299, 300}) {
            joined += YearMonth.from(LocalDate.now().minusDays(ago)).isBefore(YearMonth.parse(days.get(days.size() - 1).getIsTime())) ? 0 : 1;
        }
        assertEquals(joined, sum);
    }

    @Test
    public void activatedAndStandardMachinesByDayAndMonth() {
        ResultsSummaryActivity summary = summary();
        MachinesActivateDetailsActivity activated = open(summary, "机具激活", 3);
        // of the ten months shown: E M400000008, E0003, M400000009, WSN0000003, M400000007, WSN0000005, WSN0000001, E0002, E0001,
        // M400000010 (250 days ago); T WSN0000002, WSN0000004, T0001. M400000001/2 (368, 370 days ago) fall before them.
        // This month's row reads its change against last month's (较上月), the machines above activated 0, 1, 1, 28, 34, 38,
        // 60, 75, 100, 250, 27, 24 and 120 days ago.
        int[] ago = {0, 1, 1, 28, 34, 38, 60, 75, 100, 250, 27, 24, 120};
        assertEquals(Days.count(Days::thisMonth, ago) - Days.count(Days::lastMonth, ago), (int) assertMonths(activated, 10, 3).get(0).getPercentage());
        activated.finish();
        assertMonths(open(summary, "机具达标", 4), 2, 1); // E M400000010 (160 days ago), E0001 (30); T T0001 (95). M400000001 (330) falls before them
    }

    /** Switches the drill-down to months, sums its E and T machines and gives its rows. */
    private static List<GMachinesActivatelistModel.DataBean> assertMonths(MachinesActivateDetailsActivity screen, int epos, int tpos) {
        List<GMachinesActivatelistModel.DataBean> rows = ReflectionHelpers.<com.obvetor.zhongys.agent.adapter.MachinesActivateAdapter>getField(screen, "adapter").getDataList();
        await(() -> rows.size() > 0 && rows.get(0).getIsTime().length() == 10);
        tapText("月");
        await(() -> !rows.isEmpty() && rows.get(0).getIsTime().length() == 7);
        int e = 0, t = 0;
        for (GMachinesActivatelistModel.DataBean month : rows) {
            e += Integer.parseInt(month.getEposNum());
            t += Integer.parseInt(month.getTposNum());
        }
        assertEquals(epos, e);
        assertEquals(tpos, t);
        return rows;
    }
}
