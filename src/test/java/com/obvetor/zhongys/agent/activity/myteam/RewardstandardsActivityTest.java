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

/** Team rewards per member, a member's reward runs, and the records behind each kind of run. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RewardstandardsActivityTest {

    @Test
    public void eachRewardRunOpensTheRecordsBehindIt() {
        MyTeamActivity team = openTeam();
        tapText("团队奖励 >");
        TeamRewardsActivity rewards = next(team);
        await(() -> "0.12".equals(text(rewards, R.id.transSubsidyText)));
        assertEquals("0.00", text(rewards, R.id.reachStandardText)); // the team-leader reward rules give no 达标奖励 on his 电签机
        List<String> shown = Journey.texts();
        assertEquals("交易补贴", shown.get(shown.indexOf("小王(P20001)") + 2)); // a member's rewards name themselves

        TeamRewardsDetailsActivity details = open(rewards, "小王(P20001)");
        Activity trade = open(details, "交易补贴汇总(元)");
        Journey.text("交易流水号：D30(刷卡)"); // 书报亭's card trade of 20.00 on his M400000010 (machines-seed.json trades)
        Journey.text("￥20.00"); // at the team-leader reward rule's 交易补贴(刷卡) 0.60%, no tax: 0.12 (team-seed.json TS1)
        Journey.text("0.60%");
        close(trade, "0.12元");
        close(details, "月结");
        TeamRewardsDetailsActivity again = open(rewards, "小王(P20001)");
        close(open(again, "激活奖励汇总(元)"), "M400000008");
        Activity tax = open(again, "税点补贴汇总(元)");
        Journey.text("￥0.30"); // before tax: D12's 15.00 at 补贴费率 2.00% (TX1), untaxed: 0.30 after tax
        Journey.text("2.00%");
        close(tax, "0.30元");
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
