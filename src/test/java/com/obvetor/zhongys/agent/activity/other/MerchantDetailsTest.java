package com.obvetor.zhongys.agent.activity.other;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.HomeSession;
import testsupport.Journey;

/** J61: a merchant's detail from the merchant list: its info, its stores, its months of transactions and a month's running tab. */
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
        // the months from this one back to the merchant's registration
        Journey.tapText(new SimpleDateFormat("yyyy.MM").format(new Date()));
        Journey.next(details);
        Journey.text("交易流水");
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
