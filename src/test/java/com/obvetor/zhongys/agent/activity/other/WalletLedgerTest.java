package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static testsupport.WalletSession.await;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvetor.zhongys.agent.fragment.WalletBillFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;

import testsupport.WalletSession;

/** J30: the wallet ledger screen's month summary: credited and paid-out sums of the partner's ledger. */
@RunWith(RobolectricTestRunner.class)
public class WalletLedgerTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
    }

    private static TextView view(Fragment fragment, String field) {
        try {
            Field f = fragment.getClass().getDeclaredField(field);
            f.setAccessible(true);
            return (TextView) f.get(fragment);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void ledgerScreenShowsThisMonthsCreditedAndPaidOutSums() {
        WalletdetailsActivity screen = Robolectric.buildActivity(WalletdetailsActivity.class,
                new Intent(app, WalletdetailsActivity.class).putExtra("machinetype", "4")).setup().get();
        WalletBillFragment bill = null;
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletBillFragment) {
                bill = (WalletBillFragment) f;
            }
        }
        // The sums sit in the list's header row (the fragment's creditText / payOutText).
        TextView credit = view(bill, "creditText");
        TextView payOut = view(bill, "payOutText");
        await(() -> credit.getText().toString().startsWith("入账"));
        // This month: 42.50 and 60.00 credited, 100.00 paid out.
        assertEquals("入账：¥102.50", credit.getText().toString());
        assertEquals("出账：¥100.00", payOut.getText().toString());
    }
}
