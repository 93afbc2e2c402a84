package com.obvetor.zhongys.agent.activity.other;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.HomeSession;
import testsupport.Journey;

/** J56: the older business early warning screen from the home menu; a silent merchant's row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BusinessEarlyWarningTest {

    @Test
    public void aSilentMerchantsRowOpensItsDetail() {
        MainActivity main = HomeSession.home();
        Journey.tapText("预警明细");
        BusinessEarlyWarningActivity warning = Journey.next(main);
        // 老街书店 (M20240004) last traded in 2024
        Journey.tapText("老街书店");
        Journey.next(warning);
        Journey.text("M20240004");
    }
}
