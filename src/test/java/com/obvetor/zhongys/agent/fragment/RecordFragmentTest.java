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
import testsupport.Days;
import testsupport.HomeSession;
import testsupport.Journey;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * The data tab (业务分析): the team's transaction figures of last month and its machine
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

        // Last month's E trades of the team (machines-seed.json, {days ago, amount}): D1 15000 and D2 5000 (E0001), D3 800
        // (scan) and D7 999 (E0002), D9 2000 (M400000007), O1003 3000 and O1006 800 (M400000002); its card trades are
        // fewer than its machines, so 台均刷卡笔数 reads <1 (0 without trades). The E machines activated by its end:
        // those activated before this month.
        double e = Days.sum(Days::lastMonth, new int[][]{{30, 15000}, {30, 5000}, {30, 800}, {60, 999}, {30, 2000}, {3, 3000}, {1, 800}});
        int activated = Days.count(ago -> !Days.thisMonth(ago), 370, 368, 250, 100, 75, 60, 38, 34, 28, 1, 1, 0);
        assertEquals(shown(e), text(fragment.totalTradingE));
        assertEquals(e < 10000 ? "元" : "万元", text(fragment.eunit1));
        assertEquals(shown(e / activated), text(fragment.eTran));
        assertEquals(e > 0 ? "<1" : "0", text(fragment.ePenCount));
        assertEquals(Days.lastMonth(30) ? "2,600.00" : "0.00", text(fragment.totalTradingT)); // T0001's D4, 30 days ago
        // Up to yesterday: 11 of the 17 E machines activated, 3 of the 5 T machines.
        assertEquals("17", text(fragment.eTotalnum));
        assertEquals("11", text(fragment.eActivate));
        assertEquals("64.71", text(fragment.eActivationRate));
        assertEquals("1", text(fragment.eActive)); // M400000002 (O1006 yesterday, O1003 three days ago)
        assertEquals("3", text(fragment.tActivate));

        // Last month's live machines: those activated before it that traded in it, E0001 (100 days ago; D1, D2), E0002 (75;
        // D3, D7), M400000007 (34; D9) and M400000002 (368; O1003, O1006), of all activated before it.
        int live = Days.liveLastMonth(100, 30) + Days.liveLastMonth(75, 30, 60) + Days.liveLastMonth(34, 30) + Days.liveLastMonth(368, 3, 1);
        String rate = String.format("%.2f", live * 100.0 / Days.count(Days::beforeLastMonth, 370, 368, 250, 100, 75, 60, 38, 34, 28, 1, 1, 0));
        Journey.tapText("上月");
        HomeSession.await(() -> String.valueOf(activated).equals(text(fragment.eActivate)) && rate.equals(text(fragment.eActivityRate)));
        assertEquals(String.valueOf(live), text(fragment.eActive));
    }

    /** An amount as AmountFormatter.formatChineseAmountShort shows it: cut to two decimals, in 万元 from 10,000. */
    private static String shown(double amount) {
        return String.format("%,.2f", BigDecimal.valueOf(amount < 10000 ? amount : amount / 10000).setScale(2, RoundingMode.DOWN));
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
