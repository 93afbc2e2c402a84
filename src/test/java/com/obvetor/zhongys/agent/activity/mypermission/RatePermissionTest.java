/*
 * Drives the rate-permission screens of the agent logged in by WhiteListTest.openPermissions:
 * changing the card-rate markup, reading the change log, and managing the junior partners.
 * openRules reaches RatePermissionActivity and waits for its rule text. enterRate opens the change
 * dialog, writes the value and confirms. Each test then checks the backend collections rateLogs,
 * rateRules and juniorRules, not only the screen.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.find;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;
import static testsupport.Journey.texts;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.view.SwipeMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

/** Rate-permission rules, from the rate permission's 费率权限: a change within the range is logged; the log screen shows it; junior partners are added and removed, one from its menu, checked ones together. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RatePermissionTest {

    private static RatePermissionActivity openRules() {
        MyPermissionActivity permissions = WhiteListTest.openPermissions();
        tapText("费率权限");
        RatePermissionActivity rules = next(permissions);
        // Waiting for the rule text ensures the rules have loaded before any tap.
        text("刷卡费率加价");
        return rules;
    }

    private static void enterRate(String rate) {
        tapText("修改加价");
        ((EditText) find(R.id.inputRate)).setText(rate);
        tapText("确定");
    }

    @Test
    public void aRateUpdateWritesALogEntryThatTheLogScreenShows() {
        RatePermissionActivity rules = openRules();
        tapText("说明");
        // The explanation dialog's text starts with 收益模板; the dialog is dismissed so that later
        // taps reach the screen.
        assertTrue(((TextView) find(R.id.tv1)).getText().toString().startsWith("收益模板"));
        ShadowDialog.getLatestDialog().dismiss();
        enterRate("0.12");
        await(() -> "修改成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        JsonObject log = Backend.collection("rateLogs").get(0).getAsJsonObject();
        // The log entry records the old 0.05 and the new 0.12, compared with a 1e-9 tolerance
        // because they are doubles.
        assertEquals(0.05, log.get("beforeRate").getAsDouble(), 1e-9);
        assertEquals(0.12, log.get("afterRate").getAsDouble(), 1e-9);

        tapText("修改记录");
        RateUpdataLogsActivity logs = next(rules);
        // The log screen shows the new rate with a percent sign and also lists 李四.
        text("0.12%");
        text("李四");
    }

    @Test
    public void twoJuniorPartnersAreAddedOneIsRemovedThenTwoCheckedOnesAreRemoved() {
        RatePermissionActivity rules = openRules();
        tapText("下级合伙人");
        JuniorPartnerActivity juniors = next(rules);
        tapText("添加");
        AddJuniorPartnerActivity add = next(juniors);
        tapText("赵六");
        assertFalse(texts().contains("未认证")); // 赵六 and 吴九 are certified
        tapText("吴九");
        tapText("添加");
        await(add::isFinishing);
        back(add);
        text("吴九");
        assertEquals(3, Backend.collection("juniorRules").size()); // with the other agent's one

        View row = text("赵六");
        while (!(row instanceof SwipeMenuView)) row = (View) row.getParent();
        WhiteListTest.swipeLeft(row);
        tap(row.findViewById(R.id.btn_menu_delete));
        tapText("确定");
        // Two rules remain: the added 吴九 and the other agent's one.
        await(() -> Backend.collection("juniorRules").size() == 2 && !texts().contains("赵六"));
        text("吴九");

        tapText("添加");
        add = next(juniors);
        tapText("赵六");
        tapText("添加");
        await(add::isFinishing);
        back(add);
        text("赵六");
        // 全选 checks every listed junior, so 移除 removes both 吴九 and the re-added 赵六, leaving only
        // the other agent's rule.
        tapText("全选");
        tapText("移除");
        tapText("确定");
        await(() -> Backend.collection("juniorRules").size() == 1 && !texts().contains("赵六") && !texts().contains("吴九"));
    }

    @Test
    public void aRateOutsideTheRuleRangeIsNotSent() {
        openRules();
        // 0.5 is outside the rule's allowed range, so no update is sent.
        enterRate("0.5");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(0, Backend.collection("rateLogs").size());
        // rateRules entry 1 still holds 0.05, the same value the log test records as beforeRate.
        assertEquals(0.05, Backend.collection("rateRules").get(1).getAsJsonObject().get("addedRate").getAsDouble(), 1e-9);
    }
}
