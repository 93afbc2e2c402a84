package com.obvetor.zhongys.agent.activity.myteam;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.logIn;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;

import android.app.Activity;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The team overview sums the team's stored trades and rewards of the period its tabs choose. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyTeamActivityTest {

    /** Mine, then 我的团队, as the agent reaches the team screen. */
    static MyTeamActivity openTeam() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_mine);
        tapText("我的团队");
        return next(main);
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void theTabsCountTheChosenPeriod() {
        MyTeamActivity team = openTeam();
        // Today, on the machines of the partners below: 李四's E0003 1200 and M400000007 200 (O2001), 王五's M400000008 15 (activated today) and
        // 赵六 R10004's M400000009 36; 王五's tax subsidy on D12 (15.00 at 2%, untaxed: 0.30). Yesterday nothing traded.
        await(() -> "1,451.00".equals(text(team, R.id.transactionAmount)) && "0.30".equals(text(team, R.id.taxPointAmount)));
        assertEquals("4", text(team, R.id.transactionNum));
        assertEquals("1", text(team, R.id.activationNum));
        assertEquals("0.00", text(team, R.id.standardAmount));

        tap(team, R.id.ly_yesterday);
        await(() -> "0.00".equals(text(team, R.id.transactionAmount)));
        tap(team, R.id.ly_this_all);
        // and M400000007's 2000 last month and 王五's 50000 on M400000010 (D22, 160 days ago) and 20 (D30, 70 days ago); activated: 李四's M400000007, WSN0000004, WSN0000005, E0003, 王五's two, M400000009
        await(() -> "53,471.00".equals(text(team, R.id.transactionAmount)));
        assertEquals("7", text(team, R.id.transactionNum));
        assertEquals("7", text(team, R.id.activationNum));
        tap(team, R.id.ly_this_all_1);
        await(() -> "0.12".equals(text(team, R.id.subsidiesAmount))); // 王五's trade subsidy on D30 (70 days ago): 20.00 at 0.60%
        assertEquals("0.00", text(team, R.id.standardAmount)); // no 达标 reward: none of the team-leader reward rules gives one on the team's machines
    }
}
