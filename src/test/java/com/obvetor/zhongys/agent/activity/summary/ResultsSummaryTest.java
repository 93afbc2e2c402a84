package com.obvetor.zhongys.agent.activity.summary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.*;

import android.os.Looper;

import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/**
 * The results summary (业绩汇总) opened from the home menu: the figures of 张三's team
 * (seed.json: 李四, 周八 and 李四's 赵六) for the chosen period, computed by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ResultsSummaryTest {

    private ResultsSummaryActivity screen;

    @Before
    public void open() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("业绩汇总");
        screen = next(main);
        await(() -> screen.accessory.getText().length() > 0);
    }

    private String amount() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return screen.transactionSummary.getText().toString();
    }

    @Test
    public void aPeriodShowsTheTeamFiguresOfThatPeriod() {
        // Joined today: 周八, no merchant; trades D5 300 + D6 1200 + D10 100 + D11 88 + D12 15 + D13 36 + O1001 1000 + O1002 400 + O1004 500 + O2001 200.
        assertEquals("1", screen.accessory.getText().toString());
        assertEquals("0", screen.merchantSummary.getText().toString());
        assertEquals("1", screen.activateTheTool.getText().toString()); // 王五's M400000008
        assertEquals("3839.0", amount());

        tapText("昨日");
        await(() -> "2".equals(screen.activateTheTool.getText().toString()));
        // Yesterday: 赵六 joined with his merchant 水果摊, E0003 and his M400000009 were activated; O1006 800 on M400000002 traded.
        assertEquals("1", screen.accessory.getText().toString());
        assertEquals("1", screen.merchantSummary.getText().toString());
        assertEquals("800.0", amount());

        tapText("全部");
        await(() -> "7".equals(screen.accessory.getText().toString()));
        // Everything since 张三 joined (@d-400, the range 全部 shows): 7 partners (李四, 周八, 王五, 赵六 R20002 and below them 赵六 R10004, 吴九, 钱七),
        // the 10 merchants of seed.json's merchants but 孙七's 北站水果店, 15 activated of machines-seed.json (12 E, 3 T),
        // 4 standard (M400000001, M400000010, E0001, T0001: their trades D21-D24 meet their stages' targets), every team trade but 孙七's D8 (D1-D13: 28138, D21-D24: 230000; the profit records' O1001 1000, O1002 400, O1003 3000, O1004 500, O1006 800, O2001 200; D30 20).
        assertEquals("10", screen.merchantSummary.getText().toString());
        assertEquals("15", screen.activateTheTool.getText().toString());
        assertEquals("4", screen.standardEquipment.getText().toString());
        assertEquals("264058.0", amount());
    }

    @Test
    public void aCustomRangeConfirmedWithoutDaysIsRefused() {
        tapText("自定义：");
        tapText("确定");

        assertEquals("请选择日期范围！", ShadowToast.getTextOfLatestToast());
        assertEquals("1", screen.accessory.getText().toString());
    }
}
