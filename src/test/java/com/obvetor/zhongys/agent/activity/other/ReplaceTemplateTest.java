package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.ReplaceHistoryAdapter;
import com.obvetor.zhongys.agent.adapter.TemplateSelectAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Method;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.WalletSession;

/** J76: change the surcharge of the machines under a policy (ReplaceTemplateActivity, machineType 4) and see the records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ReplaceTemplateTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void newSurchargeGoesOnEveryChosenMachineAndIntoTheHistory() throws Exception {
        ReplaceTemplateActivity policies = Robolectric.buildActivity(ReplaceTemplateActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        TemplateSelectAdapter templates = field(policies, "settlementCardAdapter");
        HomeSession.await(() -> templates.getData().size() == 2);
        assertEquals("标准政策", templates.getData().get(0).getProceedsTemplateIdName());
        call(policies, "onItemClick", new Class<?>[]{android.view.View.class, int.class}, null, 0);

        ReplacethemachineActivity machines = Robolectric.buildActivity(ReplacethemachineActivity.class,
                shadowOf(policies).getNextStartedActivity()).setup().get();
        TextView total = machines.findViewById(R.id.totalCount);
        HomeSession.await(() -> "共3台".equals(total.getText().toString()));
        assertEquals(4, (int) field(machines, "machineType"));
        WalletSession.tap(machines.findViewById(R.id.check_all));
        WalletSession.tap(machines.findViewById(R.id.submitButton));
        HomeSession.await(() -> shadowOf(machines).peekNextStartedActivity() != null);

        ReplaceselectiontemplateActivity surcharge = Robolectric.buildActivity(ReplaceselectiontemplateActivity.class,
                shadowOf(machines).getNextStartedActivity()).setup().get();
        Class<?>[] child = {com.obvetor.zhongys.agent.adapter.BaseExpandableAdapter.class,
                com.obvetor.zhongys.agent.adapter.ExpandableViewHolder.class, int.class, int.class};
        call(surcharge, "onChildSelected", child, null, null, 0, 2); // 首年48元 (rule 2)
        call(surcharge, "onChildSelected", child, null, null, 1, 1); // freeze 99
        WalletSession.tap(surcharge.findViewById(R.id.ll_confirm));
        HomeSession.await(() -> "更换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        int changed = 0;
        for (JsonElement e : Backend.collection("machines")) {
            JsonObject m = e.getAsJsonObject();
            if ("T1".equals(m.get("proceedsTemplateId").getAsString()) && "P10001".equals(m.get("ownerId").getAsString())) {
                assertEquals(2, m.get("fluxRuleMark").getAsInt());
                assertEquals(99.0, m.get("freezeAmount").getAsDouble(), 1e-9);
                changed++;
            }
        }
        assertEquals(3, changed);

        ((ViewGroup) policies.findViewById(R.id.title)).getChildAt(2).performClick(); // the title's right text: 修改记录
        ReplaceTemplateHistoryActivity history = Robolectric.buildActivity(ReplaceTemplateHistoryActivity.class,
                shadowOf(policies).getNextStartedActivity()).setup().get();
        ReplaceHistoryAdapter rows = field(history, "adapter");
        HomeSession.await(() -> rows.getDataList().size() == 6);
        assertEquals("首年48元", rows.getDataList().get(5).getNewContent());
    }

    private static void call(Object owner, String name, Class<?>[] types, Object... args) throws Exception {
        Method m = owner.getClass().getDeclaredMethod(name, types);
        m.setAccessible(true);
        m.invoke(owner, args);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
