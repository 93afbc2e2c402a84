package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.youth.banner.Banner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.NoticeDialog;
import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/**
 * After login the home page shows the server's banners and today's team figures, offers the
 * newer version, then pops up the unread notice; opening it marks it read.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class HomeDashboardTest {

    @Test
    public void homeShowsBannersFiguresAndTheUnreadNotice() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        TextView amount = main.findViewById(R.id.home_transaction_amount);
        TextView partners = main.findViewById(R.id.home_new_partner);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        HomeSession.await(() -> "1".contentEquals(partners.getText()) && banner.getRealCount() == 2);
        // Today: 300 (东城便利店 E0001) + 188 + 1000 + 500 (好运便利店) + 400 (T0001) on the agent's machines, 1200 + 200 (东街面馆)
        // + 15 (早餐店) + 36 (水果摊) on his partners' below, as 业绩汇总's 今日 (3839.0): the store's sum of today's trades.
        double today = 0;
        for (JsonElement t : Backend.collection("trades")) {
            today += t.getAsJsonObject().get("tradeTime").getAsString().startsWith(java.time.LocalDate.now().toString()) ? t.getAsJsonObject().get("amount").getAsDouble() : 0;
        }
        assertEquals(String.format("%.2f", today), amount.getText().toString());
        assertEquals("3839.00", amount.getText().toString());

        // The warning pop-up may open before or after these two: each is looked up among the shown dialogs.
        Journey.tapText("暂不升级"); // the newer version offered: later
        Dialog notice = shown(NoticeDialog.class);
        assertEquals("系统升级公告", ((TextView) notice.findViewById(R.id.tv_dialog_notice_title)).getText().toString());

        Journey.tap(notice.findViewById(R.id.tv_dialog_notice_Jump));
        assertEquals(MessageCenterDetailsActivity.class, Journey.next(main).getClass());
        HomeSession.await(() -> Backend.collection("noticeReads").size() == 1);
        JsonElement read = Backend.collection("noticeReads").get(0);
        assertEquals("N1", read.getAsJsonObject().get("noticeId").getAsString());
        assertTrue(Backend.collection("noticeReads").toString().contains("P10001"));
    }

    private static Dialog shown(Class<? extends Dialog> type) {
        HomeSession.await(() -> ShadowDialog.getShownDialogs().stream().anyMatch(type::isInstance));
        return ShadowDialog.getShownDialogs().stream().filter(type::isInstance).findFirst().get();
    }
}
