package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.HomeSession;
import testsupport.Journey;

/**
 * The Mine tab shows the stored partner (name, invite code), the count of open
 * complaints, the app's version and that a newer one exists; a nickname changed on the profile
 * screen it opens shows on the tab.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MineTabTest {

    @Test
    public void mineShowsThePartnerAndANewNickname() {
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        TextView name = main.findViewById(R.id.name);
        TextView complaints = main.findViewById(R.id.unreadMsg);
        Journey.await(() -> "张三".contentEquals(name.getText()) && "1".contentEquals(complaints.getText()));
        Journey.assertShows("邀请码：R10001");
        assertEquals(View.VISIBLE, main.findViewById(R.id.unreadMsgLin).getVisibility());
        Journey.assertShows("1.0.0");
        Journey.assertShows("有新版本");
        Journey.assertShows("1688.50"); // the three stored wallets' sum
        Journey.tap(main, R.id.tposTv);
        assertEquals("500.00", ((TextView) main.findViewById(2131231417)).getText().toString()); // the TPOS wallets' sum

        Journey.tap(main, R.id.top_lly);
        Activity edit = Journey.next(main);
        Journey.assertShows("昵称"); // the profile's figures are labelled
        Journey.tap(edit, R.id.nickname);
        ((EditText) Journey.find(R.id.edt_nickname)).setText("小张");
        Journey.tapText("确定");
        Journey.await(() -> "小张".contentEquals(((TextView) edit.findViewById(R.id.nickname)).getText()));
        Journey.tap(((ViewGroup) edit.findViewById(R.id.title)).getChildAt(0));
        Journey.back(edit);
        Journey.await(() -> "小张".contentEquals(name.getText()));
    }
}
