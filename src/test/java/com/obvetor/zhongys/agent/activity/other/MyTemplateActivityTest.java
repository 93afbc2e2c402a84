/*
 * Opens 我的模板 from the Mine tab after a full login and checks both kinds of template. A tap on an
 * unconfigured income template starts nothing, while a configured one opens
 * TemplatedetailsActivity on its credit-card share and withdrawal fee. A value-added rule opens
 * AppreciationDetailsTempActivity on its stages, with no toast shown.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.logIn;
import static testsupport.Journey.next;
import static testsupport.Journey.settle;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The agent's own templates (income and value-added) from Mine, each opened on its details. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MyTemplateActivityTest {

    private static MyTemplateActivity openTemplates() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tap(main, R.id.rLayout_mine);
        tapText("我的模板");
        return next(main);
    }

    @Test
    public void anIncomeTemplateOpensOnItsProfitSharesAndAnUnconfiguredOneIsRefused() {
        MyTemplateActivity mine = openTemplates();
        tapText("传统机(传统机模板)"); // 未配置: "请先联系上级配置该模板成本！"
        // Gives the tap time to start an activity if it were going to; the null next intent then
        // shows the refusal.
        settle(200);
        assertEquals(null, shadowOf(mine).getNextStartedActivity());
        tapText("电签机(标准分润模板)");
        TemplatedetailsActivity details = next(mine);
        text("贷记卡");
        text("90.00");
        text("提现费(贷记)");
        text("2.00");
    }

    @Test
    public void theValueAddedTabListsValueAddedRulesAndOpensTheirStages() {
        MyTemplateActivity mine = openTemplates();
        tapText("增值分润");
        tapText("电签机(费率增值规则)");
        AppreciationDetailsTempActivity details = next(mine);
        text("第二阶段");
        text("50.00");
        // No toast at all may appear on the way to the stage details.
        assertEquals(null, ShadowToast.getTextOfLatestToast());
    }
}
