package com.obvetor.zhongys.agent.activity.other;

import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.texts;

import android.app.Activity;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** The profit wallet's ledger, opened from the Mine tab, lists its entries and filters them by change type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WalletLedgerTest {

    private static void filter(Activity ledger, String changeType, String shown, String gone) {
        tapText("筛选");
        Activity filter = next(ledger);
        tapText(changeType);
        tapText("确定");
        back(filter);
        await(() -> texts().contains(shown) && !texts().contains(gone));
    }

    @Test
    public void ledgerListsItsEntriesAndFiltersByChangeType() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_mine);
        tapText("分润收益");
        Activity ledger = next(main);
        // The profit wallet's entries: 42.50 credited and a 100.00 withdrawal (the service-fee wallet's 60.00 is not here).
        await(() -> texts().contains("+42.50元") && texts().contains("-100.00元") && !texts().contains("+60.00元"));
        filter(ledger, "入账", "+42.50元", "-100.00元");
        filter(ledger, "出账", "-100.00元", "+42.50元");
    }
}
