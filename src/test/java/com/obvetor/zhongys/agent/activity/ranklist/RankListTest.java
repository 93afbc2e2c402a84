package com.obvetor.zhongys.agent.activity.ranklist;

import static org.junit.Assert.assertEquals;

import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.HomeSession;
import testsupport.Journey;

/**
 * J10: from the home menu, the ranking lists the direct partners over the chosen period (day, week,
 * month), ordered by the tapped column (transaction amount, activated, live machines); a second tap
 * on a column turns its order round.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RankListTest {
    private static final String WANG = "王五, 800.00元, 1台, 2台";
    private static final String ZHAO = "赵六, 300.00元, 0台, 1台";

    /** The rows shown below the column heads, without their codes. */
    private static void assertRows(String first, String second) {
        String expected = "[" + first + ", " + second + "]";
        try {
            Journey.await(() -> rows().equals(expected));
        } catch (AssertionError e) {
            assertEquals(expected, rows());
        }
    }

    private static String rows() {
        List<String> texts = Journey.texts();
        List<String> rows = texts.subList(texts.lastIndexOf("活跃") + 1, texts.size());
        rows.removeIf(t -> t.startsWith("编号："));
        return rows.toString();
    }

    @Test
    public void periodsAndColumnsOrderTheDirectPartners() {
        MainActivity main = HomeSession.home();
        Journey.tapText("排行榜");
        Journey.next(main);
        assertRows(WANG, ZHAO); // today, by amount, highest first
        Journey.tapText("交易量");
        assertRows(ZHAO, WANG);

        Journey.tapText("月榜");
        assertRows(ZHAO, WANG);
        Journey.tapText("激活");
        assertRows(WANG, ZHAO);
        Journey.tapText("活跃");
        assertRows(WANG, ZHAO);
        Journey.tapText("活跃");
        assertRows(ZHAO, WANG);
        Journey.tapText("周榜");
        assertRows(ZHAO, WANG);
        Journey.tapText("日榜");
        assertRows(ZHAO, WANG);
    }
}
