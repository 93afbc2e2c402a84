/*
 * Checks the message centre's per-group unread counts and its tabs against the backend's messages.
 * The first test starts from HomeSession.home, opens one system notice and one account message
 * through the open helper, then reopens the centre from the home page's 消息 entry to see the counts
 * drop. The second test builds MessageCenterActivity directly after HomeSession.login and reads
 * its private adapter to count the rows on each tab.
 */
package com.obvetor.zhongys.agent.activity.msgcenter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.adapter.MessageCentreAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import testsupport.HomeSession;
import testsupport.Journey;

/**
 * From the home page, the message centre counts each group's unread messages; a notice and an
 * account message opened and left lower their groups' counts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MessageCenterTest {

    /** Opens the row that reads title, waits for the detail's view to read text, and goes back. */
    private static void open(Activity list, String title, int view, String text) {
        Journey.tapText(title);
        Activity details = Journey.next(list);
        Journey.await(() -> text.contentEquals(((TextView) details.findViewById(view)).getText()));
        // Taps the first child of the detail's title bar to leave the screen, then Journey.back
        // resumes the list.
        Journey.tap(((ViewGroup) details.findViewById(R.id.title)).getChildAt(0));
        Journey.back(details);
    }

    @Test
    public void openedMessagesLowerTheirGroupsCounts() {
        MainActivity main = HomeSession.home();
        Journey.tapText("消息中心");
        Activity centre = Journey.next(main);
        TextView system = centre.findViewById(R.id.system_num);
        TextView account = centre.findViewById(R.id.account_num);
        // The starting counts are 2 unread system messages and 1 unread account message.
        Journey.await(() -> "2".contentEquals(system.getText()) && "1".contentEquals(account.getText()));
        open(centre, "系统升级公告", R.id.title_tv, "系统升级公告");
        // tab3 switches the list to the account group before its message is opened.
        Journey.tap(centre, R.id.tab3);
        open(centre, "分润到账", R.id.str_tv, "您有一笔分润12.50元已到账。"); // wallet.json F1, the profit on O1001 (10:15 today)
        Journey.tap(((ViewGroup) centre.findViewById(R.id.title)).getChildAt(0));
        Journey.back(centre);

        Journey.tapText("消息");
        Activity again = Journey.next(main);
        TextView systemNow = again.findViewById(R.id.system_num);
        // Reading the notice lowered the system count from 2 to 1.
        Journey.await(() -> "1".contentEquals(systemNow.getText()));
        Journey.settle(500);
        // With its only message read, the account badge is hidden instead of showing 0.
        assertEquals(View.GONE, again.findViewById(R.id.account_num).getVisibility());
    }

    @Test
    public void anotherTabListsItsOwnGroup() {
        HomeSession.login("13800000001", "Passw0rd1");
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        // adapter is a private field read by reflection, so renaming it breaks this test.
        MessageCentreAdapter adapter = ReflectionHelpers.getField(activity, "adapter");
        HomeSession.await(() -> adapter.getDataList().size() == 2);

        activity.findViewById(R.id.tab3).performClick();
        HomeSession.await(() -> adapter.getDataList().size() == 1);

        assertEquals("分润到账", adapter.getDataList().get(0).getTitle());
        activity.findViewById(R.id.tab4).performClick();
        // tab4 has no messages: the list empties and noDataLin becomes visible.
        HomeSession.await(() -> adapter.getDataList().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataLin).getVisibility());
    }
}
