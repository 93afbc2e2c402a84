package com.obvetor.zhongys.agent.activity.myteam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.HomeSession;

/** J43: team performance sums the team's stored transactions, per template in use; a partner filter narrows it. */
@RunWith(RobolectricTestRunner.class)
public class TeamPerformanceActivityTest {
    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void sumsTheTeamAndThenOnePartner() {
        TeamPerformanceActivity performance = Robolectric.buildActivity(TeamPerformanceActivity.class).setup().get();
        TextView count = performance.findViewById(R.id.total_transNumText);
        HomeSession.await(() -> "3".contentEquals(count.getText()));
        assertEquals("2", text(performance, R.id.activation_numText));
        assertEquals("1", text(performance, R.id.standard_numText));

        // The screening screen answers with 钱七 (P30001): 99.50, one trade, neither activated nor standard.
        Intent filter = new Intent().putExtra("machineType", 0).putExtra("copartnerId", "P30001").putExtra("copartnerName", "钱七")
                .putExtra("proceedsTemplateId", "").putExtra("proceedsTemplateName", "").putExtra("startTime", "").putExtra("endTime", "");
        ViewGroup title = performance.findViewById(R.id.title);
        for (int i = 0; i < title.getChildCount(); i++) {
            View v = title.getChildAt(i);
            if (v instanceof TextView && "筛选".contentEquals(((TextView) v).getText())) v.performClick();
        }
        Intent screening = shadowOf(performance).getNextStartedActivity();
        assertEquals(TeamPerformanceScreeningActivity.class.getName(), screening.getComponent().getClassName());
        shadowOf(performance).receiveResult(screening, Activity.RESULT_OK, filter);
        HomeSession.await(() -> "1".contentEquals(count.getText()));
        assertEquals("0", text(performance, R.id.activation_numText));
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
