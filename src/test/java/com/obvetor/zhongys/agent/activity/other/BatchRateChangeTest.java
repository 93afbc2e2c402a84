package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.FvRecordAdapter;
import com.obvetor.zhongys.agent.dto.FvRecordDTO;
import com.obvetor.zhongys.agent.fragment.DposBatchListFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.WalletSession;

/** J62: batch rate change from the merchant list's "批量修改" (BulkchangesFvActivity, no extras) to the change records. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BatchRateChangeTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void batchChangeOverTwoMachinesSetsAndRecordsBoth() {
        BulkchangesFvActivity bulk = Robolectric.buildActivity(BulkchangesFvActivity.class).setup().get();
        MerupdateFvActivity machines = openDposTemplate(bulk);
        WalletSession.tap(machines.findViewById(R.id.select_all_checkbox));
        shadowOf(Looper.getMainLooper()).idle();
        WalletSession.tap(machines.findViewById(R.id.btn_submit));
        shadowOf(Looper.getMainLooper()).idle();

        ModifyRateBatchActivity rates = Robolectric.buildActivity(ModifyRateBatchActivity.class,
                shadowOf(machines).getNextStartedActivity()).setup().get();
        assertEquals("已选商户 2 户", ((TextView) rates.findViewById(R.id.count)).getText().toString());
        ((EditText) rates.findViewById(R.id.credit_rate)).setText("0.58");
        WalletSession.tap(rates.findViewById(R.id.modifysave));
        HomeSession.await(() -> "修改成功，即时生效！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(rates.isFinishing());
        for (JsonElement m : Backend.collection("merchants")) {
            JsonObject merchant = m.getAsJsonObject();
            if (Arrays.asList("M20240001", "M20240004").contains(merchant.get("dmCode").getAsString())) {
                assertEquals(0.58, merchant.getAsJsonObject("fee").get("creditCardRateFee").getAsDouble(), 1e-9);
            }
        }

        ((ViewGroup) bulk.findViewById(R.id.title)).getChildAt(2).performClick(); // the title's right button: records
        BulkchangesFvRecordActivity records = Robolectric.buildActivity(BulkchangesFvRecordActivity.class,
                shadowOf(bulk).getNextStartedActivity()).setup().get();
        FvRecordAdapter adapter = field(records, "recordAdapter");
        HomeSession.await(() -> adapter.getDataList().size() == 2);
        List<String> changed = new ArrayList<>();
        for (FvRecordDTO.DataDTO.RowsDTO row : adapter.getDataList()) {
            changed.add(row.getDmCode() + " " + row.getOrdinary().get(0).getAfterRate());
        }
        assertTrue(changed.toString(), changed.containsAll(Arrays.asList("M20240001 0.58", "M20240004 0.58")));
    }

    @Test
    public void submitWithNoMachineChosenIsRefusedOnTheScreen() {
        BulkchangesFvActivity bulk = Robolectric.buildActivity(BulkchangesFvActivity.class).setup().get();
        MerupdateFvActivity machines = openDposTemplate(bulk);
        WalletSession.tap(machines.findViewById(R.id.btn_submit));
        assertEquals("请选择商户！", String.valueOf(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(machines).getNextStartedActivity());
    }

    /** The electronic-machine tab lists the fee template with the agent's two merchants; its row opens their list. */
    private static MerupdateFvActivity openDposTemplate(BulkchangesFvActivity bulk) {
        Fragment dpos = bulk.getSupportFragmentManager().getFragments().get(0);
        assertTrue(dpos instanceof DposBatchListFragment);
        RecyclerView templates = dpos.getView().findViewById(R.id.recyclerView);
        HomeSession.await(() -> withId(templates, R.id.merinfo_list) != null);
        assertEquals("选择商户(2户)", ((TextView) withId(templates, R.id.mer_name)).getText().toString());
        WalletSession.tap(withId(templates, R.id.merinfo_list));

        MerupdateFvActivity machines = Robolectric.buildActivity(MerupdateFvActivity.class,
                shadowOf(bulk).getNextStartedActivity()).setup().get();
        TextView count = machines.findViewById(R.id.tv_merchant_count);
        HomeSession.await(() -> count.getText().toString().endsWith("：2"));
        return machines;
    }

    private static View withId(RecyclerView list, int id) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View view = list.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T> T field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return (T) f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
