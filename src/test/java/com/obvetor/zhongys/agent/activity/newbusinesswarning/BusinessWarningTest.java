package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachinedetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.LocalDate;

import testsupport.HomeSession;
import testsupport.Journey;

/** The business warning screen from the home menu; the 考核到期 直属 list, the lower lists of both expiry tabs; a machine row opens its detail, which reads as its row. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BusinessWarningTest {

    @Test
    public void lowerRowsOfBothExpiryTabsShowAndOpenTheirMachines() {
        MainActivity main = HomeSession.home();
        Journey.tapText("业务预警");
        BusinessWarningActivity warning = Journey.next(main);
        // machines-seed.json: a lower partner's machine warned of each kind: 王五's M400000008 (stock-in @d-85, its
        // 90-day activation deadline in 5 days) and 李四's traditional WSN0000004 (activated @d-24, its 30-day stage ends in 6)
        for (String[] warned : new String[][] {{"活动到期", "王五", "R20001", "M400000008(电签机)"}, {"考核到期", "李四", "R10002", "WSN0000004(传统机)"}}) {
            String tab = warned[0], partner = warned[1] + "(" + warned[2] + ")";
            Journey.tapText(tab);
            ViewPager pager = warning.findViewById(R.id.view_pager);
            View page = ((ViewGroup) pager).getChildAt(pager.getCurrentItem());
            if (tab.equals("考核到期")) { // its 直属 tab lists what its count names: the agent's WSN0000002 (activated @d-27, its 30-day stage ends in 3)
                Journey.await(() -> text(page, "WSN0000002(传统机)") != null && "(1)".contentEquals(((TextView) page.findViewById(R.id.directly_under_merchant_num)).getText()));
            }
            Journey.tap(page.findViewById(R.id.lower_merchant_lin));
            Journey.await(() -> text(page, partner) != null);
            View row = text(page, partner);
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            Journey.tap(row);
            BusinessWarningMachineListActivity machines = Journey.next(warning);
            View item = Journey.text(warned[3]);
            while (item.findViewById(R.id.content) == null) {
                item = (View) item.getParent();
            }
            String due = ((TextView) item.findViewById(R.id.content)).getText().toString();
            Journey.tapText(warned[3]);
            MachinedetailsActivity detail = Journey.next(machines);
            Journey.await(() -> warned[1].contentEquals(((TextView) detail.findViewById(R.id.ownerNameView)).getText()));
            if (tab.equals("考核到期")) {
                // the detail reads the same record: bound to 东街面馆 before its activation, its rate template, the row's deadline, not reached
                assertEquals("已绑定", text(detail, R.id.boundStatusView));
                assertEquals(LocalDate.now().minusDays(25) + " 10:00:00", text(detail, R.id.boundTimeView));
                Journey.tapText("政策活动");
                Journey.await(() -> "传统标准费率".equals(text(detail, R.id.templateNameText)));
                assertTrue(due, due.contains("到期时间：" + text(detail, R.id.assessEndTimeText)));
                assertEquals("未达标", text(detail, R.id.reachStatusText));
                assertEquals("-", text(detail, R.id.reachTimeText));
            }
            Journey.tap(((ViewGroup) detail.findViewById(R.id.title)).getChildAt(0));
            Journey.back(detail);
            Journey.tap(((ViewGroup) machines.findViewById(R.id.title)).getChildAt(0));
            Journey.back(machines);
        }
    }

    private static String text(MachinedetailsActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    private static TextView text(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
