package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.HomeSession;
import testsupport.Journey;

import java.time.LocalDate;
import java.time.YearMonth;
import java.util.stream.IntStream;

/**
 * J14, the data tab (业务分析): the team's transaction figures of last month and its machine
 * figures of the chosen period, computed by the stand-in server from machines-seed.json (team of
 * P10001: the E and T machines of machines-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RecordFragmentTest {

    private RecordFragment fragment;

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void theDataTabShowsTheTeamFiguresOfLastMonthAndOfTheChosenPeriod() {
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_customer);
        fragment = shown(main);
        HomeSession.await(() -> !text(fragment.eTotalnum).isEmpty() && !text(fragment.totalTradingE).isEmpty());

        // Last month: E0001 15000 + 5000 (card), E0002 800 (scan) and E0004 2000 (card, not activated) on the E machines
        // activated by its end (machines-seed.json): 8 (34 days ago or earlier), WSN0000003 (28 days ago) until the 28th, E0003
        // and M400000009 (yesterday) on the 1st.
        int day = LocalDate.now().getDayOfMonth();
        int activated = 8 + (day <= 28 ? 1 : 0) + (day == 1 ? 2 : 0);
        assertEquals("2.28", text(fragment.totalTradingE));
        assertEquals("万元", text(fragment.eunit1));
        assertEquals(String.format("%,.2f", 22800.0 / activated), text(fragment.eTran));
        assertEquals("<1", text(fragment.ePenCount));
        assertEquals("2,600.00", text(fragment.totalTradingT));
        // Up to yesterday: 11 of the 17 E machines activated, 3 of the 5 T machines.
        assertEquals("17", text(fragment.eTotalnum));
        assertEquals("11", text(fragment.eActivate));
        assertEquals("64.71", text(fragment.eActivationRate));
        assertEquals("1", text(fragment.eActive)); // M400000002 (O1006 yesterday, O1003 three days ago)
        assertEquals("3", text(fragment.tActivate));

        // Last month: E0001 and E0002 traded in it, of those activated before it (M400000001, M400000002, M400000010, E0001,
        // E0002 and, 34, 38 and 60 days ago, M400000007, WSN0000005 and WSN0000001).
        Journey.tapText("上月");
        HomeSession.await(() -> String.valueOf(activated).equals(text(fragment.eActivate)));
        assertEquals("2", text(fragment.eActive));
        long before = 5 + IntStream.of(34, 38, 60).filter(ago -> LocalDate.now().minusDays(ago).isBefore(YearMonth.now().minusMonths(1).atDay(1))).count();
        assertEquals(String.format("%.2f", 200.0 / before), text(fragment.eActivityRate));
    }

    private static RecordFragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof RecordFragment && f.isVisible()) return (RecordFragment) f;
        }
        throw new AssertionError("the data tab shows no RecordFragment");
    }

    @Test
    public void anEndedSessionShowsTheServerMessage() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        SpUtils.putString("cookie", "SESSION=gone");
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        HomeSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(fragment.eTotalnum));
    }
}
