package com.obvetor.zhongys.agent.activity.ranklist;

import static org.junit.Assert.assertEquals;

import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.Days;
import testsupport.HomeSession;
import testsupport.Journey;

/**
 * From the home menu, the ranking lists the direct partners over the chosen period (day, week,
 * month), ordered by the tapped column (transaction amount, activated, live machines); a second tap
 * on a column turns its order round.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class RankListTest {
    // 李四 traded 1200 today; of his 4 activated machines E0003 yesterday (so in this week and month but on a Monday or
    // the 1st), WSN0000004 24 days ago (in this month from the 25th), M400000007 34 and WSN0000005 38 days ago (never in
    // it). 王五 (小王) activated M400000008 today, of 2.
    private static final String LI = "李四, 1400.00元, 0台, 4台"; // E0003's 1200 and M400000007's O2001 200 today
    private static final String LI_WEEK = LI.replace("0台,", Days.count(Days::thisWeek, 1, 24, 34, 38) + "台,");
    private static final int LI_MONTH_ACTIVATED = Days.count(Days::thisMonth, 1, 24, 34, 38);
    // this month also M400000007's D9 2000, 30 days ago, where that is in it (on the 31st)
    private static final String LI_MONTH = LI.replace("0台,", LI_MONTH_ACTIVATED + "台,").replace("1400.00", String.format("%.2f", 1400 + Days.sum(Days::thisMonth, new int[]{30, 2000})));
    private static final String ZHOU = "周八, 0.00元, 0台, 0台";
    private static final String WANG = "小王, 15.00元, 1台, 2台"; // 早餐店's 15 on M400000008 today
    private static final String ZHAO = "赵六, 0.00元, 0台, 0台";

    /** The rows shown below the column heads, without their codes and places. */
    private static void assertRows(String... shown) {
        String expected = "[" + String.join(", ", shown) + "]";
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
        assertRows(LI, WANG, ZHOU, ZHAO); // today, by amount, highest first
        Journey.tapText("交易量");
        assertRows(ZHOU, ZHAO, WANG, LI);

        Journey.tapText("月榜");
        assertRows(ZHOU, ZHAO, WANG, LI_MONTH);
        Journey.tapText("激活");
        if (LI_MONTH_ACTIVATED > 0) assertRows(LI_MONTH, WANG, ZHOU, ZHAO); else assertRows(WANG, LI_MONTH, ZHOU, ZHAO);
        Journey.tapText("活跃");
        assertRows(LI_MONTH, WANG, ZHOU, ZHAO);
        Journey.tapText("活跃");
        assertRows(ZHOU, ZHAO, WANG, LI_MONTH);
        Journey.tapText("周榜");
        assertRows(ZHOU, ZHAO, WANG, LI_WEEK);
        Journey.tapText("日榜");
        assertRows(ZHOU, ZHAO, WANG, LI);
    }
}
