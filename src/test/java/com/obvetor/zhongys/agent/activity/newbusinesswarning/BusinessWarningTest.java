package com.obvetor.zhongys.agent.activity.newbusinesswarning;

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

import testsupport.HomeSession;
import testsupport.Journey;

/** J55: the business warning screen from the home menu; the lower lists of both expiry tabs; a machine row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BusinessWarningTest {

    @Test
    public void lowerRowsOfBothExpiryTabsShowAndOpenTheirMachines() {
        MainActivity main = HomeSession.home();
        Journey.tapText("业务预警");
        BusinessWarningActivity warning = Journey.next(main);
        for (String tab : new String[] {"活动到期", "考核到期"}) {
            Journey.tapText(tab);
            ViewPager pager = warning.findViewById(R.id.view_pager);
            View page = ((ViewGroup) pager).getChildAt(pager.getCurrentItem());
            Journey.tap(page.findViewById(R.id.lower_merchant_lin));
            Journey.await(() -> text(page, "李四(R10002)") != null);
            View row = text(page, "李四(R10002)");
            while (!row.isClickable()) {
                row = (View) row.getParent();
            }
            Journey.tap(row);
            BusinessWarningMachineListActivity machines = Journey.next(warning);
            // machines-seed.json: the lower partner's traditional machine is warned of both kinds
            Journey.tapText("WSN0000004(传统机)");
            MachinedetailsActivity detail = Journey.next(machines);
            Journey.await(() -> "李四".contentEquals(((TextView) detail.findViewById(R.id.ownerNameView)).getText()));
            Journey.tap(((ViewGroup) detail.findViewById(R.id.title)).getChildAt(0));
            Journey.back(detail);
            Journey.tap(((ViewGroup) machines.findViewById(R.id.title)).getChildAt(0));
            Journey.back(machines);
        }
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
