package com.obvetor.zhongys.agent.activity.summary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.summary.fragment.PartnerFragment;
import com.obvetor.zhongys.agent.activity.summary.model.GPartnerListModel;
import com.obvetor.zhongys.agent.adapter.PartnerDetailAdapter;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

import testsupport.HomeSession;

/**
 * J13, the new-partner drill-down (新增合伙人业绩) behind the summary's partner figure: one row a day,
 * newest first, counting the partners of 张三's team who joined that day (data-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class PartnerDetailsTest {

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
    }

    @Test
    public void thePartnerTabOpensTheDrillDown() {
        ResultsSummaryActivity summary = Robolectric.buildActivity(ResultsSummaryActivity.class, new Intent()).setup().get();
        PartnerFragment tab = (PartnerFragment) summary.getSupportFragmentManager().getFragments().get(1);
        tab.getView().findViewById(R.id.details).performClick();

        assertEquals(PartnerDetailsActivity.class.getName(), shadowOf(summary).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void listsTheDaysBehindTheFigure() {
        PartnerDetailsActivity screen = Robolectric.buildActivity(PartnerDetailsActivity.class, new Intent()).setup().get();
        PartnerDetailAdapter adapter = ReflectionHelpers.getField(screen, "adapter");
        HomeSession.await(() -> adapter.getDataList().size() == 10 && screen.allNumView.getText().length() > 0);

        // Since 张三 joined: 李四 and 周八 directly, 赵六 under 李四.
        assertEquals("3", screen.allNumView.getText().toString());
        assertEquals("2", screen.directNumView.getText().toString());
        List<GPartnerListModel.DataBean> days = adapter.getDataList();
        // Today 周八 (direct); yesterday 赵六 (not direct); the day before nobody.
        assertEquals(LocalDate.now().toString(), days.get(0).getIsTime());
        assertEquals(1, (int) days.get(0).getNum());
        assertEquals(1, (int) days.get(0).getDirectNum());
        assertEquals(1, (int) days.get(1).getNum());
        assertEquals(0, (int) days.get(1).getDirectNum());
        assertEquals(0, (int) days.get(2).getNum());
    }
}
