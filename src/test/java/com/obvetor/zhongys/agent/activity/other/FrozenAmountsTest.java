package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.next;
import static testsupport.Journey.tapText;

import android.app.Activity;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/**
 * From the home menu: the activity wallet's frozen amounts (risk-frozen sum, a risk freeze's
 * record) and the profit wallet's pre-freeze amounts still to pay and paid, and its record.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FrozenAmountsTest {

    private static String shown(Activity screen, int id) {
        TextView text = screen.findViewById(id);
        await(() -> text.getText().length() > 0);
        return text.getText().toString();
    }

    @Test
    public void frozenAmountsOfBothWalletsOpenFromTheHomeMenu() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tapText("冻结明细");
        Activity activityWallet = next(main);
        assertEquals("200.00", shown(activityWallet, R.id.frozenAmountText));
        tapText("交易风险");
        Activity record = next(activityWallet);
        assertEquals("RF1001", shown(record, R.id.serial_no_text));

        tapText("分润冻结");
        FreezeDetailsFenrunActivity profitWallet = next(main);
        // The profit wallet's one pre-freeze: 80.00 frozen, 15.00 of it paid.
        assertEquals("65.00", shown(profitWallet, R.id.amountToBePaidView));
        assertEquals("15.00", shown(profitWallet, R.id.amountPaidView));
        tapText("分润预冻结");
        assertEquals("FZ1003", shown(next(profitWallet), R.id.amountView));
    }
}
