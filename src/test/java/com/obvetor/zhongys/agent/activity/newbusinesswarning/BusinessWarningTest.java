package com.obvetor.zhongys.agent.activity.newbusinesswarning;

import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
        // 阳光水果店 last traded in 2024: listed (the page comes in one reply)
        HomeSession.await(() -> silentTab(screen) != null && texts(silentTab(screen).getView()).contains("阳光水果店"));

        // 好运便利店 traded three days ago (warning.json): not listed
        List<String> shown = texts(silentTab(screen).getView());
        assertFalse(shown.toString(), shown.contains("好运便利店"));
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
