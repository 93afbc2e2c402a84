package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.assertShows;
import static testsupport.Journey.await;
import static testsupport.Journey.find;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;

import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** The transaction profit-share screen opened from the wallet tab; the period tabs and the calendar button change the totals. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TradingProfitShareTest {

    @Test
    public void todaysTotalsThenOneDayFromTheCalendarThenTheSinceOpeningTabAddsEarlierProfit() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_wallet);
        tapText("交易分润 >");
        TradingFenRunActivity screen = next(main);
        TextView total = screen.findViewById(R.id.tv_total_profit);
        // Today's EPOS transaction profit: 12.50, credited; the TPOS one (4.00) is on the other page.
        await(() -> "12.50".equals(total.getText().toString()));
        assertEquals("12.50", ((TextView) screen.findViewById(R.id.tv_credited)).getText().toString());
        assertEquals("0.00", ((TextView) screen.findViewById(R.id.tv_pending)).getText().toString());
        assertShows("商户名称：好运便利店");
        assertEquals("交易分润", ((TextView) screen.findViewById(R.id.rv_trade_list).findViewById(R.id.txt_type_name)).getText().toString()); // the row's profit under its word

        // The calendar button picks one day, three days back: only that day's 30.00 counts.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -3);
        assertShows("选择日期");
        tap(screen, R.id.btn_date_filter);
        await(() -> find(R.id.calendar_view) != null);
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) {
            tapText("<");
        }
        tapText(String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
        tapText("确定");
        await(() -> "30.00".equals(total.getText().toString()));

        tapText("开通至今");
        await(() -> "42.50".equals(total.getText().toString()));
        assertEquals("42.50", ((TextView) screen.findViewById(R.id.tv_credited)).getText().toString());

        // a row opens its detail, each figure under its word
        tapText("商户名称：好运便利店");
        TradingDetailsActivity detail = next(screen);
        assertShows("封顶手续费");
    }
}
