/*
 * Claims a reward-activity stage from the home screen and checks the server state in Backend's
 * activites collection, found by snCode through stagesOf. The first test cancels the prompt once
 * and sees the stage still at status 1. It then confirms and expects status 2 on the claimed stage
 * and 3 on the next one. The second test claims, opens the history, narrows the search until
 * nothing matches, then empties it so the claim shows again.
 */
package com.obvetor.zhongys.agent.activity.activites;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/**
 * From the home menu, a reached stage's reward is claimed only by 确定 in the prompt; the
 * server marks it claimed and ends the machine's other stages, and the screen shows the reply in
 * its count-down pop-up.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ActivitesClaimTest {

    /**
     * Returns the stage list of the activity whose snCode equals sn, and fails with sn as the
     * message if none matches.
     */
    private static JsonArray stagesOf(String sn) {
        for (JsonElement a : Backend.collection("activites")) {
            if (sn.equals(a.getAsJsonObject().get("snCode").getAsString())) {
                return a.getAsJsonObject().getAsJsonArray("reachStandardReadyAppVOList");
            }
        }
        throw new AssertionError(sn);
    }

    @Test
    public void confirmingThePromptClaimsAReachedStage() {
        MainActivity main = HomeSession.home();
        Journey.tapText("奖励活动");
        Journey.next(main);
        // 老街书店 M400000002's 累计金额 is its trades within the stages' period: O1003 3,000 + O1006 800 (machines-seed.json),
        // which reaches the first stage's 3,000
        Journey.assertShows("3,800.00");

        Journey.tapText("￥50.00");
        Journey.assertShows("领取后其他周期活动结束！");
        Journey.tapText("取消");
        // Settling gives any request made by 取消 time to reach Backend before the status, still 1,
        // is read.
        Journey.settle(500);
        assertEquals(1, stagesOf("M400000002").get(0).getAsJsonObject().get("stageStatus").getAsInt());

        Journey.tapText("￥50.00");
        Journey.tapText("确定");
        Journey.assertShows("领取成功，奖励50.0元");
        JsonArray stages = stagesOf("M400000002");
        JsonObject first = stages.get(0).getAsJsonObject();
        // The claimed first stage has status 2 with receiver R10001, and the machine's second
        // stage is ended with status 3.
        assertEquals(2, first.get("stageStatus").getAsInt());
        assertEquals("R10001", first.get("receiveMan").getAsString());
        assertEquals(3, stages.get(1).getAsJsonObject().get("stageStatus").getAsInt());
    }

    @Test
    public void emptyingTheSearchBoxOfTheHistoryListsEveryClaimAgain() {
        MainActivity main = HomeSession.home();
        Journey.tapText("奖励活动");
        ActivitesActivity activites = Journey.next(main);
        Journey.tapText("￥50.00");
        Journey.tapText("确定");
        Journey.assertShows("领取成功，奖励50.0元");
        Journey.tapText("历史记录");
        ActivitesHistoryActivity history = Journey.next(activites);
        Journey.text("商户名称：老街书店");

        // Two type calls imitate typing T and then T0 key by key, and the search is then sent with
        // IME_ACTION_SEND.
        Journey.type(history, R.id.search, "T"); // typed key by key
        Journey.type(history, R.id.search, "T0");
        ((EditText) history.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        // No claim matches T0, so the empty-state layout becomes visible.
        Journey.await(() -> history.findViewById(R.id.no_data_lin).getVisibility() == View.VISIBLE);
        // Emptying the box lists every claim again without another send.
        Journey.type(history, R.id.search, "");
        Journey.text("商户名称：老街书店");
    }
}
