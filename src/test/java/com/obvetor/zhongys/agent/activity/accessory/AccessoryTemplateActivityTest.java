/*
 * Drives the partner-template screens from the partner list into 小王's template parent and edits
 * the first trading share of the 电签机 template, checking both the toasts and Backend's
 * partnerTemplates collection. The helpers find the TransactionShareFragment among the activity's
 * fragments, wait for its RecyclerView to have rows, open the cost editor on row 0, and read T1's
 * stored proceedsCost. An inverted value leaves the stored cost at 0.55 and the screen open. An
 * accepted value finishes the screen and appears when the template is reopened. Last, the
 * unconfigured template is saved and put in use.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.find;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;

import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.fragment.TransactionShareFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/**
 * A partner's profit templates: the list shows the stored ones; a share edited within range is saved and shown
 * by the detail; one the server refuses with 9099 (inverted against the partner's own lower partner) is flagged and
 * not saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccessoryTemplateActivityTest {
    @Test
    public void aShareEditedWithinRangeIsSavedAndAnInvertedOneIsFlaggedAndNotSaved() {
        AccessoryMangerActivity partners = AccessoryMangerActivityTest.openPartners();
        AccessoryMangerActivityTest.tapTemplatesOf("小王（R20001）");
        AccessoryTemplateParentActivity parent = next(partners);
        assertEquals("小王（R20001）", ((TextView) parent.findViewById(R.id.name)).getText().toString()); // the partner under the title
        text("传统机(活动分润模板)");
        tapText("电签机(标准分润模板)");
        AccessoryTemplateActivity template = next(parent);
        RecyclerView shares = shares(template);
        tapText("编辑");

        // 0.59 lies in the shown range 0.50~0.60 but above the cost 王五 gave his own partner (0.58).
        editCost(shares, "0.59");
        // The flag on the static templateList's first entry is set asynchronously, so the test
        // waits for it before reading the 倒挂 toast.
        await(() -> TransactionShareFragment.templateList.get(0).getCostProfitVO().isUpsideDown());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("倒挂"));
        // Counting toasts first lets the next wait tell a new 倒挂 toast from the one already shown.
        int toasts = ShadowToast.shownToastCount();
        tap(template, R.id.ly_save);
        await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("倒挂"));
        // The refused save leaves the activity open and T1's stored proceedsCost at its earlier
        // 0.55.
        assertFalse(template.isFinishing());
        assertEquals(0.55, storedCost(), 0);

        // 0.57 is below the 0.58 that 王五 gave his own partner, so the flag clears and saving
        // finishes the activity.
        editCost(shares, "0.57");
        await(() -> !TransactionShareFragment.templateList.get(0).getCostProfitVO().isUpsideDown());
        tap(template, R.id.ly_save);
        await(template::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0.57, storedCost(), 0);

        back(template);
        tapText("电签机(标准分润模板)");
        AccessoryTemplateActivity again = next(parent);
        RecyclerView shown = shares(again);
        // The reopened template shows the saved 0.57 as row 0's income value.
        assertEquals("0.57", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_right_left_value_income)).getText().toString());

        // 未配置: 使用此模板 takes the agent's own values, and 保存 saves the template and puts it in use.
        again.onBackPressed();
        back(again);
        tapText("传统机(活动分润模板)");
        AccessoryTemplateActivity unused = next(parent);
        // 确定 accepts the prompt that an unconfigured template shows, taking the agent's own values
        // before the save.
        tapText("确定");
        tap(unused, R.id.ly_save);
        await(unused::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Index 1 of partnerTemplates is read as T2, and an isUse of 1 means it is now in use.
        assertEquals(1, Backend.collection("partnerTemplates").get(1).getAsJsonObject().get("isUse").getAsInt()); // T2
    }

    /** The trading-share tab's rows, once the template has loaded. */
    private static RecyclerView shares(AccessoryTemplateActivity activity) {
        // The fragment, its view and its first bound row appear at different times, so all three
        // are checked before the RecyclerView is returned.
        await(() -> share(activity) != null && share(activity).getView() != null
                && ((RecyclerView) share(activity).getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
        return share(activity).getView().findViewById(R.id.recyclerView);
    }

    /**
     * Returns the first TransactionShareFragment attached to the activity, or null while it is
     * still missing.
     */
    private static Fragment share(AccessoryTemplateActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TransactionShareFragment) return f;
        }
        return null;
    }

    /**
     * Opens the cost dialog from row 0, sets input_et directly and confirms with ok_tv.
     */
    private static void editCost(RecyclerView shares, String value) {
        tap(shares.getChildAt(0).findViewById(R.id.cost_profit_rel));
        ((EditText) find(R.id.input_et)).setText(value);
        tap(find(R.id.ok_tv));
    }

    private static double storedCost() {
        // Finds T1 by id rather than by position, then reads
        // detail.proceedsSettingLogDTOS[0].costProfitVO.proceedsCost.
        for (com.google.gson.JsonElement e : Backend.collection("partnerTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsString().equals("T1")) {
                return t.getAsJsonObject("detail").getAsJsonArray("proceedsSettingLogDTOS").get(0).getAsJsonObject()
                        .getAsJsonObject("costProfitVO").get("proceedsCost").getAsDouble();
            }
        }
        // Fails the test if no stored template has the id T1.
        throw new AssertionError("T1 not stored");
    }
}
