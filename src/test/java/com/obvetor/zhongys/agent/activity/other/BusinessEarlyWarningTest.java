package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import testsupport.HomeSession;

/** J56: the older business early warning screen, its counts and its assessment tab. */
@RunWith(RobolectricTestRunner.class)
public class BusinessEarlyWarningTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void theCountsShowAndTheAssessmentTabListsOnlyMachinesUnderTheStandard() {
        BusinessEarlyWarningActivity screen = Robolectric.buildActivity(BusinessEarlyWarningActivity.class).setup().get();
        TextView activity = screen.findViewById(R.id.activityExpireText);
        // two machines each (one own, one lower partner's) per kind in warning.json
        HomeSession.await(() -> "2".equals(activity.getText().toString()));
        assertEquals("2", ((TextView) screen.findViewById(R.id.checkExpireText)).getText().toString());
        assertEquals("2", ((TextView) screen.findViewById(R.id.pseudoActivationText)).getText().toString());

        screen.findViewById(R.id.tab_examine).performClick();
        View pager = screen.findViewById(R.id.vp);
        HomeSession.await(() -> texts(pager).contains("WSN0000002(传统机)"));
        // WSN0000003's assessment also ends within 7 days, but it has traded past the standard
        assertFalse(texts(pager).toString(), texts(pager).contains("WSN0000003(电签机)"));
    }

    private static List<String> texts(View view) {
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
