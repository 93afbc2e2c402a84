package com.obvetor.zhongys.agent.activity.analysis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.fragment.ActivationRateFragment;
import com.obvetor.zhongys.agent.activity.analysis.fragment.TransactionAnalysisFragment;
import com.obvetor.zhongys.agent.adapter.ActivationRateAdapter;
import com.obvetor.zhongys.agent.adapter.TransactionAnalysisAdapter3;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.util.SpUtils;
import testsupport.HomeSession;

/**
 * J23, management analysis (经营分析) from the home menu: the activation rate tab and the transaction
 * analysis tab with its filter screen, on 张三's team in data-seed.json (E0001-E0004, T0001-T0002;
 * direct partners 李四 and 周八).
 */
@RunWith(RobolectricTestRunner.class)
public class ManagementAnalysisTest {

    private ManagementAnalysisActivity screen;

    @Before
    public void open() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        SpUtils.putString("copartnerId", "P10001");
        screen = Robolectric.buildActivity(ManagementAnalysisActivity.class, new Intent()).setup().get();
    }

    private <T> T tab(Class<T> type) {
        for (Object f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        throw new AssertionError(type + " not shown");
    }

    @Test
    public void theActivationRateIsTheActivatedShareOfTheStoredMachines() {
        ActivationRateFragment rates = tab(ActivationRateFragment.class);
        TextView eposRate = ReflectionHelpers.getField(rates, "eposActivationRateTv");
        ActivationRateAdapter adapter = ReflectionHelpers.getField(rates, "adapter");
        HomeSession.await(() -> eposRate.getText().length() > 0 && adapter.getDataList().size() == 2);

        // 3 of the 4 E machines and 1 of the 2 T machines are activated.
        assertEquals("75.00", eposRate.getText().toString());
        assertEquals("50.00", ((TextView) ReflectionHelpers.getField(rates, "tposActivationRateTv")).getText().toString());
        // 李四's team: E0003 activated, E0004 not; 周八 has no machines.
        assertEquals("李四", adapter.getDataList().get(0).getCopartnerName());
        assertEquals(50.0, adapter.getDataList().get(0).getEposActivationRate(), 0.001);
        assertEquals(0.0, adapter.getDataList().get(1).getEposActivationRate(), 0.001);
    }

    @Test
    public void aFilterFromTheScreenNarrowsTheTransactionAnalysis() {
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(2);
        TransactionAnalysisFragment analysis = tab(TransactionAnalysisFragment.class);
        TransactionAnalysisAdapter3 adapter = ReflectionHelpers.getField(analysis, "listAdapter");
        HomeSession.await(() -> adapter.getDataList().size() == 2);

        ((TextView) ReflectionHelpers.getField(analysis, "screenButton")).performClick();
        Intent toScreen = shadowOf(screen).getNextStartedActivity();
        assertEquals(TransactionAnalysisScreenActivity.class.getName(), toScreen.getComponent().getClassName());

        // On the screen: E machines, 台均交易 > 0 (neither direct partner's team traded last month).
        TransactionAnalysisScreenActivity filter = Robolectric.buildActivity(TransactionAnalysisScreenActivity.class,
                toScreen.putExtra("machineType", 4).putExtra("tranType", 1)).setup().get();
        filter.findViewById(R.id.premium_variable).performClick();
        assertEquals("请输入台均交易变量值！", ShadowToast.getTextOfLatestToast());
        assertFalse(filter.isFinishing());

        filter.tranVariable.setText("0");
        shadowOf(android.os.Looper.getMainLooper()).idle();
        filter.findViewById(R.id.premium_variable).performClick();
        assertEquals(111, shadowOf(filter).getResultCode());
        analysis.onActivityResult(111, 111, shadowOf(filter).getResultIntent());
        View empty = ReflectionHelpers.getField(analysis, "emptyLayout");
        HomeSession.await(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, adapter.getDataList().size());
    }
}
