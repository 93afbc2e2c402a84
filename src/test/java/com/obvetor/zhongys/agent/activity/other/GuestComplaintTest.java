/*
 * Checks the complaints screen from the Mine tab. The open tab's list must hold exactly complaint
 * KS0001, and after switching tabs the ended tab's list must hold one entry with its remark. Back
 * on the open tab, a merchant row opens a detail page showing that merchant and its partner. Each
 * tab's adapter is found by the type of the fragment attached at that moment and read by
 * reflection. It can be absent until the tab is loaded, so every check waits for it first.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.OverdueAdapter;
import com.obvetor.zhongys.agent.fragment.GuestComplaintEndFragment;
import com.obvetor.zhongys.agent.fragment.GuestComplaintFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import testsupport.HomeSession;
import testsupport.Journey;

/**
 * The complaints screen lists the open complaints on its first tab and the ended ones on the
 * second; a row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class GuestComplaintTest {

    /**
     * Returns the private adapter of the first attached fragment of the given type, or null while
     * no such fragment is attached.
     */
    private static OverdueAdapter adapterOf(MyGuestComplaintActivity screen, Class<? extends Fragment> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return ReflectionHelpers.getField(f, "adapter");
            }
        }
        return null;
    }

    @Test
    public void openAndEndedComplaintsAreListedApartAndOpenTheirDetails() {
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("我的客诉");
        MyGuestComplaintActivity screen = Journey.next(main);
        // The fragment may not be attached yet, and its list is filled after a server reply, so
        // both are awaited together.
        Journey.await(() -> adapterOf(screen, GuestComplaintFragment.class) != null
                && adapterOf(screen, GuestComplaintFragment.class).getDataList().size() == 1);
        assertEquals("KS0001", adapterOf(screen, GuestComplaintFragment.class).getDataList().get(0).getSerialNo());

        // The ended tab's fragment is attached only when this tab is chosen, so its adapter is
        // looked up after the tap.
        Journey.tapText("已截止");
        Journey.await(() -> adapterOf(screen, GuestComplaintEndFragment.class) != null
                && adapterOf(screen, GuestComplaintEndFragment.class).getDataList().size() == 1);
        assertEquals("已核实处理", adapterOf(screen, GuestComplaintEndFragment.class).getDataList().get(0).getRemark());

        // Goes back to the open tab so the merchant's row can be found and tapped.
        Journey.tapText("进行中");
        Journey.tapText("阳光水果店(M20240002)");
        OverdueBusinessDetailsActivity page = Journey.next(screen);
        assertEquals("阳光水果店(M20240002)", ((TextView) page.findViewById(R.id.merchant_view)).getText().toString());
        assertEquals("张三(R10001)", ((TextView) page.findViewById(R.id.name_view)).getText().toString());
    }
}
