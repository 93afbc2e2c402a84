package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.inputmethod.EditorInfo;
import android.content.Intent;
import android.widget.EditText;
import android.widget.GridView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.HotQuestionAdapter2;
import com.obvetor.zhongys.agent.dto.HotquestionDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.HomeSession;

/** J39: searching the FAQ (FAQActivity, then SeachFAQActivity), against the stand-in server's stored questions. */
@RunWith(RobolectricTestRunner.class)
public class FaqSearchTest {

    @Before
    public void login() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    private static List<HotquestionDTO.DataDTO.RowsDTO> search(SeachFAQActivity activity, String word) {
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HotQuestionAdapter2 adapter = ReflectionHelpers.getField(activity, "adapter");
        return adapter.getDataList();
    }

    @Test
    public void searchFindsTheStoredQuestionAndNotAnUnrelatedOne() {
        // Opened from Mine: the categories and the hot questions, then a search opens its results.
        FAQActivity faq = Robolectric.buildActivity(FAQActivity.class).setup().get();
        GridView categories = faq.findViewById(R.id.category_grid_view);
        HomeSession.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        EditText input = faq.findViewById(R.id.question_input);
        input.setText("到账");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Intent open = shadowOf(faq).getNextStartedActivity();
        assertEquals("到账", open.getStringExtra("seach_question"));

        SeachFAQActivity activity = Robolectric.buildActivity(SeachFAQActivity.class, open).setup().get();
        HotQuestionAdapter2 adapter = ReflectionHelpers.getField(activity, "adapter");
        HomeSession.await(() -> adapter.getDataList().size() == 1);

        List<HotquestionDTO.DataDTO.RowsDTO> rows = adapter.getDataList();
        assertEquals("分润什么时候到账", rows.get(0).getQuestionName());
        assertEquals("交易次日结算到分润钱包。", rows.get(0).getAnswer());
    }

    @Test
    public void aOneCharacterQuestionIsRefusedWithoutSearching() {
        SeachFAQActivity activity = Robolectric.buildActivity(SeachFAQActivity.class).setup().get();
        HotQuestionAdapter2 adapter = ReflectionHelpers.getField(activity, "adapter");
        // Opened without a question, the screen lists every published question first.
        HomeSession.await(() -> adapter.getDataList().size() == 3);

        List<HotquestionDTO.DataDTO.RowsDTO> rows = search(activity, "账");
        HomeSession.await(() -> "问题太短".equals(ShadowToast.getTextOfLatestToast()));

        assertEquals(3, rows.size());
    }
}
