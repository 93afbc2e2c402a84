/*
 * Edits 小王's value-added distribution rules through the 增值分润 tab of the template parent, on the
 * 电签机 rule, whose two stages are rows in a RecyclerView. One test sets stage two's cost and share,
 * then reads them back from Backend's distributionRules collection. The other enters a lone '.'
 * and expects the cost prompt again, with the screen still open. allot_rl is tapped once to start
 * editing and again to save, and enter fills in the number dialog and confirms it.
 */
package com.obvetor.zhongys.agent.activity.accessory;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static testsupport.Journey.await;
import static testsupport.Journey.find;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** A partner's value-added distribution rules: the tab lists them; a stage's cost and share are edited and saved. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AddedDistributionActivityTest {
    @Test
    public void aRulesSecondStageIsEditedWithinItsRangeAndSaved() {
        AccessoryMangerActivity partners = AccessoryMangerActivityTest.openPartners();
        AccessoryMangerActivityTest.tapTemplatesOf("小王（R20001）");
        AccessoryTemplateParentActivity parent = next(partners);
        tapText("增值分润");
        text("传统机(流量增值规则)");
        tapText("电签机(费率增值规则)");
        AddedDistributionActivity rule = next(parent);
        RecyclerView stages = rule.findViewById(R.id.recycler);
        // The rule loads asynchronously, so the taps below wait until both stage rows are bound.
        await(() -> stages.getChildCount() == 2);
        tap(rule, R.id.allot_rl); // "编辑"

        // 0.07 lies in the second stage's range (0.02~0.08), not in the first stage's (0.01~0.05).
        tap(stages.getChildAt(1).findViewById(R.id.min_rl));
        enter("0.07");
        // The latest dialog is captured right after enter, while the value is being checked.
        // Waiting for it to close makes the isUpIsDown read come after the reply.
        Dialog checking = ShadowDialog.getLatestDialog(); // the loading dialog, until the server has checked the value
        await(() -> !checking.isShowing());
        // Index 1 is the second stage, and false means 0.07 is not flagged as inverted there.
        assertFalse(rule.adjustCostConfigs.get(1).isUpIsDown());
        tap(stages.getChildAt(1).findViewById(R.id.max_rl));
        enter("45");
        // This second tap on allot_rl saves, which finishes the activity with 保存成功.
        tap(rule, R.id.allot_rl);
        await(rule::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        // Stage 2 of rule 101 now stores additionalCost 0.07 and additionalPercent 45.
        JsonObject stage = storedStage(2);
        assertEquals(0.07, stage.get("additionalCost").getAsDouble(), 0);
        assertEquals(45, stage.get("additionalPercent").getAsDouble(), 0);
    }

    @Test
    public void aLonePointIsAskedForAgainNotTaken() {
        AccessoryMangerActivity partners = AccessoryMangerActivityTest.openPartners();
        AccessoryMangerActivityTest.tapTemplatesOf("小王（R20001）");
        AccessoryTemplateParentActivity parent = next(partners);
        tapText("增值分润");
        tapText("电签机(费率增值规则)");
        AddedDistributionActivity rule = next(parent);
        RecyclerView stages = rule.findViewById(R.id.recycler);
        await(() -> stages.getChildCount() == 2);
        tap(rule, R.id.allot_rl); // "编辑"

        tap(stages.getChildAt(0).findViewById(R.id.min_rl));
        // A lone point is not taken as a cost, so the 请输入增值分润成本 toast appears and the rule stays
        // open.
        enter(".");
        assertEquals("请输入增值分润成本", ShadowToast.getTextOfLatestToast());
        assertFalse(rule.isFinishing());
    }

    private static void enter(String value) {
        ((EditText) find(R.id.input_number)).setText(value);
        tap(find(R.id.sure_tv));
    }

    /**
     * Searches rule id 101 for the stage whose stageMark equals mark, and fails the test if there
     * is none.
     */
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
