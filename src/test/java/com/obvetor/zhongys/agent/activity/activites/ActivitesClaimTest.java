package com.obvetor.zhongys.agent.activity.activites;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import testsupport.Backend;
import testsupport.HomeSession;

/**
 * J11: claiming a reached stage's reward; the server marks it claimed and ends the machine's other
 * stages, and the screen shows the reply in its count-down dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitesClaimTest {

    private static JsonArray stagesOf(String sn) {
        for (JsonElement a : Backend.collection("activites")) {
            if (sn.equals(a.getAsJsonObject().get("snCode").getAsString())) {
                return a.getAsJsonObject().getAsJsonArray("reachStandardReadyAppVOList");
            }
        }
        throw new AssertionError(sn);
    }

    @Test
    public void claimingAReachedStageEndsTheOthersAndShowsTheReply() {
        HomeSession.login("13800000001", "Passw0rd1");
        ActivitesActivity activity = Robolectric.buildActivity(ActivitesActivity.class).setup().get();

        activity.getPresenter().claimReward("SN0001", "1", "50.0");
        HomeSession.await(() -> stagesOf("SN0001").get(0).getAsJsonObject().get("stageStatus").getAsInt() == 2);
        HomeSession.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(d -> d.isShowing()
                && d.findViewById(R.id.title) instanceof TextView
                && "领取成功，奖励50.0元".equals(((TextView) d.findViewById(R.id.title)).getText().toString())));

        JsonArray stages = stagesOf("SN0001");
        JsonObject first = stages.get(0).getAsJsonObject();
        assertEquals(2, first.get("stageStatus").getAsInt());
        assertEquals("R10001", first.get("receiveMan").getAsString());
        assertEquals(3, stages.get(1).getAsJsonObject().get("stageStatus").getAsInt());
    }
}
