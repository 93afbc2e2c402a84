package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachineTests;
import com.obvetor.zhongys.agent.activity.summary.ScreenTranscationActivity;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.HomeSession;

/**
 * J18, the data statistics overview: DataFragment opens its transaction tab (EarningParentFragment,
 * machineType 4), which shows the team's transaction and machine summary of the chosen period,
 * computed by the stand-in server from data-seed.json.
 */
@RunWith(RobolectricTestRunner.class)
public class DataFragmentTest {

    private EarningParentFragment overview;

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
    }

    private void open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new DataFragment()).commitNow();
        HomeSession.await(() -> find(host) != null);
        overview = find(host);
    }

    private static EarningParentFragment find(FragmentActivity host) {
        for (Fragment f : host.getSupportFragmentManager().getFragments()) {
            if (f instanceof EarningParentFragment) return (EarningParentFragment) f;
        }
        return null;
    }

    @Test
    public void todayShowsTheTeamsTransactionsOfToday() {
        open();
        HomeSession.await(() -> "2".contentEquals(overview.penCount.getText()));

        // Today: 300 (E0001, 张三) and 1200 (E0003, his partner 李四); 孙七's are outside the team.
        assertEquals("1,500.00", overview.amount.getText().toString());
        assertEquals("0", overview.toolActivation.getText().toString());
    }

    @Test
    public void cumulativeTabSumsEveryTransactionOfTheTeam() {
        open();
        HomeSession.await(() -> "2".contentEquals(overview.penCount.getText()));

        overview.thisAll.performClick();
        HomeSession.await(() -> "7".contentEquals(overview.penCount.getText()));

        assertEquals("25,899.00", overview.amount.getText().toString());
    }

    @Test
    public void theReportsFilterHandsTheTypedOrderBack() {
        // as the transaction list's title opens it (request 102)
        ScreenTranscationActivity filter = Robolectric.buildActivity(ScreenTranscationActivity.class, new Intent()
                .putStringArrayListExtra("creditStatus", new java.util.ArrayList<>()).putExtra("orderid", "")
                .putExtra("merchantid", "").putExtra("snCode", "")).setup().get();
        ((EditText) filter.findViewById(R.id.orderID)).setText("T0001");
        MachineTests.tap(filter.findViewById(R.id.btn_confirm));
        shadowOf(Looper.getMainLooper()).idle(); // the binding's click debounce lets the next click through
        assertEquals(102, shadowOf(filter).getResultCode());
        assertEquals("T0001", shadowOf(filter).getResultIntent().getStringExtra("orderid"));
    }
}
