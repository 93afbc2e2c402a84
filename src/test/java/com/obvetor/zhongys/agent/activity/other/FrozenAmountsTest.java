package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static testsupport.WalletSession.await;

import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import testsupport.WalletSession;

/** J34: the frozen amounts screen shows the risk-frozen sum and the pre-freeze amounts still to pay and paid. */
@RunWith(RobolectricTestRunner.class)
public class FrozenAmountsTest {
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
    }

    @Test
    public void frozenAmountsScreenShowsRiskAndPreFreezeSums() {
        FreezeDetailsActivity screen = Robolectric.buildActivity(FreezeDetailsActivity.class,
                new Intent(app, FreezeDetailsActivity.class).putExtra("accountType", 4)).setup().get();

        TextView risk = screen.findViewById(R.id.frozenAmountText);
        await(() -> risk != null && risk.getText().length() > 0);
        assertEquals("200.00", risk.getText().toString());

        TextView toPay = screen.findViewById(R.id.amount_topaid);
        TextView paid = screen.findViewById(R.id.amount_paid);
        await(() -> toPay != null && toPay.getText().length() > 0);
        // Pre-freezes: 50 frozen with 20 paid, and 30 fully paid.
        assertEquals("30.00", toPay.getText().toString());
        assertEquals("50.00", paid.getText().toString());
    }
}
