package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MachineTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.HomeSession;

/** J53: the merchant rate-increase whitelist: add, list, remove. */
@RunWith(RobolectricTestRunner.class)
public class WhiteListTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void addedMerchantsAreListedAndARemovedOneIsDropped() {
        AddWhiteMangerActivity add = Robolectric.buildActivity(AddWhiteMangerActivity.class).setup().get();
        LRecyclerView candidates = add.findViewById(R.id.recycler);
        // the agent's two merchants not yet on the whitelist
        HomeSession.await(() -> candidates.getChildCount() == 2);
        add.findViewById(R.id.checkAll).performClick();
        HomeSession.await(() -> true); // the click debounce lets the next click through
        add.findViewById(R.id.add).performClick();
        HomeSession.await(() -> Backend.collection("whitelist").size() == 3);

        WhiteMangerActivity list = Robolectric.buildActivity(WhiteMangerActivity.class).setup().get();
        LRecyclerView rows = list.findViewById(R.id.recycler);
        HomeSession.await(() -> rows.getChildCount() == 3);
        String name = ((TextView) rows.getChildAt(0).findViewById(R.id.tvMerchentNmBt)).getText().toString();
        rows.getChildAt(0).findViewById(R.id.ivDelet).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        HomeSession.await(() -> Backend.collection("whitelist").size() == 2 && rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertEquals(false, name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.tvMerchentNmBt)).getText().toString()));
        }
    }

    @Test
    public void theFilterScreenNarrowsTheCandidatesToTheTypedName() {
        AddWhiteMangerActivity add = Robolectric.buildActivity(AddWhiteMangerActivity.class).setup().get();
        LRecyclerView candidates = add.findViewById(R.id.recycler);
        HomeSession.await(() -> candidates.getChildCount() == 2);
        String name = ((TextView) candidates.getChildAt(0).findViewById(R.id.merName)).getText().toString();

        MachineTests.withText(add.findViewById(R.id.title), "筛选").performClick();
        Intent opened = shadowOf(add).getNextStartedActivity();
        ScreenWhiteMangerActivity filter = Robolectric.buildActivity(ScreenWhiteMangerActivity.class, opened).setup().get();
        ((EditText) filter.findViewById(R.id.name)).setText(name);
        MachineTests.tap(filter.findViewById(R.id.submit));
        assertTrue(filter.isFinishing());
        shadowOf(add).receiveResult(opened,
                shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
        HomeSession.await(() -> candidates.getChildCount() == 1);
        assertEquals(name, ((TextView) candidates.getChildAt(0).findViewById(R.id.merName)).getText().toString());
    }
}
