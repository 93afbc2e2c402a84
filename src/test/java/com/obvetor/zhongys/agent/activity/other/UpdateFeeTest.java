/*
 * Robolectric test of changing a merchant's fees from the detail screen: a value above the allowed
 * cap is refused with a toast and corrected in the same dialog, the confirmed rates appear on the
 * detail tab, and the change records list both kinds.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Journey;

/** Change a merchant's fees from its detail's 交易费率 tab, within the allowed range, and read the change records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UpdateFeeTest {

    @Test
    public void aFeeChangeWithinRangeShowsAtOnceAndIsListedWithBothRates() {
        MerchantDetailsActivity details = MerchantDetailsTest.open();
        Journey.tapText("交易费率");
        Journey.tapText("申请更改费率");
        UpdataFeeActivity fee = Journey.next(details);
        enter("刷卡-贷记卡(%)", "0.9");
        assertEquals("刷卡-贷记卡费率高于0.68", ShadowToast.getTextOfLatestToast()); // the range of seed.json
        ((EditText) Journey.find(R.id.et_input)).setText("0.65");
        Journey.tapText("确定");
        enter("刷卡-借记卡(%)", "0.5");
        Journey.tapText("确认修改");
        // Waits for the fee screen to finish before going back to the details.
        Journey.await(fee::isFinishing);
        Journey.back(fee);
        // The detail tab shows the new rates to three decimals.
        Journey.text("0.650");
        Journey.text("0.500");

        Journey.tapText("修改记录");
        Journey.next(details);
        Journey.text("贷记卡费率");
        Journey.text("借记卡费率");
        Journey.text("0.5");
    }

    /**
     * Opens the input dialog of one rate row, types the value and confirms it.
     */
    private static void enter(String label, String value) {
        Journey.tapText(label);
        ((EditText) Journey.find(R.id.et_input)).setText(value);
        Journey.tapText("确定");
    }
}
