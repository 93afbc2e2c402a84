package com.obvetor.zhongys.agent.activity.datastatistics;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.analysis.model.GTransactionAnalysisListModel;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import testsupport.Days;

/**
 * Team transaction analysis (团队交易分析) from the data tab: one row per direct partner of 张三
 * with the last month's figures of that partner's team (machines-seed.json: 李四's team traded 2000 on
 * M400000007 30 days ago, in last month on most days; the others nothing); the filter's sort and condition change the list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class TeamTransactionAnalysisTest {

    /** Drags the picker's wheel up, to its last option. */
    private static void swipeUp(View wheel) {
        long t = SystemClock.uptimeMillis();
        float x = wheel.getWidth() / 2f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, wheel.getHeight() / 2f, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, x, 0, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, x, 0, 0));
    }

    private static String names(List<GTransactionAnalysisListModel.DataDTO.RowsDTO> rows) {
        StringBuilder names = new StringBuilder();
        for (GTransactionAnalysisListModel.DataDTO.RowsDTO row : rows) names.append(row.getCopartnerName());
        return names.toString();
    }

    @Test
    public void theFiltersSortAndConditionChangeTheList() {
        MainActivity main = logIn("13800000001", "Passw0rd1");
        tapText("数据");
        tapText("团队交易分析");
        TransactionanalysisActivity screen = next(main);
        List<GTransactionAnalysisListModel.DataDTO.RowsDTO> rows = screen.dataList;
        await(() -> rows.size() == 4);
        // All are 张三's direct partners.
        assertEquals("李四周八王五赵六", names(rows));
        assertEquals(1, rows.get(0).getIsSubordinate());
        assertEquals(1, rows.get(1).getIsSubordinate());
        double li = Days.lastMonth(30) ? 2000 : 0; // D9
        assertEquals(li, rows.get(0).getEposTotalTransAmount(), 0.001);

        // E machines, total from low to high: 李四 last (where all are 0, the list keeps its order)
        tapText("筛选");
        TradingteamScreeningActivity filter = next(screen);
        tap(filter, R.id.machineTypeButtonOne);
        tap(filter, R.id.sortByTotalText);
        swipeUp(find(R.id.options1));
        tap(find(R.id.tvConfirm));
        tap(filter, R.id.confirmButton);
        back(filter);
        await(() -> (li > 0 ? "周八王五赵六李四" : "李四周八王五赵六").equals(names(rows)));

        // and a total above 1000: 李四 alone (none without D9)
        tapText("筛选");
        filter = next(screen);
        tap(filter, R.id.totalTypeText);
        tap(find(R.id.tvConfirm));
        tap(filter, R.id.totalValueText);
        ((EditText) find(R.id.edText)).setText("1000");
        tap(find(R.id.btn_ok));
        tap(filter, R.id.confirmButton);
        back(filter);
        await(() -> (li > 0 ? "李四" : "").equals(names(rows)));
    }
}
