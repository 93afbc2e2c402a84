package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsDirectlyFragment;
import com.obvetor.zhongys.agent.dto.GTransactionAnalysisListNewModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.HomeSession;

/**
 * J20, the direct partners' ranking (直属数据) opened from the data overview with its machine type:
 * one row per direct partner of 张三 with that partner's team figures (data-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DirectPartnerRankingTest {

    @Test
    public void ranksTheDirectPartnersWithTheirTeamsMachines() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        DataStatisticsDirectlyActivity screen = Robolectric.buildActivity(DataStatisticsDirectlyActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        DataStaticsDirectlyFragment ranking = (DataStaticsDirectlyFragment) screen.getSupportFragmentManager().getFragments().get(0);
        List<GTransactionAnalysisListNewModel.DataDTO.RowsDTO> rows = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(ranking, "adapter"), "getDataList");
        HomeSession.await(() -> rows.size() == 2);

        // 李四's team holds E0003 and E0004; 周八 none.
        assertEquals("李四", rows.get(0).getCopartnerName());
        assertEquals(2, rows.get(0).getTotalNum());
        assertEquals(1, rows.get(0).getIsDirectCopartner());
        assertEquals("周八", rows.get(1).getCopartnerName());
        assertEquals(0, rows.get(1).getTotalNum());

        // the title's filter opens the filter screen; its confirm hands the (unset) filters back
        ((View) ReflectionHelpers.getField(screen.findViewById(R.id.title), "rightTextView")).performClick();
        DataAnalysisDirectlyScreenActivity filter = Robolectric.buildActivity(DataAnalysisDirectlyScreenActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        filter.findViewById(R.id.submit).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(111, shadowOf(filter).getResultCode());

        // a partner's detail (the row's arrow): the week tab becomes the chosen range
        DataStaticsDirectlyChildActivity detail = Robolectric.buildActivity(DataStaticsDirectlyChildActivity.class, new Intent()
                .putExtra("copartnerId", rows.get(0).getCopartnerId()).putExtra("name", "李四")
                .putExtra("machineType", 4).putExtra("headIcon", rows.get(0).getHeadIcon())).setup().get();
        TextView week = detail.findViewById(R.id.thisWeek);
        week.performClick();
        assertEquals(detail.getResources().getColor(2131034992), week.getCurrentTextColor());
    }
}
