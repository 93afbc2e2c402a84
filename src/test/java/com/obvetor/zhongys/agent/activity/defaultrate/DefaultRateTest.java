package com.obvetor.zhongys.agent.activity.defaultrate;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.machine;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.waitFor;
import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.defaultrate.model.GDefaultRate;
import com.obvetor.zhongys.agent.activity.other.MachineTests;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class) // until MyApplication is in the build
public class DefaultRateTest {

    @Before
    public void setUp() {
        MachineTests.loggedIn();
    }

    @Test
    public void theDefaultRateListShowsTheTemplatesOfTheMachineType() {
        DefaultRateActivity activity = Robolectric.buildActivity(DefaultRateActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        View list = activity.findViewById(R.id.recycler);
        waitFor(() -> withText(list, "电签标准费率") != null);
    }

    @Test
    public void ratesInRangeGoOntoEveryChosenMachineAndAreRecorded() {
        UpdataDefaultRateActivity activity = openUpdate();
        fill(activity, "0.55", "0.6", "0.5", "0.45", "0.35");
        submit(activity);
        waitFor(() -> "提交成功，请稍后查看修改记录".equals(ShadowToast.getTextOfLatestToast()));

        // All five of the agent's machines under template 1 (checkStatus 1 = all), none of the partner's.
        JsonArray records = Backend.collection("defaultRateRecords");
        assertEquals(5, records.size());
        assertEquals(0.35, machine("M400000005").get("scanFollowRate").getAsDouble(), 1e-9);
        assertFalse(machine("M400000006").has("scanFollowRate"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRateOutsideTheTemplateRangeIsRefusedBeforeItIsSent() {
        UpdataDefaultRateActivity activity = openUpdate();
        fill(activity, "0.55", "0.7", "0.5", "0.45", "0.35");
        submit(activity);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().contains("超出范围"));
        assertEquals(0, Backend.collection("defaultRateRecords").size());
    }

    @Test
    public void anEmptyRateIsAskedFor() {
        UpdataDefaultRateActivity activity = openUpdate();
        fill(activity, "", "0.6", "0.5", "0.45", "0.35");
        submit(activity);
        assertEquals("请输入刷卡-借记卡费率！", ShadowToast.getTextOfLatestToast());
    }

    /** The update screen as the machine picker opens it after "select all" for the template the list shows. */
    private static UpdataDefaultRateActivity openUpdate() {
        DefaultRateActivity list = Robolectric.buildActivity(DefaultRateActivity.class,
                new Intent().putExtra("machineType", 4)).setup().get();
        waitFor(() -> withText(list.findViewById(R.id.recycler), "电签标准费率") != null);
        GDefaultRate.DataDTO.RowsDTO row = new Gson().fromJson(Backend.collection("rateTemplates").get(0), GDefaultRate.DataDTO.RowsDTO.class);
        DefaultRateChooseToolsActivity tools = Robolectric.buildActivity(DefaultRateChooseToolsActivity.class, new Intent()
                .putExtra("templateId", row.getTemplateId()).putExtra("templateName", row.getTemplateName())
                .putExtra("machineType", 4).putExtra("data", row)).setup().get();
        waitFor(() -> withText(tools.findViewById(R.id.mRecyclerView), "M400000001") != null);
        tools.findViewById(R.id.cb_all_select).performClick();
        MachineTests.tap(tools.findViewById(R.id.btn_comfirm));
        Intent update = shadowOf(tools).getNextStartedActivity();
        assertEquals("5", update.getStringExtra("num"));
        return Robolectric.buildActivity(UpdataDefaultRateActivity.class, update).setup().get();
    }

    /** The submit button (ButterKnife's debounced click, enabled again by a post on the main looper). */
    private static void submit(UpdataDefaultRateActivity activity) {
        activity.findViewById(R.id.btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void fill(UpdataDefaultRateActivity activity, String debit, String credit, String account, String scanAbove, String scanFollow) {
        ((EditText) activity.findViewById(R.id.value)).setText(debit);
        ((EditText) activity.findViewById(R.id.value2)).setText(credit);
        ((EditText) activity.findViewById(R.id.value3)).setText(account);
        ((EditText) activity.findViewById(R.id.value4)).setText(scanAbove);
        ((EditText) activity.findViewById(R.id.value5)).setText(scanFollow);
    }
}
