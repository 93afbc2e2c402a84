package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.newbusinesswarning.fragment.SilentMerFragment;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.HomeSession;

/** J55: the business warning screen (four tabs), its silent merchant tab first. */
@RunWith(RobolectricTestRunner.class)
public class BusinessWarningTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void aMerchantSilentForThePeriodIsListedAndOneTradingRecentlyIsNot() {
        BusinessWarningActivity screen = Robolectric.buildActivity(BusinessWarningActivity.class).setup().get();
        HomeSession.await(() -> silentTab(screen) != null && !texts(silentTab(screen).getView()).isEmpty());

        List<String> shown = texts(silentTab(screen).getView());
        // 阳光水果店 last traded in 2024; 好运便利店 traded three days ago (warning.json)
        assertTrue(shown.toString(), shown.contains("阳光水果店"));
        assertTrue(shown.toString(), !shown.contains("好运便利店"));
        // the counts the screen hands its tab: one own and one lower partner's silent merchant
        assertEquals("(1)", ((TextView) silentTab(screen).getView().findViewById(R.id.directly_under_merchant_num)).getText().toString());
        assertEquals("(1)", ((TextView) silentTab(screen).getView().findViewById(R.id.lower_merchant_num)).getText().toString());
    }

    private static SilentMerFragment silentTab(BusinessWarningActivity screen) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (f instanceof SilentMerFragment && f.getView() != null) {
                return (SilentMerFragment) f;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
