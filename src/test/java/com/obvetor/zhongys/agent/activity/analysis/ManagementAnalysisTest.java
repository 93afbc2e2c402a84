package com.obvetor.zhongys.agent.activity.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.activity.analysis.fragment.ActivationRateFragment;
import com.obvetor.zhongys.agent.activity.analysis.fragment.ActivityRateFragment;
import com.obvetor.zhongys.agent.activity.analysis.fragment.TransactionAnalysisFragment;
import com.obvetor.zhongys.agent.adapter.ActivationRateAdapter;
import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Days;
import testsupport.HomeSession;
import testsupport.Journey;

/**
 * Management analysis (经营分析) from the home menu: the activation rate tab and the transaction
 * analysis tab with its filter screen, on 张三's team in machines-seed.json (machines in machines-seed.json;
 * direct partners 李四 and 周八).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ManagementAnalysisTest {

    private ManagementAnalysisActivity screen;

    private <T> T tab(Class<T> type) {
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void theActivationRateIsTheActivatedShareOfTheStoredMachines() {
        MainActivity main = HomeSession.home();
        Journey.tapText("经营分析");
        screen = Journey.next(main);
        ActivationRateFragment rates = tab(ActivationRateFragment.class);
        TextView eposRate = ReflectionHelpers.getField(rates, "eposActivationRateTv");
        ActivationRateAdapter adapter = ReflectionHelpers.getField(rates, "adapter");
        HomeSession.await(() -> eposRate.getText().length() > 0 && adapter.getDataList().size() == 4);

        // 12 of the team's 17 E machines and 3 of its 5 T machines are activated (machines-seed.json).
        assertEquals("70.59", eposRate.getText().toString());
        assertEquals("60.00", ((TextView) ReflectionHelpers.getField(rates, "tposActivationRateTv")).getText().toString());
        // 今日激活: 王五's M400000008.
        assertEquals("1", ((TextView) ReflectionHelpers.getField(rates, "eposActivationNumDayTv")).getText().toString());
        // 李四's team: 4 of its 6 E machines activated; 周八 has no machines.
        assertEquals("李四", adapter.getDataList().get(0).getCopartnerName());
        assertEquals(66.67, adapter.getDataList().get(0).getEposActivationRate(), 0.001);
        assertEquals(0.0, adapter.getDataList().get(1).getEposActivationRate(), 0.001);
        // 活跃率's 机具总数 is the same total of the team's machines, activated or not
        Journey.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(1));
        TextView eposTotal = ReflectionHelpers.getField(tab(ActivityRateFragment.class), "eposSnTotal");
        HomeSession.await(() -> eposTotal.getText().length() > 0);
        assertEquals("17", eposTotal.getText().toString());
        Journey.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(0));

        // All are direct partners (one level below 张三): 查看 on 李四's row lists his team.
        Journey.tapText("查看");
        Journey.next(screen);
        Journey.assertShows("赵六(R10004)");
    }

    @Test
    public void aFilterFromTheScreenNarrowsTheTransactionAnalysis() {
        MainActivity main = HomeSession.home();
        Journey.tapText("经营分析");
        screen = Journey.next(main);
        Journey.tap(((ViewGroup) ((ViewGroup) screen.findViewById(R.id.tabLayout)).getChildAt(0)).getChildAt(2)); // over 交易分析
        TransactionAnalysisFragment analysis = tab(TransactionAnalysisFragment.class);
        TransactionAnalysisAdapter3 adapter = ReflectionHelpers.getField(analysis, "listAdapter");
        HomeSession.await(() -> adapter.getDataList().size() == 4);

        // A row's figures open that partner's trend chart (its lower partners are another tap).
        View row = ((ViewGroup) ReflectionHelpers.getField(analysis, "mRecyclerView")).getChildAt(1);
        assertEquals("直属", ((TextView) row.findViewById(R.id.directly)).getText().toString()); // its badge, as on the other tabs
        Journey.tap(row.findViewById(R.id.curve));
        TransactionAnalysisChartActivity chart = Journey.next(screen);
        chart.finish();
        Journey.back(chart);
        // 查看下级 lists 李四's lower partner 赵六 under the direct partner it stands beneath.
        Journey.tap(row.findViewById(R.id.viewSubordinates));
        TransactionAnalysisLowerActivity lower = Journey.next(screen);
        HomeSession.await(() -> lower.findViewById(R.id.name_number) != null && "李四(R10002)".equals(((TextView) lower.findViewById(R.id.name_number)).getText().toString()));
        lower.finish();
        Journey.back(lower);

        Journey.tap(ReflectionHelpers.<View>getField(analysis, "screenButton"));
        TransactionAnalysisScreenActivity filter = Journey.next(screen);
        // E machines, 台均交易 > 0: 李四's team alone (M400000007's D9 2,000.00, 30 days ago), none where that is not last month.
        Journey.tap(filter, R.id.btn1);
        Journey.tap(filter, R.id.tran_tv);
        Journey.tap(Journey.find(R.id.tv_finish));
        Journey.tap(filter, R.id.premium_variable);
        assertEquals("请输入台均交易变量值！", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        Journey.type(filter, R.id.tran_variable, "0");
        Journey.tap(filter, R.id.premium_variable);
        Journey.back(filter);
        if (Days.lastMonth(30)) HomeSession.await(() -> adapter.getDataList().size() == 1 && adapter.getDataList().get(0).getEposTotalTransAmount() == 2000);
        else HomeSession.await(() -> adapter.getDataList().isEmpty() && ReflectionHelpers.<View>getField(analysis, "emptyLayout").getVisibility() == View.VISIBLE);
    }
}
