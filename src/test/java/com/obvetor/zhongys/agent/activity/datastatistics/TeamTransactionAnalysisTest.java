package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.YearMonth;
import java.util.List;

import testsupport.HomeSession;

/**
 * J15, team transaction analysis (交易分析) opened from the data tab with its month: one row per
 * direct partner of 张三 with the last month's figures of that partner's team (data-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTransactionAnalysisTest {

    @Test
    public void listsTheDirectPartnersWithTheirTeamsFigures() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        Intent intent = new Intent().putExtra("month", YearMonth.now().minusMonths(1).toString());
        TransactionanalysisActivity screen = Robolectric.buildActivity(TransactionanalysisActivity.class, intent).setup().get();
        List<GTransactionAnalysisListModel.DataDTO.RowsDTO> rows = screen.dataList;
        HomeSession.await(() -> rows.size() == 2);

        // 李四 (with 赵六 below) and 周八; neither team traded last month.
        assertEquals("李四", rows.get(0).getCopartnerName());
        assertEquals(1, rows.get(0).getIsSubordinate());
        assertEquals("周八", rows.get(1).getCopartnerName());
        assertEquals(0.0, rows.get(0).getEposTotalTransAmount(), 0.001);
    }
}
