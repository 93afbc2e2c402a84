package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonArray;
import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;

/** J52: a function's blacklist of partners: add, list, remove. */
@RunWith(RobolectricTestRunner.class)
public class BlackListTest {
    private static final Intent FUNCTION = new Intent().putExtra("id", "A1");

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void addedPartnersAreListedAndARemovedOneIsDropped() {
        AddBlackMangerActivity add = Robolectric.buildActivity(AddBlackMangerActivity.class, FUNCTION).setup().get();
        LRecyclerView candidates = add.findViewById(R.id.recycler);
        HomeSession.await(() -> candidates.getChildCount() == 2); // 孙七 is on the list already
        add.findViewById(R.id.check_all).performClick();
        HomeSession.await(() -> true); // the click debounce lets the next click through
        add.findViewById(R.id.add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        HomeSession.await(add::isFinishing);
        assertEquals(3, Backend.collection("blacklist").size());

        BlackMangerActivity list = Robolectric.buildActivity(BlackMangerActivity.class, FUNCTION).setup().get();
        LRecyclerView rows = list.findViewById(R.id.recycler);
        HomeSession.await(() -> rows.getChildCount() == 3);
        View first = rows.getChildAt(0);
        String name = ((TextView) first.findViewById(R.id.snNo)).getText().toString();
        first.findViewById(R.id.delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_ok).performClick();
        HomeSession.await(() -> Backend.collection("blacklist").size() == 2 && rows.getChildCount() == 2);
        for (int i = 0; i < rows.getChildCount(); i++) {
            assertTrue(!name.equals(((TextView) rows.getChildAt(i).findViewById(R.id.snNo)).getText().toString()));
        }
    }

    @Test
    public void addingWithNothingSelectedShowsTheMessageAndSendsNothing() {
        AddBlackMangerActivity add = Robolectric.buildActivity(AddBlackMangerActivity.class, FUNCTION).setup().get();
        LRecyclerView candidates = add.findViewById(R.id.recycler);
        HomeSession.await(() -> candidates.getChildCount() == 2);
        add.findViewById(R.id.add).performClick();

        assertEquals("请先选择！", ShadowToast.getTextOfLatestToast());
        assertEquals(1, Backend.collection("blacklist").size());
    }

    @Test
    public void aScreenWithoutAFunctionIdCloses() {
        AddBlackMangerActivity add = Robolectric.buildActivity(AddBlackMangerActivity.class, new Intent()).setup().get();
        assertTrue(add.isFinishing());
        assertEquals("功能权限ID为空！", ShadowToast.getTextOfLatestToast());
    }
}
