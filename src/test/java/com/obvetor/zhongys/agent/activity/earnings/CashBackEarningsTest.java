package com.obvetor.zhongys.agent.activity.earnings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WalletSession.await;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.fragment.EarningsFragment2;
import com.obvetor.zhongys.agent.fragment.WalletTabTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import testsupport.WalletSession;

/**
 * J29: the three cashback screens (standard-reach, service-fee, flow-fee) as the wallet tab's rows
 * open them show today's stored cashback: total, credited, pending, and the record.
 */
@RunWith(RobolectricTestRunner.class)
public class CashBackEarningsTest {

    private static Activity open(MainActivity main, EarningsFragment2 page, int row) throws ClassNotFoundException {
        WalletSession.tap(page.getView().findViewById(row));
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent)
                .setup().get();
    }

    private static void assertAmounts(Activity screen, int total, int credited, int pending, String... expected) {
        TextView totalText = screen.findViewById(total);
        await(() -> totalText.getText().length() > 0
                && ((RecyclerView) screen.findViewById(R.id.recycler)).getChildCount() == 1);
        assertEquals(expected[0], totalText.getText().toString());
        assertEquals(expected[1], ((TextView) screen.findViewById(credited)).getText().toString());
        assertEquals(expected[2], ((TextView) screen.findViewById(pending)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void eachCashbackScreenShowsTodaysCashback() throws ClassNotFoundException {
        WalletSession.login(RuntimeEnvironment.getApplication(), "13800000001", "Passw0rd1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rLayout_wallet).performClick();
        await(() -> WalletTabTest.page(main, 4) != null);
        EarningsFragment2 epos = WalletTabTest.page(main, 4);

        Activity standard = open(main, epos, 2131230736);
        assertEquals(StandardCashBackActivity.class, standard.getClass());
        assertAmounts(standard, R.id.profit_total_text, R.id.credited_profit_text, R.id.pending_profit_text, "50.00", "50.00", "0.00");
        // The record opens its detail.
        RecyclerView list = standard.findViewById(R.id.recycler);
        await(() -> list.getChildCount() > 0);
        WalletSession.tap(list.getChildAt(0));
        Intent detail = shadowOf(standard).getNextStartedActivity();
        StandardCashBackDetailsActivity record = Robolectric.buildActivity(StandardCashBackDetailsActivity.class, detail).setup().get();
        assertEquals("50.00", ((TextView) record.findViewById(R.id.money)).getText().toString());
        assertEquals("书店", ((TextView) record.findViewById(R.id.business_name)).getText().toString());

        Activity serviceFee = open(main, epos, 2131230761);
        assertEquals(FreezecashbackActivity.class, serviceFee.getClass());
        assertAmounts(serviceFee, R.id.money, R.id.yidaozhang, R.id.daodaozhang, "99.00", "0.00", "99.00");

        Activity flowFee = open(main, epos, 2131231262);
        assertEquals(DataFlowbackActivity.class, flowFee.getClass());
        assertAmounts(flowFee, R.id.now_money, R.id.already_money, R.id.not_money, "6.00", "6.00", "0.00");
    }
}
