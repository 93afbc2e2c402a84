package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.UserInfo;
import com.obvetor.zhongys.agent.fragment.AppreciationTemplateFragment;
import com.obvetor.zhongys.agent.fragment.MachineTypeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.HomeSession;
import testsupport.WalletSession;

/** J50: the agent's own templates (income and value-added) from Mine, each opened on its details. */
@RunWith(RobolectricTestRunner.class)
public class MyTemplateActivityTest {
    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001"); // as the home screen keeps it after USER_INFO
    }

    @Test
    public void anIncomeTemplateOpensOnItsProfitSharesAndAnUnconfiguredOneIsRefused() {
        MyTemplateActivity mine = Robolectric.buildActivity(MyTemplateActivity.class).setup().get();
        HomeSession.await(() -> list(mine, MyTemplateFragment.class) != null && list(mine, MyTemplateFragment.class).getChildCount() == 2);
        LRecyclerView list = list(mine, MyTemplateFragment.class);
        assertEquals("传统机(传统机模板)", text(list.getChildAt(0), R.id.name));
        assertEquals("未配置", text(list.getChildAt(0), R.id.deployStatus));
        assertEquals("电签机(标准分润模板)", text(list.getChildAt(1), R.id.name));

        WalletSession.tap(list.getChildAt(0).findViewById(R.id.rootView));
        assertEquals(null, shadowOf(mine).getNextStartedActivity()); // "请先联系上级配置该模板成本！"
        WalletSession.tap(list.getChildAt(1).findViewById(R.id.rootView));
        Intent open = shadowOf(mine).getNextStartedActivity();
        TemplatedetailsActivity details = Robolectric.buildActivity(TemplatedetailsActivity.class, open).setup().get();
        HomeSession.await(() -> list(details, MachineTypeFragment.class) != null && list(details, MachineTypeFragment.class).getChildCount() == 2);
        LRecyclerView shares = list(details, MachineTypeFragment.class);
        assertEquals("贷记卡", text(shares.getChildAt(0), R.id.tv_title));
        assertEquals("0.50", text(shares.getChildAt(0), R.id.tv_profit_cost));
        assertEquals("90.00", text(shares.getChildAt(0), R.id.tv_ratio));
        assertEquals("提现费(贷记)", text(shares.getChildAt(1), R.id.tv_title));
        assertEquals("2.00", text(shares.getChildAt(1), R.id.tv_profit_cost));
    }

    @Test
    public void aValueAddedRuleOpensOnItsStages() {
        MyTemplateActivity mine = Robolectric.buildActivity(MyTemplateActivity.class, new Intent().putExtra("index", 1)).setup().get();
        HomeSession.await(() -> list(mine, AppreciationTemplateFragment.class) != null
                && list(mine, AppreciationTemplateFragment.class).getChildCount() == 1);
        LRecyclerView list = list(mine, AppreciationTemplateFragment.class);
        assertEquals("电签机(费率增值规则)", text(list.getChildAt(0), R.id.tv_template_name));

        WalletSession.tap(list.getChildAt(0).findViewById(R.id.ll_main));
        Intent open = shadowOf(mine).getNextStartedActivity();
        AppreciationDetailsTempActivity details = Robolectric.buildActivity(AppreciationDetailsTempActivity.class, open).setup().get();
        LRecyclerView stages = details.findViewById(R.id.mRecyclerView);
        HomeSession.await(() -> stages.getChildCount() == 2);
        assertEquals("第二阶段", text(stages.getChildAt(1), R.id.check_AddedRatio_TextView));
        assertEquals("50.00", text(stages.getChildAt(1), R.id.adding_Variable_Ratio));
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }

    private static LRecyclerView list(FragmentActivity activity, Class<? extends Fragment> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(type == MachineTypeFragment.class ? R.id.recyclerView : R.id.mRecyclerView);
            }
        }
        return null;
    }

    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
