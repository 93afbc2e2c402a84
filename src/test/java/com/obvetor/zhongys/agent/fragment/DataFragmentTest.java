package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.*;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.DataOverviewActivity;
import com.obvetor.zhongys.agent.activity.datastatistics.DataStatisticsActivity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.activity.summary.ScreenTranscationActivity;
import com.obvetor.zhongys.agent.activity.summary.TransactionDetailsChildListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.YearMonth;
import java.util.List;

import testsupport.Days;

/**
 * The data statistics overview (数据统计, from the home menu): DataFragment's transaction tab
 * (EarningParentFragment, machineType 4) shows the team's figures of the chosen period, and its
 * report lists the team's E trades by day and by month, down to one month's trades
 * (machines-seed.json, team of 张三).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DataFragmentTest {

    /** Logs in and opens 数据统计 from the home menu. */
    public static DataOverviewActivity open() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("数据统计");
        return next(main);
    }

    private static EarningParentFragment shown(DataOverviewActivity host) {
        for (Fragment f : host.getSupportFragmentManager().findFragmentById(android.R.id.content).getChildFragmentManager().getFragments()) {
            if (f instanceof EarningParentFragment && f.isVisible()) return (EarningParentFragment) f;
        }
        return null;
    }

    @Test
    public void theOverviewAndTheTransactionReportShowTheTeamsFigures() {
        DataOverviewActivity host = open();
        await(() -> shown(host) != null && "9".contentEquals(shown(host).penCount.getText()));
        EarningParentFragment overview = shown(host);
        // Today: 300 (E0001) and 188 + 1000 + 500 (M400000001, 好运便利店) of 张三, 1200 (E0003) and 200 (M400000007) of his partner
        // 李四, 15 and 36 (M400000008, M400000009, partners below); 孙七's are outside the team, T0001's O1002 is a T trade.
        assertEquals("3,439.00", overview.amount.getText().toString());
        assertEquals("1", overview.toolActivation.getText().toString()); // 王五's M400000008
        assertShows("云闪付交易");
        tap(overview.thisAll);
        // all of the team's E trades (D: 25,558.00 and D21-D23 130,000.00; O1001 1000, O1003 3000, O1004 500, O1006 800, O2001 200): T0001's are T trades
        await(() -> "20".contentEquals(overview.penCount.getText()));
        assertEquals("161,058.00", overview.amount.getText().toString());
        // the 传统机 tab: T0001's trades D4 2,600.00, O1002 400.00 and D24 100,000.00
        tapText("传统机");
        await(() -> shown(host) != overview);
        tap(shown(host).thisAll);
        await(() -> "103,000.00".contentEquals(shown(host).amount.getText()));
        tapText("电签机");
        await(() -> shown(host) == overview);

        tapText("交易统计报表");
        DataStatisticsActivity report = next(host);
        // Days, newest first: today's nine E trades; months: each month's against the month before.
        assertEquals("3,439.00", text("3,439.00").getText().toString());
        assertShows("环比");
        tapText("月报表");
        // the team's E trades, {days ago, amount}: today's 3,439.00, O1006 800 yesterday, O1003 3000 three days ago, D1,
        // D2, D3 and D9 (22,800.00) 30 days ago, D7 999 60 days ago, D30 20 70 days ago (D21-D23 before last month). This month's change against last month in whole
        // percent, shown without its sign (today: 7,239.00 against 22,800.00, down 68%)
        int[][] e = {{0, 3439}, {1, 800}, {3, 3000}, {30, 15000}, {30, 5000}, {30, 800}, {30, 2000}, {60, 999}, {70, 20}};
        double now = Days.sum(Days::thisMonth, e), before = Days.sum(Days::lastMonth, e);
        long change = Math.round(before == 0 ? (now == 0 ? 0 : 100) : (now - before) * 100 / before);
        assertShows(change == 0 ? "持平" : Math.abs(change) + "%");
        // the month of D1, D2, D3 and D9 (this month on the 31st, else last month) lists its trades
        YearMonth month = YearMonth.from(Days.ago(30));
        tapText(month.getYear() + "年" + String.format("%02d", month.getMonthValue()) + "月");
        TransactionDetailsChildListActivity trades = next(report);
        List<?> rows = ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(trades, "adapter"), "getDataList");
        // today's nine, O1006, O1003, D1 to D9 and D7 as far as they are dated in it
        int[] agos = {0, 0, 0, 0, 0, 0, 0, 0, 0, 1, 3, 30, 30, 30, 30, 60};
        await(() -> rows.size() == Days.count(ago -> YearMonth.from(Days.ago(ago)).equals(month), agos));

        // the list's filter hands the typed order back, and the list shows that trade alone
        tap(ReflectionHelpers.<View>getField(trades.findViewById(R.id.title), "rightTextView"));
        ScreenTranscationActivity filter = next(trades);
        type(filter, R.id.orderID, "D2");
        tap(filter, R.id.btn_confirm);
        assertEquals(102, shadowOf(filter).getResultCode());
        back(filter);
        await(() -> rows.size() == 1);
        assertShows("东城便利店(M20240008)"); // the merchant E0001 is bound to

        // by merchant instead: 南门餐馆's D3 (and its D7, 60 days ago, where that is in the same month)
        tap(ReflectionHelpers.<View>getField(trades.findViewById(R.id.title), "rightTextView"));
        ScreenTranscationActivity byMerchant = next(trades);
        type(byMerchant, R.id.orderID, "");
        type(byMerchant, R.id.merchant, "南门");
        tap(byMerchant, R.id.btn_confirm);
        back(byMerchant);
        await(() -> rows.size() == Days.count(ago -> YearMonth.from(Days.ago(ago)).equals(month), 30, 60));
        assertShows("南门餐馆(M20240010)");
    }
}
