package com.obvetor.zhongys.agent.activity.summary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import testsupport.HomeSession;

/**
 * J12, the results summary (业绩汇总) opened from the home menu: the figures of 张三's team
 * (data-seed.json: 李四, 周八 and 李四's 赵六) for the chosen period, computed by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class ResultsSummaryTest {

    private ResultsSummaryActivity screen;

    @Before
    public void open() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        screen = Robolectric.buildActivity(ResultsSummaryActivity.class, new Intent()).setup().get();
        HomeSession.await(() -> screen.accessory.getText().length() > 0);
    }

    /** A tap after the screen's 800 ms double-tap guard. */
    private void tap(int id) {
        try {
            Thread.sleep(850);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
        screen.findViewById(id).performClick();
    }

    private String amount() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen.transactionSummary.getText().toString();
    }

    @Test
    public void todayShowsTheTeamFiguresOfToday() {
        // Joined today: 周八 (孙七 is another team's); merchants M1, M2; trades D5 300 + D6 1200.
        assertEquals("1", screen.accessory.getText().toString());
        assertEquals("2", screen.merchantSummary.getText().toString());
        assertEquals("0", screen.activateTheTool.getText().toString());
        assertEquals("1500.0", amount());
    }

    @Test
    public void anotherPeriodChangesTheTotalsToThatPeriods() {
        tap(R.id.yesterday);
        HomeSession.await(() -> "1".equals(screen.activateTheTool.getText().toString()));
        // Yesterday: 赵六 joined and E0003 was activated; nothing traded.
        assertEquals("1", screen.accessory.getText().toString());
        assertEquals("0", screen.merchantSummary.getText().toString());
        assertEquals("0.0", amount());

        tap(R.id.all);
        HomeSession.await(() -> "3".equals(screen.accessory.getText().toString()));
        // Everything so far: 3 partners, 3 merchants, 4 activated, 1 standard, every team trade but D8.
        assertEquals("3", screen.merchantSummary.getText().toString());
        assertEquals("4", screen.activateTheTool.getText().toString());
        assertEquals("1", screen.standardEquipment.getText().toString());
        assertEquals("25899.0", amount());
    }
}
