package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static testsupport.WalletSession.await;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;

import testsupport.WalletSession;

/** J25: the transaction profit-share screen as the wallet tab opens it; the date tabs change the totals. */
@RunWith(RobolectricTestRunner.class)
public class TradingProfitShareTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void todaysTotalsThenTheSinceOpeningTabAddsEarlierProfit() {
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        TradingFenRunActivity screen = Robolectric.buildActivity(TradingFenRunActivity.class,
                new Intent(app, TradingFenRunActivity.class).putExtra("machineType", 4).putExtra("queryType", "1")
                        .putExtra("startTime", today).putExtra("endTime", today)).setup().get();
        TextView total = screen.findViewById(R.id.tv_total_profit);
        TextView credited = screen.findViewById(R.id.tv_credited);
        TextView pending = screen.findViewById(R.id.tv_pending);
        await(() -> total.getText().length() > 0);
        // Today's EPOS transaction profit: 12.50, credited; the TPOS one (4.00) is on the other page.
        assertEquals("12.50", total.getText().toString());
        assertEquals("12.50", credited.getText().toString());
        assertEquals("0.00", pending.getText().toString());
        RecyclerView list = screen.findViewById(R.id.rv_trade_list);
        await(() -> list.getChildCount() > 1);
        assertEquals("商户名称：便利店", ((TextView) list.getChildAt(1).findViewById(R.id.tv_merChaName)).getText().toString());

        WalletSession.tap(screen.findViewById(R.id.tab_since_open));
        await(() -> "42.50".equals(total.getText().toString()));
        assertEquals("42.50", credited.getText().toString());
    }
}
