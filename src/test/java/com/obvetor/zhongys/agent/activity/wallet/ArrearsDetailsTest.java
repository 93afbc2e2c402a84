package com.obvetor.zhongys.agent.activity.wallet;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.WalletSession.await;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import testsupport.WalletSession;

/** J33: the arrears opened from the Mine tab show what is still owed and what was deducted; the state filter narrows both. */
@RunWith(RobolectricTestRunner.class)
public class ArrearsDetailsTest {

    @Test
    public void arrearsShowTheOwedAndDeductedSumsAndFilterByState() {
        Application app = RuntimeEnvironment.getApplication();
        WalletSession.login(app, "13800000001", "Passw0rd1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rLayout_mine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.findViewById(R.id.detailsOfArrears).performClick();
        Intent opened = shadowOf(main).getNextStartedActivity();
        assertEquals(ArrearsDetailsActivity.class.getName(), opened.getComponent().getClassName());
        ArrearsDetailsActivity arrears = Robolectric.buildActivity(ArrearsDetailsActivity.class, opened).setup().get();
        await(() -> arrears.amountToBeDeducted.getText().length() > 0 && arrears.recyclerView.getAdapter().getItemCount() == 2);
        // Machine deposit 99.00 (40.00 deducted) and flow fee 36.00 (none deducted).
        assertEquals("95.00", arrears.amountToBeDeducted.getText().toString());
        assertEquals("40.00", arrears.deduction.getText().toString());

        // The title's "筛选": only the arrears still to be made up (state 0).
        ((ViewGroup) arrears.findViewById(R.id.title)).getChildAt(2).performClick();
        ShadowActivity.IntentForResult filter = shadowOf(arrears).getNextStartedActivityForResult();
        assertEquals(101, filter.requestCode);
        ScreenArrearsDetailsActivity screen = Robolectric.buildActivity(ScreenArrearsDetailsActivity.class, filter.intent).setup().get();
        screen.amountToBeDeducted.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        screen.findViewById(R.id.submit).performClick();
        assertEquals(101, shadowOf(screen).getResultCode());
        shadowOf(arrears).receiveResult(filter.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());

        await(() -> "36.00".equals(arrears.amountToBeDeducted.getText().toString())
                && arrears.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals("0.00", arrears.deduction.getText().toString());
    }
}
