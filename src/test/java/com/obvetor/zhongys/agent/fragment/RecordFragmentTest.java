package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SpUtils;
import testsupport.HomeSession;

/**
 * J14, the data tab (业务分析): the team's transaction figures of last month and its machine
 * figures of the chosen period, computed by the stand-in server from data-seed.json (team of
 * P10001: E machines E0001-E0004, T machines T0001-T0002).
 */
@RunWith(RobolectricTestRunner.class)
public class RecordFragmentTest {

    private FragmentActivity host;
    private RecordFragment fragment;

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
    }

    private void open() {
        host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        fragment = new RecordFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    }

    private String text(TextView view) {
        return view.getText().toString();
    }

    @Test
    public void showsTheTeamFiguresOfLastMonthAndYesterday() {
        open();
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
    }

    @Test
    public void lastMonthTabCountsTheMachinesOfThatMonth() {
        open();
        HomeSession.await(() -> "3".equals(text(fragment.eActivate)));

        fragment.lastMonth.performClick();
        HomeSession.await(() -> "2".equals(text(fragment.eActivate)));

        // Both machines activated before last month traded in it.
        assertEquals("2", text(fragment.eActive));
        assertEquals("100.00", text(fragment.eActivityRate));
    }

    @Test
    public void anEndedSessionShowsTheServerMessage() {
        SpUtils.putString("cookie", "SESSION=gone");
        open();
        HomeSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(fragment.eTotalnum));
    }
}
