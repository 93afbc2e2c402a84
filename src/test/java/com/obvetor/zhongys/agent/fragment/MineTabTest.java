package com.obvetor.zhongys.agent.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.EditInfoActivity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.dto.UserInfoDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import testsupport.HomeSession;

/**
 * J35: the Mine tab shows the stored partner (name, invite code), the count of open complaints and
 * that a newer version exists; its edit entry hands the partner to EditInfoActivity.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTabTest {

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void mineShowsThePartnerAndOpenComplaints() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.rLayout_mine).performClick();
        HomeSession.await(() -> main.findViewById(R.id.unreadMsg) != null);
        TextView name = main.findViewById(R.id.name);
        TextView complaints = main.findViewById(R.id.unreadMsg);
        HomeSession.await(() -> "张三".contentEquals(name.getText()) && "1".contentEquals(complaints.getText()));
        assertEquals("邀请码：R10001", ((TextView) main.findViewById(R.id.serialNumber)).getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.unreadMsgLin).getVisibility());
        HomeSession.await(() -> main.findViewById(2131231084).getVisibility() == View.VISIBLE); // newer version
        TextView total = main.findViewById(2131231417);
        HomeSession.await(() -> "1688.50".contentEquals(total.getText())); // the three stored wallets' sum

        main.findViewById(R.id.top_lly).performClick();
        Intent edit = shadowOf(main).getNextStartedActivity();
        assertEquals(EditInfoActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("R10001", ((UserInfoDTO.DataDTO) edit.getSerializableExtra("userinfo")).getRecommendCode());
    }
}
