package com.obvetor.zhongys.agent.activity.myteam;

import static com.obvetor.zhongys.agent.activity.myteam.MyTeamActivityTest.openTeam;
import static com.obvetor.zhongys.agent.activity.myteam.MyTeamActivityTest.text;
import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;

import com.obvetor.zhongys.agent.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** Team performance sums the team's stored trades per template in use; the filter's machine type narrows it. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TeamPerformanceActivityTest {
    @Test
    public void sumsTheTeamThenTheMachineTypeFilterNarrowsIt() {
        MyTeamActivity team = openTeam();
        tapText("团队业绩 >");
        TeamPerformanceActivity performance = next(team);
        await(() -> "7".equals(text(performance, R.id.total_transNumText)));
        assertEquals("53,471.00", text(performance, R.id.total_amountText)); // MyTeam's 全部, 李四's with no template in use too
        List<String> shown = Journey.texts();
        assertEquals("交易额(元)", shown.get(shown.indexOf("3,400.00") + 1)); // a member's figures name themselves: 李四's E0003 and M400000007 (D9 2000, O2001 200)

        tapText("筛选");
        TeamPerformanceScreeningActivity screening = next(performance);
        tapText("传统机"); // every member's template in use is an e-sign one
        tapText("确定");
        back(screening);
        await(() -> "0".equals(text(performance, R.id.total_transNumText)));
        text("暂无数据");
    }
}
