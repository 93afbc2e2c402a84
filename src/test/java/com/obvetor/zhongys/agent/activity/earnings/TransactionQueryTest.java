package com.obvetor.zhongys.agent.activity.earnings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.GTranactionQueryListModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.HomeSession;

/**
 * J22, the transaction query (交易查询) from the home menu: the summary of the team's trades in the
 * chosen range and the list of those trades (data-seed.json, team of 张三).
 */
@RunWith(RobolectricTestRunner.class)
public class TransactionQueryTest {

    private TranactionQueryActivity screen;

    @Before
    public void open() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        screen = Robolectric.buildActivity(TranactionQueryActivity.class, new Intent()).setup().get();
        HomeSession.await(() -> screen.totalStrokeCount.getText().length() > 0);
    }

    @Test
    public void theRangeChangesTheSummaryAndTheListShowsItsTrades() throws InterruptedException {
        // Today: D5 300 (云闪付) and D6 1200 (credit).
        assertEquals("2", screen.totalStrokeCount.getText().toString());

        Thread.sleep(850); // the screen's double-tap guard
        screen.findViewById(R.id.this_all).performClick();
        // Since 2023: every trade of the team's machines but 孙七's D8.
        HomeSession.await(() -> "7".equals(screen.totalStrokeCount.getText().toString()));

        Thread.sleep(850);
        screen.findViewById(R.id.query_list).performClick();
        Intent toList = shadowOf(screen).getNextStartedActivity();
        TranactionQueryListActivity list = Robolectric.buildActivity(TranactionQueryListActivity.class, toList).setup().get();
        List<GTranactionQueryListModel.DataDTO.RowsDTO> rows = ReflectionHelpers.getField(list, "rows");
        HomeSession.await(() -> rows.size() == 7);
        assertEquals(25899.0, rows.get(0).getAmountTotal(), 0.001);
    }
}
