package com.obvetor.zhongys.agent.activity.other;

import com.obvetor.zhongys.agent.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.HomeSession;
import testsupport.Journey;

/** The older business early warning screen from the home menu; a silent merchant's row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BusinessEarlyWarningTest {

    @Test
    public void aSilentMerchantsRowOpensItsDetail() {
        MainActivity main = HomeSession.home();
        Journey.tapText("预警明细");
        BusinessEarlyWarningActivity warning = Journey.next(main);
        // 阳光水果店 (M20240002): no trade on its M200000001 since it was bound (@d-380)
        Journey.tapText("阳光水果店");
        android.app.Activity merchant = Journey.next(warning);
        Journey.text("M20240002");
        merchant.finish();
        Journey.back(merchant);
        // a lower partner's silent machine opens its detail with the machine's template: 王五's 书报亭 on M400000010 (T1), no trade since D30 @d-70
        Journey.tap(((android.view.ViewGroup) ((android.view.ViewGroup) warning.findViewById(R.id.ac_stl_top_tab)).getChildAt(0)).getChildAt(1));
        Journey.tapText("王五(R20001)");
        android.app.Activity machines = Journey.next(warning);
        Journey.tapText("M400000010(电签机)");
        org.junit.Assert.assertEquals("标准政策", Journey.next(machines).getIntent().getStringExtra("proceedsTemplate"));
    }
}
