/*
 * Drives the merchant list's batch rate change under Robolectric: merchant management, the bulk
 * screen, a merchant group, machine selection, rate entry, and then the change records. Each
 * screen is taken with Journey.next on the one before, so the taps must follow this order. The
 * first test checks that an out-of-range credit rate is refused and that a valid pair is saved.
 * The second checks that a bare decimal point is refused.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;


import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** Batch rate change from the merchant list's 批量修改 to the change records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BatchRateChangeTest {

    @Test
    public void aChangeOfFourMerchantsWithinTheRangesIsSavedAndListedAndOneOutOfRangeRefused() {
        MainActivity main = HomeSession.home();
        Journey.tapText("商户管理");
        BusinessActivity list = Journey.next(main);
        Journey.tapText("批量修改");
        BulkchangesFvActivity bulk = Journey.next(list);
        Journey.text("选择商户(1户)");
        // Collections.frequency matches whole strings exactly, so a range shown inside a longer
        // text in the same view would not be counted.
        assertEquals(4, java.util.Collections.frequency(Journey.texts(), "0.3~0.6")); // both templates' scan ranges
        Journey.tapText("选择商户(4户)"); // 好运便利店, 老街书店, 东城便利店 and 南门餐馆 on the electronic template: debit 0.5~0.6, credit 0.55~0.68 (merchant-seed.json)
        MerupdateFvActivity machines = Journey.next(bulk);
        Journey.text("老街书店(M20240004)");
        Journey.tapText("全选");
        Journey.tapText("下一步");
        ModifyRateBatchActivity rates = Journey.next(machines);
        Journey.type(rates, R.id.debit_rate, "0.55");
        // Debit 0.55 lies inside 0.5~0.6, but credit 0.7 is above the 0.68 ceiling, so this save
        // must be refused.
        Journey.type(rates, R.id.credit_rate, "0.7");
        Journey.tapText("保存");
        assertEquals("刷卡-贷记卡费率高于0.68", ShadowToast.getTextOfLatestToast());
        // A refused save leaves the rate screen open, so the same activity can be edited again
        // below.
        assertFalse(rates.isFinishing());
        // 0.63 falls inside 0.55~0.68, so the second save is accepted.
        Journey.type(rates, R.id.credit_rate, "0.63");
        Journey.tapText("保存");
        // The save is confirmed by the screen finishing; polling gives the request time to come
        // back first.
        Journey.await(rates::isFinishing);

        Journey.tapText("修改记录"); // the title's right button
        // The rate and machine screens have closed, so the records screen is started from the bulk
        // screen.
        Journey.next(bulk);
        Journey.text("好运便利店(M20240001)");
        Journey.text("老街书店(M20240004)");
        // All machines were selected for the four merchants, and four change records are expected
        // on the server.
        assertEquals(4, Backend.collection("fvRecords").size());
    }

    @Test
    public void aRateOfOnlyADecimalPointIsRefusedWithAHint() {
        MainActivity main = HomeSession.home();
        Journey.tapText("商户管理");
        BusinessActivity list = Journey.next(main);
        Journey.tapText("批量修改");
        BulkchangesFvActivity bulk = Journey.next(list);
        Journey.tapText("选择商户(4户)");
        MerupdateFvActivity machines = Journey.next(bulk);
        Journey.tapText("全选");
        Journey.tapText("下一步");
        ModifyRateBatchActivity rates = Journey.next(machines);
        // A bare "." passes as typed input but is no valid number, so the screen must catch it
        // before sending.
        Journey.type(rates, R.id.debit_rate, ".");
        Journey.tapText("保存");
        assertEquals("请填写正确的费率", ShadowToast.getTextOfLatestToast());
        assertFalse(rates.isFinishing());
    }
}
