package com.obvetor.zhongys.agent.activity.msgcenter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.MessageCentreAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import testsupport.Backend;
import testsupport.HomeSession;

/** J9: the message centre lists the partner's messages; opening a notice shows it and marks it read. */
@RunWith(RobolectricTestRunner.class)
public class MessageCenterTest {

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void openingANoticeShowsItAndMarksItRead() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        MessageCentreAdapter adapter = ReflectionHelpers.getField(activity, "adapter");
        TextView systemCount = activity.findViewById(R.id.system_num);
        HomeSession.await(() -> adapter.getDataList().size() == 2 && "2".contentEquals(systemCount.getText()));
        assertEquals("系统升级公告", adapter.getDataList().get(0).getTitle());

        ReflectionHelpers.callInstanceMethod(activity, "openMessage",
                ReflectionHelpers.ClassParameter.from(View.class, null),
                ReflectionHelpers.ClassParameter.from(String.class, "N1"),
                ReflectionHelpers.ClassParameter.from(String.class, adapter.getDataList().get(0).getCreateTime()),
                ReflectionHelpers.ClassParameter.from(int.class, 0));
        Intent detail = shadowOf(activity).getNextStartedActivity();
        assertEquals(MessageCenterDetailsActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("N1", detail.getStringExtra("id"));

        MessageCenterDetailsActivity details = Robolectric.buildActivity(MessageCenterDetailsActivity.class, detail).setup().get();
        TextView title = details.findViewById(R.id.title_tv);
        HomeSession.await(() -> "系统升级公告".contentEquals(title.getText()));
        boolean read = false;
        for (JsonElement r : Backend.collection("noticeReads")) {
            read |= "N1".equals(r.getAsJsonObject().get("noticeId").getAsString())
                    && "P10001".equals(r.getAsJsonObject().get("accountId").getAsString());
        }
        assertTrue(read);
    }

    @Test
    public void anotherTabListsItsOwnGroup() {
        MessageCenterActivity activity = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
        MessageCentreAdapter adapter = ReflectionHelpers.getField(activity, "adapter");
        HomeSession.await(() -> adapter.getDataList().size() == 2);

        activity.findViewById(R.id.tab3).performClick();
        HomeSession.await(() -> adapter.getDataList().size() == 1);

        assertEquals("分润到账", adapter.getDataList().get(0).getTitle());
        activity.findViewById(R.id.tab4).performClick();
        HomeSession.await(() -> adapter.getDataList().isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.noDataLin).getVisibility());
    }
}
