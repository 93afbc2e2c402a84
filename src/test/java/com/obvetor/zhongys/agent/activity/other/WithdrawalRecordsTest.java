package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WalletSession.await;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.WalletSession;

/** J32: a withdrawal just made is listed in the records (month group and its sum) and opens its detail. */
@RunWith(RobolectricTestRunner.class)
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
        Application app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
        WalletSession.bindCard("6222021234567890", "13800000001");
        WithdrawalActivity withdrawal = Robolectric.buildActivity(WithdrawalActivity.class,
                new Intent(app, WithdrawalActivity.class).putExtra("accountType", 4).putExtra("walletType", 1)).setup().get();
        await(() -> withdrawal.ableCashText.getText().length() > 0);
        withdrawal.amountInput.setText("150");
        WalletSession.tap(withdrawal.submitButton);
        await(() -> shadowOf(withdrawal).peekNextStartedActivity() != null);
        shadowOf(withdrawal).getNextStartedActivity();

        // The title's "提现记录".
        ((ViewGroup) withdrawal.findViewById(R.id.title)).getChildAt(2).performClick();
        Intent next = shadowOf(withdrawal).getNextStartedActivity();
        assertEquals(WithdrawalRecordActivity.class.getName(), next.getComponent().getClassName());
        WithdrawalRecordActivity records = Robolectric.buildActivity(WithdrawalRecordActivity.class, next).setup().get();
        await(() -> firstRecord(records.recycler) != null);
        View row = firstRecord(records.recycler);
        // Newest first: today's 150.00, still processing, to the card ending 7890.
        assertEquals("150.00", ((TextView) row.findViewById(2131232071)).getText().toString());
        assertEquals("处理中", ((TextView) row.findViewById(2131233227)).getText().toString());
        assertEquals("中国工商银行（7890）", ((TextView) row.findViewById(2131230966)).getText().toString());

        row.performClick();
        Intent detailIntent = shadowOf(records).getNextStartedActivity();
        assertEquals(WithdrawaldetailsStatusActivity.class.getName(), detailIntent.getComponent().getClassName());
        WithdrawaldetailsStatusActivity detail = Robolectric.buildActivity(WithdrawaldetailsStatusActivity.class, detailIntent).setup().get();
        TextView amount = detail.findViewById(R.id.amount_withdrawn);
        await(() -> amount.getText().length() > 0);
        assertEquals("150.00元", amount.getText().toString());
        assertEquals("处理中", ((TextView) detail.findViewById(R.id.status)).getText().toString());
    }
}
