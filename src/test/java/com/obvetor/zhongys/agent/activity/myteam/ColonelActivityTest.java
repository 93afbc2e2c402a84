package com.obvetor.zhongys.agent.activity.myteam;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.util.SpUtils;
import testsupport.HomeSession;

/** J45: the team-leader reward lists the agent's rewards per template; the filter's machine type narrows it. */
@RunWith(RobolectricTestRunner.class)
public class ColonelActivityTest {
    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
        SpUtils.putString("copartnerId", "P10001"); // as the home screen keeps it after USER_INFO
    }

    @Test
    public void listsTheAgentsRewardsAndFiltersThemByMachineType() {
        ColonelActivity colonel = Robolectric.buildActivity(ColonelActivity.class).setup().get();
        LRecyclerView list = colonel.findViewById(R.id.list);
        HomeSession.await(() -> list.getChildCount() == 2);
        assertEquals("标准分润模板(电签机)", title(list, 0));
        assertEquals("传统机模板(传统机)", title(list, 1));

        ViewGroup title = colonel.findViewById(R.id.title);
        for (int i = 0; i < title.getChildCount(); i++) {
            View v = title.getChildAt(i);
            if (v instanceof TextView && "筛选".contentEquals(((TextView) v).getText())) v.performClick();
        }
        Intent screening = shadowOf(colonel).getNextStartedActivity();
        assertEquals(ColonelScreeningActivity.class.getName(), screening.getComponent().getClassName());
        Intent filter = new Intent().putExtra("proceedsTemplateId", "").putExtra("proceedsTemplateName", "").putExtra("machineType", 2);
        shadowOf(colonel).receiveResult(screening, Activity.RESULT_OK, filter);
        HomeSession.await(() -> list.getChildCount() == 1 && title(list, 0).equals("传统机模板(传统机)"));
    }

    private static String title(LRecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_proceedsTemplateName)).getText().toString();
    }
}
