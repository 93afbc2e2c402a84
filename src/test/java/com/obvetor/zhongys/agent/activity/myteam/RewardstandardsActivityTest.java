package com.obvetor.zhongys.agent.activity.myteam;

import static com.obvetor.zhongys.agent.activity.myteam.MyTeamActivityTest.openTeam;
import static com.obvetor.zhongys.agent.activity.myteam.MyTeamActivityTest.text;
import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tapText;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.HomeSession;
import testsupport.Journey;

/** J44: team rewards per member, a member's reward runs, and the records behind each kind of run. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RewardstandardsActivityTest {

    @Test
    public void eachRewardRunOpensTheRecordsBehindIt() {
        MyTeamActivity team = openTeam();
        tapText("团队奖励 >");
        TeamRewardsActivity rewards = next(team);
        await(() -> "80.00".equals(text(rewards, R.id.reachStandardText)));
        assertEquals("0.09", text(rewards, R.id.transSubsidyText));
        List<String> shown = Journey.texts();
        assertEquals("交易补贴", shown.get(shown.indexOf("小王(P20001)") + 2)); // a member's rewards name themselves

        TeamRewardsDetailsActivity details = open(rewards, "小王(P20001)");
        close(open(details, "达标奖励汇总(元)"), "M400000010");
        Activity trade = open(details, "交易补贴汇总(元)");
        Journey.text("交易流水号：D12(扫码)"); // 早餐店's scan of 15.00 on his M400000008 (machines-seed.json trades)
        Journey.text("￥15.00"); // at 0.60%, no tax: 0.09 (team-seed.json TS1)
        Journey.text("0.60%");
        close(trade, "0.09元");
        close(details, "月结");
        TeamRewardsDetailsActivity again = open(rewards, "小王(P20001)");
        close(open(again, "激活奖励汇总(元)"), "M400000008");
        Activity tax = open(again, "税点补贴汇总(元)");
        Journey.text("￥0.30"); // before tax: D12's 15.00 at 补贴费率 2.00% (TX1); less its 6% tax point: 0.30 × (1 - 6%) = 0.282, 0.28 after tax
        Journey.text("2.00%");
        close(tax, "0.28元");
    }

    @Test
    public void aPartnerOutsideTheTeamIsRefusedWithTheServerMessage() {
        HomeSession.login("13800000001", "Passw0rd1");
        Intent intent = new Intent().putExtra("machineType", 4).putExtra("rewardDate", "2024-06-01").putExtra("copartnerId", "P10005")
                .putExtra("serialNo", "S001");
        RewardstandardsActivity activity = Robolectric.buildActivity(RewardstandardsActivity.class, intent).setup().get();
        HomeSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("该合伙人不在您的团队中", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) activity.findViewById(2131232327)).getAdapter().getItemCount());
    }

    private static <T extends Activity> T open(Activity from, String row) {
        tapText(row);
        return next(from);
    }

    /** Sees the text on the screen, then leaves it as the back key does. */
    private static void close(Activity screen, String shown) {
        Journey.text(shown);
        screen.onBackPressed();
        back(screen);
    }
}
