package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** A withdrawal just made is listed in the records (month group and its sum) and opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WithdrawalRecordsTest {

    /** The first record row (a child row: it carries the status text). */
    private static View firstRecord(RecyclerView list) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (list.getChildAt(i).findViewById(2131233227) != null) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void newWithdrawalIsListedAndOpensItsDetail() {
        WithdrawalActivity withdrawal = WithdrawalTest.withdrawalScreen();
        Journey.type(withdrawal, R.id.balance_et, "150");
        Journey.tapText("确认提现");
        Activity status = Journey.next(withdrawal);
        Journey.tapText("返回");
        Journey.back(status);

        Journey.tapText("提现记录");
        WithdrawalRecordActivity records = Journey.next(withdrawal);
        await(() -> firstRecord(records.recycler) != null);
        View row = firstRecord(records.recycler);
        // Newest first: today's 150.00, still processing, to the card ending 7890.
        assertEquals("150.00", ((TextView) row.findViewById(2131232071)).getText().toString());
        assertEquals("处理中", ((TextView) row.findViewById(2131233227)).getText().toString());
        assertEquals("中国工商银行（7890）", ((TextView) row.findViewById(2131230966)).getText().toString());
        Journey.assertShows("提现成功"); // the seeded withdrawal of five days ago, paid out

        Journey.tap(row);
        WithdrawaldetailsStatusActivity detail = Journey.next(records);
        TextView amount = detail.findViewById(R.id.amount_withdrawn);
        await(() -> amount.getText().length() > 0);
        assertEquals("150.00元", amount.getText().toString());
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.status)).getText().toString());
    }
}
