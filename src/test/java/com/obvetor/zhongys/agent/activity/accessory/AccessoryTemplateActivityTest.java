package com.obvetor.zhongys.agent.activity.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.fragment.TransactionShareFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.WalletSession;

/**
 * J48: a partner's profit templates: the list shows the stored ones; a share edited within range is saved and shown
 * by the detail; one the server refuses with 9099 (inverted against the partner's own lower partner) is flagged and
 * not saved.
 */
@RunWith(RobolectricTestRunner.class)
public class AccessoryTemplateActivityTest {
    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void aShareEditedWithinRangeIsSavedAndAnInvertedOneIsFlaggedAndNotSaved() {
        // As the partner list opens it for the direct partner 王五.
        Intent partner = new Intent().putExtra("isSelf", false).putExtra("id", "P20001").putExtra("name", "王五")
                .putExtra("nickName", "小王").putExtra("numberPhone", "13900000001").putExtra("recommendCode", "R20001")
                .putExtra("directSubordinate", true).putExtra("fragmentIndex", 0);
        AccessoryTemplateParentActivity parent = Robolectric.buildActivity(AccessoryTemplateParentActivity.class, partner).setup().get();
        LRecyclerView list = parent.findViewById(R.id.recycler);
        HomeSession.await(() -> list.getChildCount() == 2);
        assertEquals("电签机(标准分润模板)", ((TextView) list.getChildAt(0).findViewById(R.id.tv_template_name)).getText().toString());
        assertEquals("传统机(活动分润模板)", ((TextView) list.getChildAt(1).findViewById(R.id.tv_template_name)).getText().toString());

        list.getChildAt(0).findViewById(R.id.ll_main).performClick();
        Intent open = shadowOf(parent).getNextStartedActivity();
        AccessoryTemplateActivity template = Robolectric.buildActivity(AccessoryTemplateActivity.class, open).setup().get();
        RecyclerView shares = shares(template);
        WalletSession.tap(template.findViewById(R.id.ly_save)); // "编辑"

        // 0.59 lies in the shown range 0.50~0.60 but above the cost 王五 gave his own partner (0.58).
        editCost(shares, "0.59");
        HomeSession.await(() -> TransactionShareFragment.templateList.get(0).getCostProfitVO().isUpsideDown());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("倒挂"));
        int toasts = ShadowToast.shownToastCount();
        WalletSession.tap(template.findViewById(R.id.ly_save));
        HomeSession.await(() -> ShadowToast.shownToastCount() > toasts);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("倒挂"));
        assertFalse(template.isFinishing());
        assertEquals(0.55, storedCost(), 0);

        editCost(shares, "0.57");
        HomeSession.await(() -> !TransactionShareFragment.templateList.get(0).getCostProfitVO().isUpsideDown());
        WalletSession.tap(template.findViewById(R.id.ly_save));
        HomeSession.await(template::isFinishing);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertEquals(0.57, storedCost(), 0);

        AccessoryTemplateActivity again = Robolectric.buildActivity(AccessoryTemplateActivity.class, open).setup().get();
        RecyclerView shown = shares(again);
        assertEquals("0.57", ((TextView) shown.getChildAt(0).findViewById(R.id.tv_right_left_value_income)).getText().toString());
    }

    /** The trading-share tab's rows, once the template has loaded. */
    private static RecyclerView shares(AccessoryTemplateActivity activity) {
        HomeSession.await(() -> share(activity) != null && share(activity).getView() != null
                && ((RecyclerView) share(activity).getView().findViewById(R.id.recyclerView)).getChildCount() > 0);
        return share(activity).getView().findViewById(R.id.recyclerView);
    }

    private static Fragment share(AccessoryTemplateActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof TransactionShareFragment) return f;
        }
        return null;
    }

    private static void editCost(RecyclerView shares, String value) {
        shares.getChildAt(0).findViewById(R.id.cost_profit_rel).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_et)).setText(value);
        WalletSession.tap(dialog.findViewById(R.id.ok_tv));
    }

    private static double storedCost() {
        for (com.google.gson.JsonElement e : Backend.collection("partnerTemplates")) {
            JsonObject t = e.getAsJsonObject();
            if (t.get("id").getAsString().equals("T1")) {
                return t.getAsJsonObject("detail").getAsJsonArray("proceedsSettingLogDTOS").get(0).getAsJsonObject()
                        .getAsJsonObject("costProfitVO").get("proceedsCost").getAsDouble();
            }
        }
        throw new AssertionError("T1 not stored");
    }
}
