package com.obvetor.zhongys.agent.activity.earnings;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.*;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.activity.other.TranactionQueryScreenActivity;
import com.obvetor.zhongys.agent.dto.GTranactionQueryListModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/**
 * The transaction query (交易查询) from the home menu: the summary of the team's trades in the
 * chosen range, each kind's share in percent, and the list of those trades (machines-seed.json, team of 张三).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TransactionQueryTest {

    @Test
    public void theRangeChangesTheSummaryAndTheListShowsItsTrades() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("交易查询");
        TranactionQueryActivity screen = next(main);
        // Today: D5 300 (云闪付), D6 1200, D10 100, D11 88, O1001 1000, O1004 500 and O2001 200 (credit), D12 15 and O1002 400 (scan),
        // D13 36 (debit) of 3839: 80.44% credit (3088), 7.81% 云闪付.
        await(() -> "10".contentEquals(screen.totalStrokeCount.getText()));
        assertEquals("80.44%", screen.tixianfei_ratio.getText().toString());
        assertEquals("7.81%", screen.fuwufei_ratio.getText().toString());

        tap(screen, R.id.this_all);
        // Since 2023: every trade of the team's machines but 孙七's D8 (D1-D13: 28138; D21-D24: 230000; O1001-O2001: 5900; D30: 20).
        await(() -> "23".contentEquals(screen.totalStrokeCount.getText()));

        tap(screen, R.id.query_list);
        TranactionQueryListActivity list = next(screen);
        List<GTranactionQueryListModel.DataDTO.RowsDTO> rows = ReflectionHelpers.getField(list, "rows");
        await(() -> rows.size() == 20); // the first page (20 a page) of the 23
        assertEquals(264058.0, rows.get(0).getAmountTotal(), 0.001);

        // the list's filter: debit cards only (D2 5000, D7 999, D13 36)
        tapText("筛选");
        TranactionQueryScreenActivity filter = next(list);
        text("借记卡").performClick(); // a radio button: Journey.tap wants an OnClickListener
        tapText("确定");
        back(filter);
        await(() -> rows.size() == 3);
        assertEquals(6035.0, rows.get(0).getAmountTotal(), 0.001);

        // and of those, the merchant's name: 南门餐馆's D7 alone
        tapText("筛选");
        TranactionQueryScreenActivity byMerchant = next(list);
        type(byMerchant, R.id.merchInfo, "南门");
        tapText("确定");
        back(byMerchant);
        await(() -> rows.size() == 1);
        assertEquals(999.0, rows.get(0).getAmountTotal(), 0.001);
    }

    @Test
    public void theListsFilterKeepsItsOrderIdWhenOpenedAgain() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("交易查询");
        TranactionQueryActivity screen = next(main);
        await(() -> "10".contentEquals(screen.totalStrokeCount.getText()));
        tap(screen, R.id.this_all);
        await(() -> "23".contentEquals(screen.totalStrokeCount.getText()));
        tap(screen, R.id.query_list);
        TranactionQueryListActivity list = next(screen);
        List<GTranactionQueryListModel.DataDTO.RowsDTO> rows = ReflectionHelpers.getField(list, "rows");
        await(() -> rows.size() == 20);

        tapText("筛选");
        TranactionQueryScreenActivity byOrder = next(list);
        type(byOrder, R.id.orderId, "D7");
        tapText("确定");
        back(byOrder);
        await(() -> rows.size() == 1);

        // opened again and confirmed as it stands: the order id is still the filter
        tapText("筛选");
        TranactionQueryScreenActivity again = next(list);
        tapText("确定");
        back(again);
        await(() -> !rows.isEmpty());
        assertEquals(1, rows.size());
        assertEquals(999.0, rows.get(0).getAmountTotal(), 0.001);
    }

    @Test
    public void aSmallerRangeShowsItsCreditAmountInYuan() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("交易查询");
        TranactionQueryActivity screen = next(main);
        await(() -> "10".contentEquals(screen.totalStrokeCount.getText()));
        tap(screen, R.id.this_all);
        // credit since 2023 (D21-D24 alone 230000) is shown in 万元
        await(() -> "23".contentEquals(screen.totalStrokeCount.getText()));
        assertEquals("万元", screen.unit2.getText().toString());
        // back to today: credit 3088, shown as it is, in 元
        tap(screen, R.id.today);
        await(() -> "10".contentEquals(screen.totalStrokeCount.getText()));
        assertEquals("元", screen.unit2.getText().toString());
    }
}
