/*
 * Opens three profit-share screens from the wallet tab and checks each one's total and first list
 * row against seeded amounts. open logs in, switches to the period, taps the row and waits until
 * the given total view reads the expected figure, so later checks run on loaded data. firstShown
 * then waits for a view with the given id inside the list and reads its text. The withdrawal-fee
 * test goes one level further, into a record's details.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static testsupport.Journey.await;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** The value-added, withdrawal-fee and allowance profit-share screens, opened from the wallet tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ProfitShareKindsTest {

    /** Logs in, opens the wallet tab, picks the EPOS page's period and opens its row. */
    private static Activity open(String period, String row, int total, String expected) {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_wallet);
        tapText(period);
        tapText(row);
        Activity screen = next(main);
        // Each screen keeps its total in a different view, hence the id parameter.
        TextView text = screen.findViewById(total);
        // Polls until the text equals the expected figure exactly, so the wait also acts as the
        // total's assertion.
        await(() -> expected.equals(text.getText().toString()));
        return screen;
    }

    private static String firstShown(Activity screen, int list, int id) {
        View rows = screen.findViewById(list);
        // findViewById returns the first match in the tree, which is the first bound row once any
        // row exists.
        await(() -> rows.findViewById(id) != null);
        return ((TextView) rows.findViewById(id)).getText().toString();
    }

    @Test
    public void valueAddedProfitOfYesterday() {
        // Yesterday's value-added total is expected to be 3.20.
        Activity screen = open("昨日", "增值分润 >", R.id.tv_total, "3.20");
        assertTrue(firstShown(screen, R.id.lrecyclerview, R.id.name).startsWith("商户名称："));
    }

    @Test
    public void withdrawalFeeProfitOfTodayOpensItsRecord() {
        Activity screen = open("今日", "提现费分润 >", R.id.tv_profit_total, "1.00");
        assertEquals("提现费分润", firstShown(screen, R.id.lv_content, R.id.txt_type_name));
        // Tapping the merchant line of the row opens its withdrawal-fee record.
        tapText("商户名称：好运便利店");
        WithdrawalfeeDetailsActivity record = next(screen);
        assertEquals("1.00", ((TextView) record.findViewById(R.id.tv_profit_total)).getText().toString());
        assertEquals("M400000001", ((TextView) record.findViewById(R.id.tv_sn_code)).getText().toString());
        // The record must name its fee kind and show 月结 as well as the amount and SN.
        Journey.assertShows("提现费");
        Journey.assertShows("月结");
    }

    @Test
    public void tradingAllowanceOfToday() {
        Activity screen = open("今日", "交易津贴 >", R.id.total_profit_text, "2.50");
        assertTrue(firstShown(screen, R.id.recyclerView, R.id.tv_name).startsWith("商户名称："));
    }
}
