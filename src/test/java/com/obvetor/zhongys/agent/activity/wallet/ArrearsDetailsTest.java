package com.obvetor.zhongys.agent.activity.wallet;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** The arrears opened from the Mine tab show what is still owed and what was deducted; the state filter narrows both. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ArrearsDetailsTest {

    @Test
    public void arrearsShowTheOwedAndDeductedSumsAndFilterByState() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_mine);
        tapText("欠款明细");
        ArrearsDetailsActivity arrears = next(main);
        await(() -> arrears.amountToBeDeducted.getText().length() > 0 && arrears.recyclerView.getAdapter().getItemCount() == 2);
        // Machine deposit 99.00 (40.00 deducted) and flow fee 36.00 (none deducted).
        assertEquals("95.00", arrears.amountToBeDeducted.getText().toString());
        assertEquals("40.00", arrears.deduction.getText().toString());
        Journey.assertShows("待扣款(元)");

        // The title's "筛选": only the arrears still to be made up (state 0).
        tapText("筛选");
        ScreenArrearsDetailsActivity screen = next(arrears);
        tapText("待补款");
        tapText("确定");
        back(screen);
        await(() -> "36.00".equals(arrears.amountToBeDeducted.getText().toString())
                && arrears.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("0.00", arrears.deduction.getText().toString());
    }
}
