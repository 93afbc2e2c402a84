package com.obvetor.zhongys.agent.activity.ranklist;

import static org.junit.Assert.assertEquals;

import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.DayOfWeek;
import java.time.LocalDate;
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
    // 李四 traded 1200 today on a machine activated yesterday (so in this week and month but on a Monday or the 1st); the others none.
    private static final String LI = "李四, 1200.00元, 0台, 1台";
    private static final String LI_WEEK = LI.replace("0台,", (LocalDate.now().getDayOfWeek() == DayOfWeek.MONDAY ? 0 : 1) + "台,");
    private static final String LI_MONTH = LI.replace("0台,", (LocalDate.now().getDayOfMonth() == 1 ? 0 : 1) + "台,");
    private static final String OTHERS = "周八, 0.00元, 0台, 0台, 小王, 0.00元, 0台, 0台, 赵六, 0.00元, 0台, 0台";

    /** The rows shown below the column heads, without their codes and places. */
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
        rows.removeIf(t -> t.startsWith("编号：") || t.matches("\\d+"));
        return rows.toString();
    }

    @Test
    public void periodsAndColumnsOrderTheDirectPartners() {
        MainActivity main = HomeSession.home();
        Journey.tapText("排行榜");
        Journey.next(main);
        assertRows(LI, OTHERS); // today, by amount, highest first
        Journey.tapText("交易量");
        assertRows(OTHERS, LI);

        Journey.tapText("月榜");
        assertRows(OTHERS, LI_MONTH);
        Journey.tapText("激活");
        assertRows(LI_MONTH, OTHERS);
        Journey.tapText("活跃");
        assertRows(LI_MONTH, OTHERS);
        Journey.tapText("活跃");
        assertRows(OTHERS, LI_MONTH);
        Journey.tapText("周榜");
        assertRows(OTHERS, LI_WEEK);
        Journey.tapText("日榜");
        assertRows(OTHERS, LI);
    }
}
