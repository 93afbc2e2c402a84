package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;

import androidx.fragment.app.Fragment;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** The wallet tab of the main screen shows the stored earnings of today, per machine type. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WalletTabTest {

    private static EarningsFragment2 page(MainActivity main, int machineType) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof WalletFragment) {
                for (Fragment p : f.getChildFragmentManager().getFragments()) {
                    if (p instanceof EarningsFragment2 && p.getArguments().getInt("machineType") == machineType) {
                        return (EarningsFragment2) p;
                    }
                }
            }
        }
        return null;
    }

    @Test
    public void walletTabShowsTodaysEarningsThenYesterdays() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_wallet);
        await(() -> page(main, 4) != null && page(main, 2) != null);
        EarningsFragment2 epos = page(main, 4);
        EarningsFragment2 tpos = page(main, 2);
        await(() -> epos.totalIncome.getText().length() > 0 && tpos.totalIncome.getText().length() > 0);
        // Today: EPOS transaction profit 12.50 (the 30.00 of three days ago is not today's), TPOS 4.00;
        // each page's total counts every kind of its own machine type (E0001's 50.00 standard-reach cashback is of its
        // reach 30 days ago, not today's).
        assertEquals("12.50", epos.trading_fenRun.getText().toString());
        assertEquals("0.00", epos.reachingstandardcashback.getText().toString());
        assertEquals("4.00", tpos.trading_fenRun.getText().toString());
        assertEquals("121.00", epos.totalIncome.getText().toString());
        assertEquals("4.00", tpos.totalIncome.getText().toString());
        Journey.assertShows("总收益(元)");

        tapText("昨日");
        // Yesterday: only the value-added profit-share (3.20).
        await(() -> "3.20".equals(epos.totalIncome.getText().toString()));
        assertEquals("0.00", epos.trading_fenRun.getText().toString());
        assertEquals("3.20", epos.valueAddedDistribution.getText().toString());
    }
}
