/*
 * Checks how ColonelAdapter binds template rows inside an LRecyclerViewAdapter wrapper hosted by a
 * bare Activity. Each test builds rows with row, adds them to the adapter, then forces a measure
 * and layout so the list creates and binds views that findViewByPosition can return. One test
 * reads the bound texts of rows and their nested award lists under a header and compares the
 * holder positions. The other checks that clear followed by addAll leaves only the new rows.
 */
package com.obvetor.zhongys.agent.adapter;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.dto.ColonelDTO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ColonelAdapterTest {
    private Activity activity;
    private LRecyclerView list;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        list = new LRecyclerView(activity);
        list.setLayoutManager(new LinearLayoutManager(activity));
        activity.setContentView(list);
    }

    /**
     * Builds one row whose configs list gets one entry per award type, each with cost "0.6";
     * passing no award types gives an empty list, not null.
     */
    private static ColonelDTO.DataDTO.RowsDTO row(String name, int machineType, int... awardTypes) {
        ColonelDTO.DataDTO.RowsDTO row = new ColonelDTO.DataDTO.RowsDTO();
        row.setProceedsTemplateName(name);
        row.setMachineType(machineType);
        List<ColonelDTO.DataDTO.RowsDTO.ConfigsDTO> configs = new ArrayList<>();
        for (int type : awardTypes) {
            ColonelDTO.DataDTO.RowsDTO.ConfigsDTO config = new ColonelDTO.DataDTO.RowsDTO.ConfigsDTO();
            config.setAwardType(type);
            config.setCost("0.6");
            configs.add(config);
        }
        row.setConfigs(configs);
        return row;
    }

    /**
     * Measures and lays the list out at exactly 1080 by 4000 pixels, so the rows get laid out and
     * can be found by position.
     */
    private void layOut() {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bindsEachRowAndItsNestedAwardsBelowTheHeader() {
        ColonelAdapter adapter = new ColonelAdapter(activity);
        LRecyclerViewAdapter wrapper = new LRecyclerViewAdapter(adapter);
        TextView header = new TextView(activity);
        header.setText("header");
        wrapper.addHeaderView(header);
        list.setAdapter(wrapper);
        adapter.addAll(Arrays.asList(row("A", 4, 1, 2), row("B", 2, 7)));
        layOut();

        // The wrapper counts the header as well: 1 header + 2 rows = 3.
        assertEquals(3, wrapper.getItemCount());
        assertEquals(header, list.getLayoutManager().findViewByPosition(0));
        View first = list.getLayoutManager().findViewByPosition(1);
        View second = list.getLayoutManager().findViewByPosition(2);
        assertEquals("A(电签机)", text(first, R.id.tv_proceedsTemplateName));
        assertEquals("B(传统机)", text(second, R.id.tv_proceedsTemplateName));

        RecyclerView awards = first.findViewById(R.id.recycler);
        assertEquals(2, awards.getAdapter().getItemCount());
        assertEquals("交易补贴(刷卡)", text(awards.getChildAt(0), R.id.mAwardName));
        assertEquals("交易补贴(扫码)", text(awards.getChildAt(1), R.id.mAwardName));
        // The cost "0.6" set in row is shown with a percent sign.
        assertEquals("0.6%", text(awards.getChildAt(1), R.id.mAwardValue));
        RecyclerView secondAwards = second.findViewById(R.id.recycler);
        assertEquals("税点补贴(扫码)", text(secondAwards.getChildAt(0), R.id.mAwardName));

        // A row's own holder counts the rows above it, the pull-down header included, as the app's adapters subtract them.
        assertEquals(3, list.getChildViewHolder(second).getAdapterPosition());
        // Within the wrapper the header sits at 0, A at 1 and B at 2, so the absolute position is
        // 2 while the adapter position above is one higher.
        assertEquals(2, list.getChildViewHolder(second).getAbsoluteAdapterPosition());
    }

    @Test
    public void clearThenAddAllRebindsOnlyTheNewRows() {
        ColonelAdapter adapter = new ColonelAdapter(activity);
        list.setAdapter(new LRecyclerViewAdapter(adapter));
        adapter.addAll(Arrays.asList(row("A", 4), row("B", 2)));
        layOut();
        adapter.clear();
        adapter.addAll(Arrays.asList(row("C", 2)));
        layOut();

        // No header was added this time, so the wrapper's count equals the one remaining row and C
        // sits at position 0.
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("C(传统机)", text(list.getLayoutManager().findViewByPosition(0), R.id.tv_proceedsTemplateName));
    }
}
