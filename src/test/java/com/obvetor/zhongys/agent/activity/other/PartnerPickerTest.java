package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.SelectableRecommendAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import testsupport.HomeSession;

/**
 * J17, the shared partner picker (直属下级合伙人): the search finds a direct partner by name, and
 * confirming hands the chosen one back to the caller (result 102: realName, recommendCode, owerid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class PartnerPickerTest {

    private DirectlyunderlowerActivity picker;
    private SelectableRecommendAdapter adapter;

    @Before
    public void open() {
        HomeSession.login("13800000001", "Passw0rd1");
        Intent intent = new Intent().putExtra("deletehis", 2);
        picker = Robolectric.buildActivity(DirectlyunderlowerActivity.class, intent).setup().get();
        adapter = ReflectionHelpers.getField(picker, "adapter");
        // 张三's direct partners in data-seed.json: 李四 and 周八 (赵六 is 李四's, 孙七 another team's).
        HomeSession.await(() -> adapter.getDataList().size() == 2);
    }

    private void confirm() {
        ViewGroup title = picker.findViewById(R.id.title);
        for (int i = 0; i < title.getChildCount(); i++) {
            View child = title.getChildAt(i);
            if (child instanceof TextView && "确认".contentEquals(((TextView) child).getText())) child.performClick();
        }
    }

    @Test
    public void searchFindsAPartnerByNameAndReturnsIt() {
        ((EditText) picker.findViewById(R.id.report_edit_text)).setText("周八");
        picker.findViewById(R.id.search_text).performClick();
        HomeSession.await(() -> adapter.getDataList().size() == 1);
        assertEquals("周八", adapter.getDataList().get(0).getRealName());

        SelectableRecommendAdapter.OnPositionSelectListener tap = ReflectionHelpers.getField(adapter, "listener");
        tap.onPositionSelect(0);
        confirm();

        ShadowActivity shadow = shadowOf(picker);
        assertEquals(102, shadow.getResultCode());
        assertEquals("周八", shadow.getResultIntent().getStringExtra("realName"));
        assertEquals("R10006", shadow.getResultIntent().getStringExtra("recommendCode"));
        assertEquals("P10006", shadow.getResultIntent().getStringExtra("owerid"));
        assertTrue(picker.isFinishing());
    }

    @Test
    public void aOneCharacterSearchIsRefused() {
        EditText search = picker.findViewById(R.id.report_edit_text);
        search.setText("周");
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        assertEquals("请输入正确合伙人名称或编号", ShadowToast.getTextOfLatestToast());
        assertEquals(2, adapter.getDataList().size());
    }

    @Test
    public void confirmingWithoutAChoiceAsksForOne() {
        confirm();

        assertEquals("请选择合伙人", ShadowToast.getTextOfLatestToast());
        assertTrue(!picker.isFinishing());
    }
}
