package com.obvetor.zhongys.agent.activity.ranklist;

import static org.junit.Assert.assertEquals;


import com.obvetor.zhongys.agent.adapter.RankListAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import testsupport.HomeSession;

/** J10: the ranking lists the partner's direct partners by today's transaction amount. */
@RunWith(RobolectricTestRunner.class)
public class RankListTest {

    @Test
    public void directPartnersAreRankedByTodaysTransactions() {
        HomeSession.login("13800000001", "Passw0rd1");
        RankListActivity activity = Robolectric.buildActivity(RankListActivity.class).setup().get();
        RankListAdapter adapter = ReflectionHelpers.getField(activity, "adapter");

        HomeSession.await(() -> adapter.getDataList().size() == 2);

        assertEquals("王五", adapter.getDataList().get(0).getRealName());
        assertEquals(800.0, adapter.getDataList().get(0).getTransAmount(), 0.001);
        assertEquals("赵六", adapter.getDataList().get(1).getRealName());
        assertEquals(300.0, adapter.getDataList().get(1).getTransAmount(), 0.001);
    }
}
