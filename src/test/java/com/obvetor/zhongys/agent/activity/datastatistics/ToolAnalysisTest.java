package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import testsupport.HomeSession;

/**
 * J16, machine activation/activity analysis (机具分析) opened from the data tab: one row per direct
 * partner of 张三 with the activated share of that partner's team machines (data-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class ToolAnalysisTest {

    @Test
    public void listsEachDirectPartnersActivationRate() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        ToolanalysisActivity screen = Robolectric.buildActivity(ToolanalysisActivity.class, new Intent()).setup().get();
        List<GDataActivePageModel2.DataDTO.RowsDTO> rows = screen.dataList;
        HomeSession.await(() -> rows.size() == 2);

        // 李四's team: E0003 activated of E0003/E0004, T0002 not activated.
        assertEquals("李四", rows.get(0).getCopartnerName());
        assertEquals(2, rows.get(0).getEposTotalNum());
        assertEquals(50.0, rows.get(0).getEposActivationRate(), 0.001);
        assertEquals(0.0, rows.get(0).getTposActivationRate(), 0.001);
        assertEquals(1, rows.get(0).getIsDirectCopartner());
    }
}
