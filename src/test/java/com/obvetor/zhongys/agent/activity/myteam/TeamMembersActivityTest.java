/*
 * Checks how the team-performance filter picks a member on the member list screen: first by a name
 * search, then by paging to a member past the first page. The path runs team screen, performance
 * list, filter screen, member list. The chosen member comes back into the filter, and the
 * performance totals reload for that member. The second test adds accounts to the shared Backend
 * store before the member list opens, so the list's first load already sees them.
 */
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

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/** The performance filter picks a team member, found by name or on a later page; the performance narrows to that member. */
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
        // The typed name only takes effect when the search icon is tapped.
        type(members, R.id.edit_search, "王五");
        tap(members, R.id.image_search);
        // The search is applied once a member who does not match the name has dropped out of the
        // list. Only then is the matching row tapped.
        await(() -> !texts().contains("钱七  R30001"));
        tapText("王五  R20001");
        tapText("确认");
        back(members);
        // The filter shows the member's nickname with his recommend code, not the real name shown
        // in the search list.
        assertEquals("小王(R20001)", text(screening, R.id.copartnerText)); // his nickname
        tapText("确定");
        back(screening);
        await(() -> "3".equals(text(performance, R.id.total_transNumText))); // 早餐店's 15 on his M400000008, 书报亭's 50000 and 20 on M400000010 (D22, D30)
        // The total is the sum of that member's three trades: 15 + 50000 + 20 = 50,035.00.
        assertEquals("50,035.00", text(performance, R.id.total_amountText));
    }

    @Test
    public void theMembersAfterTheFirstHundredLoadAtTheBottomOfTheList() {
        MyTeamActivity team = openTeam();
        tapText("团队业绩 >");
        TeamPerformanceActivity performance = next(team);
        tapText("筛选");
        TeamPerformanceScreeningActivity screening = next(performance);
        // The first stored account gives every other field of each new partner. Only the id,
        // account, name, recommend code and parent are overwritten in each pass.
        JsonObject partner = Backend.collection("accounts").get(0).getAsJsonObject(); // 张三's record as the shape
        // i runs from 1000 to 1099, which makes 100 partners. Their ids run from P01000 to P01099,
        // with accounts 13900001000 to 13900001099. Each partner's parent is P10001, so all of
        // them belong to the logged-in agent's team.
        for (int i = 1000; i < 1100; i++) { // 100 partners under 张三, ordered before the 7 seeded ones
            partner.addProperty("id", "P0" + i);
            partner.addProperty("account", "1390000" + i);
            partner.addProperty("realName", "成员" + i);
            partner.addProperty("recommendCode", "R0" + i);
            partner.addProperty("parentId", "P10001");
            Backend.add("accounts", partner);
        }
        // The member list opens only after the additions, so its first request counts 107 members.
        tap(screening, R.id.copartnerText);
        TeamMembersActivity members = next(screening);
        LRecyclerView list = members.findViewById(R.id.list);
        // The first page holds 100 rows, so the seeded members are not on it yet.
        await(() -> list.getAdapter().getItemCount() == 100);
        // Scrolling to the last row asks the list for its next page.
        list.scrollToPosition(99);
        // 107 is the 100 added partners plus the 7 seeded ones.
        await(() -> list.getAdapter().getItemCount() == 107);
        list.scrollToPosition(106);
        // Scrolling to row 106 brings a seeded member on the second page into view, and tapping it
        // proves that member is shown and can be picked.
        tapText("钱七  R30001");
    }
}
