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

/**
 * J14, the data tab (业务分析): the team's transaction figures of last month and its machine
 * figures of the chosen period, computed by the stand-in server from data-seed.json (team of
 * P10001: E machines E0001-E0004, T machines T0001-T0002).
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

        // Last month: E0001 15000 + 5000 (card), E0002 800 (scan) and E0004 2000 (card, not activated) on 2 activated E machines.
        assertEquals("2.28", text(fragment.totalTradingE));
        assertEquals("万元", text(fragment.eunit1));
        assertEquals("1.14", text(fragment.eTran));
        assertEquals("1", text(fragment.ePenCount));
        assertEquals("2,600.00", text(fragment.totalTradingT));
        // Up to yesterday: 3 of the 4 E machines activated, 1 of the 2 T machines.
        assertEquals("4", text(fragment.eTotalnum));
        assertEquals("3", text(fragment.eActivate));
        assertEquals("75.00", text(fragment.eActivationRate));
        assertEquals("0", text(fragment.eActive));
        assertEquals("1", text(fragment.tActivate));

        // Last month's machines: both activated before it traded in it.
        Journey.tapText("上月");
        HomeSession.await(() -> "2".equals(text(fragment.eActivate)));
        assertEquals("2", text(fragment.eActive));
        assertEquals("100.00", text(fragment.eActivityRate));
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
