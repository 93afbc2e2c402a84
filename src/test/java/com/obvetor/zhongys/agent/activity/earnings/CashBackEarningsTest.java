package com.obvetor.zhongys.agent.activity.earnings;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.assertShows;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.activity.other.ScreeningDataFlowbackActivity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/**
 * From the wallet tab, the three cashback screens (standard-reach, service-fee, flow-fee) show
 * the stored cashback (the standard-reach one of its machine's stage); the flow-fee filter takes a template and a credit state.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class CashBackEarningsTest {

    private static Activity open(MainActivity main, String row, int total, String... expected) {
        tapText(row);
        Activity screen = next(main);
        TextView totalText = screen.findViewById(total);
        await(() -> expected[0].equals(totalText.getText().toString())
                && ((RecyclerView) screen.findViewById(R.id.recycler)).getChildCount() == 1);
        for (int i = 1; i < expected.length; i++) {
            assertShows(expected[i]);
        }
        return screen;
    }

    @Test
    public void eachCashbackScreenShowsTodaysCashbackAndTheFlowFeeFilterTakesATemplate() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_wallet);
        // The record of the standard-reach screen (E0001 reached its standard 30 days ago: 全部) opens its detail.
        tapText("达标返现 >");
        Activity standard = next(main);
        tapText("全部");
        TextView standardTotal = standard.findViewById(R.id.profit_total_text);
        await(() -> "50.00".equals(standardTotal.getText().toString()) && ((RecyclerView) standard.findViewById(R.id.recycler)).getChildCount() == 1);
        tap(((RecyclerView) standard.findViewById(R.id.recycler)).getChildAt(0));
        Activity standardDetail = next(standard);
        assertEquals("东城便利店", ((TextView) standardDetail.findViewById(R.id.business_name)).getText().toString());
        assertEquals("张三(R10001)", ((TextView) standardDetail.findViewById(R.id.receiving_partner)).getText().toString());
        assertEquals("首期达标", ((TextView) standardDetail.findViewById(R.id.assessment_cycle)).getText().toString()); // the record's stage
        // its stage's trades met the 50,000.00 target with D2 (D23 30000 70 days ago, D1 15000 and D2 5000 30 days ago); credited that day
        String reached = LocalDate.now().minusDays(30).format(DateTimeFormatter.ofPattern("yyyy.MM.dd"));
        assertEquals(reached + " 11:00:00", ((TextView) standardDetail.findViewById(R.id.compliance_time)).getText().toString());
        assertEquals(reached, ((TextView) standardDetail.findViewById(R.id.recorded_time)).getText().toString());
        assertEquals(LocalDate.now().minusDays(100).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " - " + LocalDate.now().minusDays(10).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")),
                ((TextView) standardDetail.findViewById(R.id.assessment_date)).getText().toString()); // E0001's stage: activation @d-100 + 90 days
        assertEquals("月结", ((TextView) standardDetail.findViewById(R.id.tv_settleMethod)).getText().toString()); // the record's settle method
        Activity serviceFee = open(main, "服务费返现 >", R.id.money, "99.00", "99.00");
        tap(((RecyclerView) serviceFee.findViewById(R.id.recycler)).getChildAt(0));
        Activity serviceDetail = next(serviceFee);
        assertEquals(LocalDate.now().plusDays(90).format(DateTimeFormatter.ofPattern("yyyy.MM.dd")) + " 23:59:59",
                ((TextView) serviceDetail.findViewById(R.id.expireDate)).getText().toString()); // the record's activity end
        Activity flowFee = open(main, "流量费返现 >", R.id.now_money, "6.00", "6.00");
        tap(((RecyclerView) flowFee.findViewById(R.id.recycler)).getChildAt(0));
        Activity flowDetail = next(flowFee);
        assertEquals("M20240001", ((TextView) flowDetail.findViewById(R.id.merchant_id)).getText().toString());
        tap(((ViewGroup) flowDetail.findViewById(R.id.title)).getChildAt(0));
        back(flowDetail);

        tapText("筛选");
        ScreeningDataFlowbackActivity filter = next(flowFee);
        tap(filter, R.id.revenueTemplate);
        ScreenTemplatActivity templates = next(filter);
        tapText("标准政策"); // the flow-fee record's machine M400000001 is on T1 标准政策 (machines-seed.json)
        tapText("确认");
        back(templates);
        assertShows("标准政策");
        tapText("待入账");
        tapText("确定");
        back(filter);
        // The only flow-fee cashback of template 标准政策 is credited: nothing is pending.
        await(() -> "0.00".equals(((TextView) flowFee.findViewById(R.id.now_money)).getText().toString()));
        assertEquals(0, ((RecyclerView) flowFee.findViewById(R.id.recycler)).getChildCount());
    }
}
