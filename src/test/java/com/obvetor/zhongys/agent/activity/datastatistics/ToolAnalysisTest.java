package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static testsupport.Journey.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.dto.GDataActivePageModel2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.util.List;

/**
 * Machine activation/activity analysis (机具分析) from the data tab: one row per direct
 * partner of 张三 with the activated share of that partner's team machines up to yesterday
 * (machines-seed.json); the filter's sort orders the rows, and a partner's lower list holds the
 * partners below it. The trend screen (机具趋势) draws the activation and activity charts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ToolAnalysisTest {

    @Test
    public void listsEachDirectPartnersActivationRateSortedAndTheirLowerPartners() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("数据");
        tapText("机具分析");
        ToolanalysisActivity screen = next(main);
        List<GDataActivePageModel2.DataDTO.RowsDTO> rows = screen.dataList;
        await(() -> rows.size() == 4);

        // 李四's team (machines-seed.json): 4 of its 6 E machines activated by yesterday (M400000007, M400000009,
        // WSN0000005, E0003), WSN0000004 of WSN0000004/T0002.
        assertEquals("李四", rows.get(0).getCopartnerName());
        assertEquals(6, rows.get(0).getEposTotalNum());
        assertEquals(66.67, rows.get(0).getEposActivationRate(), 0.001);
        assertEquals(50.0, rows.get(0).getTposActivationRate(), 0.001);
        // 上月 counts the machines activated by the end of last month: E0003 and M400000009, activated yesterday, only on a
        // month's first day
        tapText("上月");
        await(() -> rows.size() == 4 && rows.get(0).getEposTotalNum() == 6 && rows.get(0).getEposActivationNum() == (LocalDate.now().getDayOfMonth() == 1 ? 4 : 2));
        assertEquals(1, rows.get(0).getIsDirectCopartner());

        // 李四's lower partners: 赵六 and 吴九
        tapText("查看下级");
        ToolanalysisLowerActivity lower = next(screen);
        List<GDataActivePageModel2.DataDTO.RowsDTO> below = ReflectionHelpers.getField(lower, "rows");
        await(() -> below.size() == 2);
        assertEquals("赵六", below.get(0).getCopartnerName());
        lower.onBackPressed();
        back(lower);

        // E machines, activations from low to high: 周八 first
        tapText("筛选");
        ToolanalysisScreeningActivity filter = next(screen);
        tap(filter, R.id.tv_j_type_four);
        tap(filter, R.id.et_transaction_sort);
        tapText("取消"); // the picker closes, nothing chosen
        assertNull(find(R.id.options1));
        tap(filter, R.id.et_transaction_sort);
        View wheel = find(R.id.options1);
        long t = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 10, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 10, 0, 0));
        tap(find(R.id.tv_finish));
        tap(filter, R.id.lyt_confirm);
        back(filter);
        await(() -> rows.size() == 4 && "周八".equals(rows.get(0).getCopartnerName()));
    }

    @Test
    public void theTrendScreenOpensOnActivationAndItsActivityTabShowsTheActivityChart() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("数据");
        tapText("机具趋势");
        BusinessAnalysisToolsActivity trends = next(main);
        BusinessAnalysisToolsActivationCharFragment activation = shown(trends, BusinessAnalysisToolsActivationCharFragment.class);
        await(() -> !ReflectionHelpers.<Boolean>getField(activation, "eposNotDrawn")); // its chart drawn

        tapText("活跃分析");
        BusinessAnalysisToolsCharFragment activity = shown(trends, BusinessAnalysisToolsCharFragment.class);
        await(() -> !ReflectionHelpers.<Boolean>getField(activity, "eposFirstDraw"));
        assertFalse(activation.isVisible());
    }

    private static <T extends Fragment> T shown(BusinessAnalysisToolsActivity screen, Class<T> type) {
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isVisible()) return type.cast(f);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }
}
