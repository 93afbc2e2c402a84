package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import com.obvetor.zhongys.agent.AAChartCoreLib.AAChartCreator.AAChartView;
import com.obvetor.zhongys.agent.AAChartCoreLib.AAOptionsModel.AAOptions;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import testsupport.HomeSession;
import testsupport.Journey;

/** A merchant's detail from the merchant list: its info, its stores, its months of transactions and a month's running tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MerchantDetailsTest {

    @Test
    public void theDetailShowsTheStoresAndAMonthOpensItsRunningTab() {
        MerchantDetailsActivity details = open();
        Journey.text("好运便利店门店");
        Journey.tapText("门店管理");
        Journey.text("CUPS0001"); // seed.json's union report of the merchant
        Journey.tapText("交易记录");
        // the chart's first tab asks for days (staticType 1), which it labels "MM-dd"
        AAChartView chart = (AAChartView) Journey.find(R.id.chartView);
        Journey.await(() -> ReflectionHelpers.getField(chart, "options") != null);
        AAOptions options = ReflectionHelpers.getField(chart, "options");
        assertEquals(new SimpleDateFormat("MM-dd").format(new Date()), options.xAxis.categories[11]);
        // the months from this one back to the merchant's registration
        Journey.tapText(new SimpleDateFormat("yyyy.MM").format(new Date()));
        Journey.next(details);
        Journey.text("交易流水");
        // the month's trades are those on the merchant's machine M400000001: 100, 88, 1000 and 500 today (machines-seed.json trades D10, D11, O1001, O1004)
        Journey.text("1,688.00元");
        Journey.await(() -> Journey.texts().containsAll(java.util.Arrays.asList("+100.00", "+88.00", "+1,000.00", "+500.00")));
        Journey.text("刷卡-贷记卡"); // all four are credit-card trades, named by their pay type
    }

    /** Home, 商户管理, the first merchant's row. */
    public static MerchantDetailsActivity open() {
        MainActivity main = HomeSession.home();
        Journey.tapText("商户管理");
        BusinessActivity list = Journey.next(main);
        Journey.tapText("好运便利店(小微商户)");
        return Journey.next(list);
    }
}
