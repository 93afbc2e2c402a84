package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.*;

import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsDirectlyFragment;
import com.obvetor.zhongys.agent.activity.other.AccessorylowerNewActivity;
import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;
import com.obvetor.zhongys.agent.fragment.DataFragmentTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.Days;

/**
 * The direct partners' ranking (直属数据) from the data overview (数据统计), transaction tab: one
 * row per direct partner of 张三 with that partner's team figures (machines-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DirectPartnerRankingTest {

    @Test
    public void ranksTheDirectPartnersWithTheirTeamsMachines() {
        DataOverviewActivity host = DataFragmentTest.open();
        tapText("直属数据");
        DataStatisticsDirectlyActivity screen = next(host);
        DataStaticsDirectlyFragment ranking = (DataStaticsDirectlyFragment) screen.getSupportFragmentManager().getFragments().get(0);
        List<GTransactionAnalysisListNewModel.DataDTO.RowsDTO> rows = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ranking, "adapter"), "getDataList");
        await(() -> rows.size() == 4);

        // 李四's team holds 6 E machines (machines-seed.json: his M400000006/7, WSN0000005, E0003 and 赵六's M400000009, E0004); 周八 none.
        assertEquals("李四", rows.get(0).getCopartnerName());
        assertEquals(6, rows.get(0).getTotalNum());
        assertEquals(1, rows.get(0).getIsDirectCopartner());
        assertEquals("周八", rows.get(1).getCopartnerName());
        assertEquals(0, rows.get(1).getTotalNum());
        assertShows("交易总额");

        // the title's filter hands the (unset) filters back
        tapText("筛选");
        DataAnalysisDirectlyScreenActivity filter = next(screen);
        tap(filter, R.id.submit);
        assertEquals(111, shadowOf(filter).getResultCode());
        back(filter);

        // a partner's card opens its trend: the week tab becomes the chosen range
        await(() -> rows.size() == 4);
        tapText("李四(R10002)");
        DataStaticsDirectlyChildActivity detail = next(screen);
        // 经营分析 of last month on opening: 客单价 of M400000007's one 2,000.00 trade D9, 30 days ago (0.00 where that is this month or before)
        String perTrade = Days.lastMonth(30) ? "2,000.00" : "0.00";
        await(() -> perTrade.contentEquals(((TextView) detail.findViewById(R.id.e_a_surname)).getText()));
        TextView week = detail.findViewById(R.id.thisWeek);
        assertEquals(detail.findViewById(R.id.today).getTop(), week.getTop()); // the period tabs share one row
        tap(week);
        assertEquals(detail.getResources().getColor(2131034992), week.getCurrentTextColor());

        // 李四's team details list the partners below him: 赵六 and 吴九
        tapText("团队详情");
        DataStaticsChildActivity team = next(screen);
        List<GTransactionAnalysisListNewModel.DataDTO.RowsDTO> lower = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(team, "adapter"), "getDataList");
        await(() -> lower.size() == 2);
        assertEquals("赵六", lower.get(0).getCopartnerName());
    }

    @Test
    public void theTraditionalTabRanksByTheTMachinesAndItsFilterNarrowsIt() {
        DataOverviewActivity host = DataFragmentTest.open();
        tapText("直属数据");
        DataStatisticsDirectlyActivity screen = next(host);
        // 李四's team: M400000007's D9 2000 last month (30 days ago; 0.00 where that is not last month)
        String li = Days.lastMonth(30) ? "2,000.00元" : "0.00元";
        await(() -> texts().contains(li));

        // 传统机: 李四's team holds T0002 (no transactions), 周八 no machine
        tapText("传统机");
        await(() -> texts().contains("周八(R10006)"));
        assertTrue(texts().containsAll(List.of("李四(R10002)", "0.00元", "0笔")));
        assertFalse(texts().contains("2,000.00元"));

        // a T row's card opens its partner's detail on T figures: 李四's team traded today on E0003 (1,200.00), not on T0002
        tapText("李四(R10002)");
        DataStaticsDirectlyChildActivity detail = next(screen);
        await(() -> "0.00".contentEquals(((TextView) detail.findViewById(R.id.amount)).getText()));
        detail.onBackPressed();
        back(detail);
        // its 团队详情 lists 赵六 (and 吴九) on T figures too (M400000007's 2,000.00 last month is an E trade)
        tapText("团队详情");
        DataStaticsChildActivity team = next(screen);
        List<GTransactionAnalysisListNewModel.DataDTO.RowsDTO> lower = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(team, "adapter"), "getDataList");
        await(() -> lower.size() == 2);
        assertEquals(0.0, lower.get(0).getTotalAmount(), 0.001);
        team.onBackPressed();
        back(team);

        // the filter's partner choice narrows the T ranking to 周八
        filterByPartner(screen, "周八(R10006)");
        await(() -> texts().contains("周八(R10006)") && !texts().contains("李四(R10002)"));
    }

    @Test
    public void aFilterSetBeforeTheTraditionalTabIsOpenedNarrowsItToo() {
        DataOverviewActivity host = DataFragmentTest.open();
        tapText("直属数据");
        DataStatisticsDirectlyActivity screen = next(host);
        await(() -> texts().contains("李四(R10002)"));
        filterByPartner(screen, "周八(R10006)");
        await(() -> !texts().contains("李四(R10002)"));

        // 传统机, opened for the first time, lists the chosen partner alone as well
        tapText("传统机");
        await(() -> texts().contains("周八(R10006)"));
        assertFalse(texts().contains("李四(R10002)"));
    }

    /** 筛选 on the direct ranking: picks the partner, confirms and submits the filter. */
    private static void filterByPartner(DataStatisticsDirectlyActivity screen, String partner) {
        tapText("筛选");
        DataAnalysisDirectlyScreenActivity filter = next(screen);
        tap(filter, R.id.partnerInformation);
        AccessorylowerNewActivity picker = next(filter);
        tapText(partner);
        tapText("确认");
        back(picker);
        tap(filter, R.id.submit);
        back(filter);
    }
}
