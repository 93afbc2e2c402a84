package com.obvetor.zhongys.agent.activity.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.accessory.fragment.AddedDistributionFragment;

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

/** J49: a partner's value-added distribution rules: the tab lists them; a stage's cost and share are edited and saved. */
@RunWith(RobolectricTestRunner.class)
public class AddedDistributionActivityTest {
    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void aRulesSecondStageIsEditedWithinItsRangeAndSaved() {
        Intent partner = new Intent().putExtra("isSelf", false).putExtra("id", "P20001").putExtra("name", "王五")
                .putExtra("nickName", "小王").putExtra("numberPhone", "13900000001").putExtra("recommendCode", "R20001")
                .putExtra("directSubordinate", true).putExtra("fragmentIndex", 0);
        AccessoryTemplateParentActivity parent = Robolectric.buildActivity(AccessoryTemplateParentActivity.class, partner).setup().get();
        parent.findViewById(R.id.value_added_distribution).performClick();
        HomeSession.await(() -> rules(parent) != null && rules(parent).getChildCount() == 2);
        LRecyclerView list = rules(parent);
        assertEquals("电签机(费率增值规则)", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
        assertEquals("传统机(流量增值规则)", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());

        WalletSession.tap(list.getChildAt(0).findViewById(R.id.rootView));
        Intent open = shadowOf(parent).getNextStartedActivity();
        AddedDistributionActivity rule = Robolectric.buildActivity(AddedDistributionActivity.class, open).setup().get();
        RecyclerView stages = rule.findViewById(R.id.recycler);
        HomeSession.await(() -> stages.getChildCount() == 2);
        WalletSession.tap(rule.findViewById(R.id.allot_rl)); // "编辑"

        // 0.07 lies in the second stage's range (0.02~0.08), not in the first stage's (0.01~0.05).
        stages.getChildAt(1).findViewById(R.id.min_rl).performClick();
        enter("0.07");
        Dialog checking = ShadowDialog.getLatestDialog(); // the loading dialog, until the server has checked the value
        HomeSession.await(() -> !checking.isShowing());
        assertFalse(rule.adjustCostConfigs.get(1).isUpIsDown());
        stages.getChildAt(1).findViewById(R.id.max_rl).performClick();
        enter("45");
        WalletSession.tap(rule.findViewById(R.id.allot_rl));
        HomeSession.await(rule::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        JsonObject stage = storedStage(2);
        assertEquals(0.07, stage.get("additionalCost").getAsDouble(), 0);
        assertEquals(45, stage.get("additionalPercent").getAsDouble(), 0);
    }

    private static LRecyclerView rules(AccessoryTemplateParentActivity parent) {
        for (Fragment f : parent.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddedDistributionFragment && f.getView() != null) return f.getView().findViewById(R.id.mRecyclerView);
        }
        return null;
    }

    private static void enter(String value) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_number)).setText(value);
        WalletSession.tap(dialog.findViewById(R.id.sure_tv));
    }

    private static JsonObject storedStage(int mark) {
        for (JsonElement r : Backend.collection("distributionRules")) {
            if (r.getAsJsonObject().get("id").getAsInt() == 101) {
                for (JsonElement s : r.getAsJsonObject().getAsJsonArray("stages")) {
                    if (s.getAsJsonObject().get("stageMark").getAsInt() == mark) return s.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("stage not stored");
    }
}
