package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.msgcenter.MessageCenterDetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.youth.banner.Banner;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.dialog.NoticeDialog;
import app.dialog.UpdateDialog;
import app.util.SpUtils;
import testsupport.Backend;
import testsupport.HomeSession;

/**
 * J8: after login the home page shows the server's banners and today's team figures, offers the
 * newer version, then pops up the unread notice; opening it marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeDashboardTest {

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
        SpUtils.putBoolean("noticeShow", true); // set by the login screen
    }

    @Test
    public void homeShowsBannersFiguresAndTheUnreadNotice() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView amount = main.findViewById(R.id.home_transaction_amount);
        TextView partners = main.findViewById(R.id.home_new_partner);
        Banner<?, ?> banner = main.findViewById(R.id.banner);
        HomeSession.await(() -> "1".contentEquals(partners.getText()) && banner.getRealCount() == 2);
        // Today: 1200.50 own + 800 and 300 of the two partners below; yesterday's 5000 left out.
        assertEquals("2300.50", amount.getText().toString());

        // The warning pop-up may open before or after these two: each is looked up among the shown dialogs.
        shown(UpdateDialog.class).findViewById(2131232183).performClick(); // later
        Dialog notice = shown(NoticeDialog.class);
        assertEquals("系统升级公告", ((TextView) notice.findViewById(R.id.tv_dialog_notice_title)).getText().toString());

        notice.findViewById(R.id.tv_dialog_notice_Jump).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageCenterDetailsActivity.class.getName(), open.getComponent().getClassName());
        Robolectric.buildActivity(MessageCenterDetailsActivity.class, open).setup();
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
