package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsActiveDirectlyFragment;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import app.util.SpUtils;
import testsupport.HomeSession;

/**
 * J21, the direct partners' machine activation/activity (直属机具) from the home menu: up to
 * yesterday, the activated share of each direct partner's team machines (data-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class DirectPartnerToolsTest {

    private DataStatisticsDirectlyToolsActivity screen;

    private List<GDataActivePageModel2.DataDTO.RowsDTO> open() {
        screen = Robolectric.buildActivity(DataStatisticsDirectlyToolsActivity.class, new Intent()).setup().get();
        DataStaticsActiveDirectlyFragment active = (DataStaticsActiveDirectlyFragment) screen.getSupportFragmentManager().getFragments().get(0);
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(active, "adapter"), "getDataList");
    }

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
    }

    @Test
    public void showsEachDirectPartnersActivatedShare() {
        List<GDataActivePageModel2.DataDTO.RowsDTO> rows = open();
        HomeSession.await(() -> rows.size() == 2);

        // 李四's team: E0003 (activated yesterday) of E0003/E0004; 周八 has no machines.
        assertEquals("李四", rows.get(0).getCopartnerName());
        assertEquals(1, rows.get(0).getEposActivationNum());
        assertEquals(50.0, rows.get(0).getEposActivationRate(), 0.001);
        assertEquals(0, rows.get(1).getEposActivationNum());

        // the filter screen (opened by the title's event) confirms and hands the filters back
        EventBus.getDefault().post("toToolsAnalysisScreenE");
        DataAnalysisToolsDirectlyScreenNewActivity filter = Robolectric.buildActivity(DataAnalysisToolsDirectlyScreenNewActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        filter.findViewById(R.id.firstSubmit).performClick();
        assertTrue(filter.isFinishing());
        assertEquals(111, shadowOf(filter).getResultCode());

        // a partner's machines (its row): the second chart tab is chosen
        MachinestoolsActivity tools = Robolectric.buildActivity(MachinestoolsActivity.class, new Intent()
                .putExtra("copartnerId", rows.get(0).getCopartnerId()).putExtra("name", "李四")).setup().get();
        tools.findViewById(R.id.tv2).performClick();
        assertEquals(View.VISIBLE, tools.findViewById(R.id.image_2).getVisibility());
        assertEquals(View.INVISIBLE, tools.findViewById(R.id.image_1).getVisibility());
    }

    @Test
    public void aRefusedReplyShowsTheServerMessage() {
        SpUtils.putString("cookie", "SESSION=gone");
        List<GDataActivePageModel2.DataDTO.RowsDTO> rows = open();
        HomeSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.size());
    }
}
