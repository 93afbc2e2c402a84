package com.obvetor.zhongys.agent.activity.myteam;

import static com.obvetor.zhongys.agent.activity.myteam.MyTeamActivityTest.openTeam;
import static com.obvetor.zhongys.agent.activity.myteam.MyTeamActivityTest.text;
import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.texts;
import static testsupport.Journey.type;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The performance filter picks a team member, found by name; the performance narrows to that member. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TeamMembersActivityTest {
    @Test
    public void aMemberFoundByNameNarrowsThePerformance() {
        MyTeamActivity team = openTeam();
        tapText("团队业绩 >");
        TeamPerformanceActivity performance = next(team);
        tapText("筛选");
        TeamPerformanceScreeningActivity screening = next(performance);
        tap(screening, R.id.copartnerText);
        TeamMembersActivity members = next(screening);
        type(members, R.id.edit_search, "王五");
        tap(members, R.id.image_search);
        await(() -> !texts().contains("钱七  R30001"));
        tapText("王五  R20001");
        tapText("确认");
        back(members);
        assertEquals("小王(R20001)", text(screening, R.id.copartnerText)); // his nickname
        tapText("确定");
        back(screening);
        await(() -> "3".equals(text(performance, R.id.total_transNumText))); // 早餐店's 15 on his M400000008, 书报亭's 50000 and 20 on M400000010 (D22, D30)
        assertEquals("50,035.00", text(performance, R.id.total_amountText));
    }
}
