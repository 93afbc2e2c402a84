package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.OverdueAdapter;
import com.obvetor.zhongys.agent.fragment.GuestComplaintEndFragment;
import com.obvetor.zhongys.agent.fragment.GuestComplaintFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import testsupport.HomeSession;
import testsupport.WalletSession;

/**
 * J42: the complaints screen lists the open complaints on its first tab and the ended ones on the
 * second; a row opens its details.
 */
@RunWith(RobolectricTestRunner.class)
public class GuestComplaintTest {

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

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
        MyGuestComplaintActivity screen = Robolectric.buildActivity(MyGuestComplaintActivity.class).setup().get();
        HomeSession.await(() -> adapterOf(screen, GuestComplaintFragment.class) != null
                && adapterOf(screen, GuestComplaintFragment.class).getDataList().size() == 1);
        OverdueAdapter open = adapterOf(screen, GuestComplaintFragment.class);
        assertEquals("KS0001", open.getDataList().get(0).getSerialNo());

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(1);
        HomeSession.await(() -> adapterOf(screen, GuestComplaintEndFragment.class) != null
                && adapterOf(screen, GuestComplaintEndFragment.class).getDataList().size() == 1);
        assertEquals("已核实处理", adapterOf(screen, GuestComplaintEndFragment.class).getDataList().get(0).getRemark());

        ((ViewPager) screen.findViewById(R.id.viewPager)).setCurrentItem(0);
        HomeSession.await(() -> screen.findViewById(2131232439) != null);
        WalletSession.tap(screen.findViewById(2131232439));
        Intent details = shadowOf(screen).getNextStartedActivity();
        assertEquals(OverdueBusinessDetailsActivity.class.getName(), details.getComponent().getClassName());
        OverdueBusinessDetailsActivity page = Robolectric.buildActivity(OverdueBusinessDetailsActivity.class, details).setup().get();
        assertEquals("水果店(M2)", ((TextView) page.findViewById(R.id.merchant_view)).getText().toString());
        assertEquals("张三(P10001)", ((TextView) page.findViewById(R.id.name_view)).getText().toString());
    }
}
