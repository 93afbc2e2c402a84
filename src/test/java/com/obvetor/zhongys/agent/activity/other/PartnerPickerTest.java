/*
 * Exercises two partner-picker screens. The first test goes from login through 数据 and 团队交易分析 to
 * the transaction filter and opens AccessorylowerActivity. It searches by name and checks the
 * result code and owerid the picker finishes with, then the label the filter shows. The second
 * builds DirectlyunderlowerActivity directly with deletehis set to 2 and reads its private
 * adapter. It then checks that a one-character search leaves the four loaded partners unchanged
 * and that confirming with no choice keeps the screen open.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.*;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.datastatistics.TradingteamScreeningActivity;
import com.obvetor.zhongys.agent.adapter.SelectableRecommendAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.HomeSession;

/**
 * The shared partner picker (合伙人信息搜索), here from the team transaction filter: a search by
 * name finds the direct partner, and confirming hands the chosen one back to the filter
 * (seed.json: 张三's direct partners are 李四 and 周八).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PartnerPickerTest {

    @Test
    public void searchFindsAPartnerByNameAndHandsItBack() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("数据");
        tapText("团队交易分析");
        android.app.Activity analysis = next(main);
        tapText("筛选");
        TradingteamScreeningActivity filter = next(analysis);
        tap(filter, R.id.partnerLayout);
        AccessorylowerActivity picker = next(filter);

        type(picker, R.id.searchInput, "周八");
        tapText("搜索");
        tapText("周八(R10006)");
        tapText("确认");

        // The picker sets its result before going back, so the code and extra can be read off it
        // directly.
        assertEquals(102, shadowOf(picker).getResultCode());
        // The returned id is P10006 while the row shows R10006, so the two must not be confused
        // when changing either side.
        assertEquals("P10006", shadowOf(picker).getResultIntent().getStringExtra("owerid"));
        back(picker);
        // After back, the filter shows the chosen partner's label.
        assertShows("周八(R10006)");
    }

    @Test
    public void aOneCharacterSearchIsRefusedAndConfirmingWithoutAChoiceAsksForOne() {
        HomeSession.login("13800000001", "Passw0rd1");
        DirectlyunderlowerActivity picker = Robolectric.buildActivity(DirectlyunderlowerActivity.class, new Intent().putExtra("deletehis", 2)).setup().get();
        SelectableRecommendAdapter adapter = ReflectionHelpers.getField(picker, "adapter");
        // Waits for the initial four partners before searching, so the size check after the
        // refused search compares against a fully loaded list.
        HomeSession.await(() -> adapter.getDataList().size() == 4);
        EditText search = picker.findViewById(R.id.report_edit_text);
        search.setText("周");
        // Fires the keyboard's search action on the field, as pressing search on the IME would.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals("请输入正确合伙人名称或编号", ShadowToast.getTextOfLatestToast());
        assertEquals(4, adapter.getDataList().size());

        ViewGroup title = picker.findViewById(R.id.title);
        // Scans all title children for the one reading 确认 instead of relying on a fixed index.
        for (int i = 0; i < title.getChildCount(); i++) {
            View child = title.getChildAt(i);
            if (child instanceof TextView && "确认".contentEquals(((TextView) child).getText())) child.performClick();
        }
        assertEquals("请选择合伙人", ShadowToast.getTextOfLatestToast());
        // The refusal must keep the picker open rather than finishing it.
        assertTrue(!picker.isFinishing());
    }
}
