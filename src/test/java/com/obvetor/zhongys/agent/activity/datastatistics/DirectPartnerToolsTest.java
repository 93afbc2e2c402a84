package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.*;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;

import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsActivationDirectlyFragment;
import com.obvetor.zhongys.agent.activity.datastatistics.fragment.DataStaticsActiveDirectlyFragment;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;
import com.obvetor.zhongys.agent.dto.UserInfo;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.util.SpUtils;
import testsupport.Days;
import testsupport.HomeSession;

/**
 * The direct partners' machine activation/activity (直属机具) from the home menu: up to
 * yesterday (机具活跃) or last month (机具激活), the activated share of each direct partner's team machines (machines-seed.json).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class DirectPartnerToolsTest {

    private static List<?> rows(Object fragment) {
        return ReflectionHelpers.callInstanceMethod(ReflectionHelpers.getField(fragment, "adapter"), "getDataList");
    }

    /** What the first row shows as its E machines activated. */
    private static String firstEposActivated(View tab) {
        TextView text = tab.findViewById(R.id.tv_eposbjj);
        return text == null ? "" : text.getText().toString();
    }

    @Test
    public void showsEachDirectPartnersActivatedShare() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("机具统计");
        DataStatisticsDirectlyToolsActivity screen = next(main);
        View active = screen.getSupportFragmentManager().getFragments().get(0).getView();
        List<GDataActivePageModel2.DataDTO.RowsDTO> rows = (List) rows(screen.getSupportFragmentManager().getFragments().get(0));
        await(() -> rows.size() == 4);

        // 李四's team (machines-seed.json): 4 of its 6 E machines activated by yesterday; 周八 has no machines.
        assertEquals("李四", rows.get(0).getCopartnerName());
        assertEquals(4, rows.get(0).getEposActivationNum());
        assertEquals(66.67, rows.get(0).getEposActivationRate(), 0.001);
        assertEquals(0, rows.get(1).getEposActivationNum());
        // The tabs choose the machine kind: E machines count under 电签机, not under 传统机.
        tap(active.findViewById(R.id.t_pos_type));
        await(() -> rows.size() == 4 && "0台".equals(firstEposActivated(active)));
        tap(active.findViewById(R.id.e_pos_type));
        await(() -> rows.size() == 4 && "4台".equals(firstEposActivated(active)));

        // the title's filter confirms and hands the filters back
        tapText("筛选");
        DataAnalysisToolsDirectlyScreenNewActivity filter = next(screen);
        tap(filter, R.id.firstSubmit);
        assertEquals(111, shadowOf(filter).getResultCode());
        back(filter);

        // the 机具激活 tab lists the direct partners' activation rows
        tapText("机具激活");
        DataStaticsActivationDirectlyFragment activation = (DataStaticsActivationDirectlyFragment) screen.getSupportFragmentManager().getFragments().get(1);
        await(() -> rows(activation).size() == 4);
        assertTrue(activation.getView().isShown());
        // each row shows the partner, then E and T activated and live by the end of last month (统计周期): of 李四's 6 E
        // machines M400000007 (34 days ago) and WSN0000005 (38), and E0003 and M400000009 (activated yesterday) on a month's
        // first day; WSN0000004 (24 days ago) of his 2 T machines until the 24th. Live: M400000007, where it was activated
        // before last month and its D9 (30 days ago) is in it, of those activated before last month.
        int eActivated = Days.count(ago -> !Days.thisMonth(ago), 34, 38, 1, 1);
        String e = eActivated + "台 | 电签机激活率 | (" + String.format("%.2f", eActivated * 100.0 / 6) + "%)";
        String t = Days.thisMonth(24) ? "0台 | 传统机激活率 | (0.00%)" : "1台 | 传统机激活率 | (50.00%)";
        int live = Days.liveLastMonth(34, 30), before = Days.count(Days::beforeLastMonth, 34, 38, 1, 1);
        String eLive = live + "台 | 电签机活跃率 | (" + String.format("%.2f", before == 0 ? 0 : live * 100.0 / before) + "%)";
        ViewGroup row = (ViewGroup) text("李四(R10002)").getParent();
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < row.getChildCount(); i++) {
            if (row.getChildAt(i) instanceof TextView) shown.add(((TextView) row.getChildAt(i)).getText().toString());
        }
        assertEquals("李四(R10002) | 138******02 | 直属 | 电签机激活 | " + e + " | 电签机活跃 | " + eLive
                + " | 传统机激活 | " + t + " | 传统机活跃 | 0台 | 传统机活跃率 | (0.00%)", String.join(" | ", shown));

        // back on 机具活跃, a partner's machines (its row): the second chart tab is chosen
        tapText("机具活跃");
        await(() -> rows.size() == 4);
        tapText("李四(R10002)");
        MachinestoolsActivity tools = next(screen);
        // its 机具激活 chart counts the activations of each of the last 7 days: E0003 and 赵六's M400000009 yesterday
        await(() -> ReflectionHelpers.getField(tools, "eposValues") != null);
        assertEquals("[0.0, 0.0, 0.0, 0.0, 0.0, 2.0, 0.0]", Arrays.toString(ReflectionHelpers.<Object[]>getField(tools, "eposValues")));
        tap(tools, R.id.tv2);
        assertEquals(View.VISIBLE, tools.findViewById(R.id.image_2).getVisibility());
        // the machine kind narrows the summary: 李四's team activated 4 电签机 and 1 传统机 (WSN0000004)
        TextView activated = tools.findViewById(R.id.tool_activation);
        tap(tools, R.id.this_all);
        await(() -> "5".contentEquals(activated.getText()));
        tap(tools, R.id.t_pos_type);
        await(() -> "1".contentEquals(activated.getText()));
    }

    @Test
    public void aRefusedReplyShowsTheServerMessage() {
        HomeSession.login("13800000001", "Passw0rd1");
        UserInfo.getInstance().setId("P10001");
        SpUtils.putString("cookie", "SESSION=gone");
        DataStatisticsDirectlyToolsActivity screen = Robolectric.buildActivity(DataStatisticsDirectlyToolsActivity.class, new Intent()).setup().get();
        List<?> rows = rows(screen.getSupportFragmentManager().getFragments().get(0));
        HomeSession.await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, rows.size());
    }
}
