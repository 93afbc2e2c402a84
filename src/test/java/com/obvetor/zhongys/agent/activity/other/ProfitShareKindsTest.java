package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.WalletSession.await;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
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
import java.util.Calendar;

import testsupport.WalletSession;

/** J26 value-added, J27 withdrawal-fee and J28 allowance profit-share screens, opened as the wallet tab opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProfitShareKindsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
    }

    private static String day(int offset) {
        Calendar c = Calendar.getInstance();
        c.add(Calendar.DAY_OF_MONTH, offset);
        return new SimpleDateFormat("yyyy-MM-dd").format(c.getTime());
    }

    private <A extends Activity> A open(Class<A> screen, String queryType, String day) {
        return Robolectric.buildActivity(screen, new Intent(app, screen).putExtra("machineType", 4)
                .putExtra("queryType", queryType).putExtra("startTime", day).putExtra("endTime", day)).setup().get();
    }

    private static String shown(Activity screen, int id) {
        TextView text = screen.findViewById(id);
        await(() -> text.getText().length() > 0);
        return text.getText().toString();
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void valueAddedProfitOfYesterday() {
        RateFenRunActivity screen = open(RateFenRunActivity.class, "2", day(-1));
        assertEquals("3.20", shown(screen, R.id.tv_total));
        View list = screen.findViewById(R.id.lrecyclerview);
        await(() -> list.findViewById(R.id.name) != null);
        assertTrue(((TextView) list.findViewById(R.id.name)).getText().toString().startsWith("商户名称："));
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void withdrawalFeeProfitOfToday() {
        WithdrawalfeeActivity screen = open(WithdrawalfeeActivity.class, "1", day(0));
        assertEquals("1.00", shown(screen, R.id.tv_profit_total));
        RecyclerView list = screen.findViewById(R.id.lv_content);
        await(() -> list.getChildCount() > 1);
        assertEquals("提现费分润", ((TextView) list.getChildAt(0).findViewById(R.id.txt_type_name)).getText().toString());
    }

    @Test
    @Config(qualifiers = "h1200dp")
    public void tradingAllowanceOfToday() {
        TradingallowancesActivity screen = open(TradingallowancesActivity.class, "1", day(0));
        assertEquals("2.50", shown(screen, R.id.total_profit_text));
        View list = screen.findViewById(R.id.recyclerView);
        await(() -> list.findViewById(R.id.tv_name) != null);
        assertTrue(((TextView) list.findViewById(R.id.tv_name)).getText().toString().startsWith("商户名称："));
    }
}
