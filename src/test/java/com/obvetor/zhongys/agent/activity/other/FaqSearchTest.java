/*
 * Checks the FAQ search from the Mine tab. The test waits for the FAQ screen's two categories to
 * load, then sends a query with the keyboard's search action. The search screen must receive the
 * query as an extra and list the one stored question that matches, and that row opens its answer.
 * A category's list must open each of its questions in turn. Opened directly without a query, the
 * search screen lists all three published questions, and a one-character query is refused with a
 * toast while the list stays as it was. The result adapter is private, so it is read by
 * reflection.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.HotQuestionAdapter2;
import com.obvetor.zhongys.agent.dto.HotquestionDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.HomeSession;
import testsupport.Journey;

/** Searching the FAQ (FAQActivity, then SeachFAQActivity), against the stand-in server's stored questions. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class FaqSearchTest {

    /**
     * Fires the search key's action on the given text and returns what the private adapter holds
     * once the call has returned; it does not wait for a reply.
     */
    private static List<HotquestionDTO.DataDTO.RowsDTO> search(SeachFAQActivity activity, String word) {
        EditText edit = activity.findViewById(R.id.search_edit);
        edit.setText(word);
        edit.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        HotQuestionAdapter2 adapter = ReflectionHelpers.getField(activity, "adapter");
        return adapter.getDataList();
    }

    @Test
    public void searchFindsTheStoredQuestionAndNotAnUnrelatedOne() {
        // From the Mine tab: the categories and the hot questions, then a search opens its results.
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("常见问题");
        FAQActivity faq = Journey.next(main);
        GridView categories = faq.findViewById(R.id.category_grid_view);
        // The category grid is filled after a server reply, so the test waits until it holds
        // exactly two entries.
        Journey.await(() -> categories.getAdapter() != null && categories.getAdapter().getCount() == 2);
        Journey.type(faq, R.id.question_input, "到账");
        ((EditText) faq.findViewById(R.id.question_input)).onEditorAction(EditorInfo.IME_ACTION_SEARCH); // the keyboard's search key
        SeachFAQActivity activity = Journey.next(faq);
        // The query reaches the results screen under the extra key "seach_question", spelled as
        // the screen reads it.
        assertEquals("到账", activity.getIntent().getStringExtra("seach_question"));
        HotQuestionAdapter2 adapter = ReflectionHelpers.getField(activity, "adapter");
        // Exactly one stored question is expected to match "到账".
        Journey.await(() -> adapter.getDataList().size() == 1);

        Journey.tapText("分润什么时候到账"); // opens its answer
        Journey.assertShows("交易次日结算到分润钱包。");
    }

    @Test
    public void aCategorysSecondQuestionOpensAfterTheFirst() {
        MainActivity main = HomeSession.home();
        Journey.tap(main, R.id.rLayout_mine);
        Journey.tapText("常见问题");
        FAQActivity faq = Journey.next(main);
        Journey.tapText("分润结算");
        Journey.next(faq); // FAQListActivity, the category's two questions
        Journey.tapText("分润什么时候到账");
        Journey.assertShows("交易次日结算到分润钱包。");
        Journey.tapText("提现手续费怎么算");
        Journey.assertShows("每笔提现收取固定手续费。");
    }

    @Test
    public void aOneCharacterQuestionIsRefusedWithoutSearching() {
        HomeSession.login("13800000001", "Passw0rd1");
        // Built straight from its class, with no intent extra, which is the case where the screen
        // loads every published question.
        SeachFAQActivity activity = Robolectric.buildActivity(SeachFAQActivity.class).setup().get();
        HotQuestionAdapter2 adapter = ReflectionHelpers.getField(activity, "adapter");
        // Opened without a question, the screen lists every published question first.
        HomeSession.await(() -> adapter.getDataList().size() == 3);

        List<HotquestionDTO.DataDTO.RowsDTO> rows = search(activity, "账");
        // The refusal shows up only as this toast, so the test waits for it.
        HomeSession.await(() -> "问题太短".equals(ShadowToast.getTextOfLatestToast()));

        // The list still holds the three initial rows, so the short query was never sent.
        assertEquals(3, rows.size());
    }
}
