package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.Journey;

/** From 机具管理 (电签机), move chosen machines under a policy to another with a new surcharge and see the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class ReplaceTemplateTest {

    @Test
    public void newSurchargeGoesOnEveryChosenMachineAndIntoTheHistory() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("变更政策");
        ReplaceTemplateActivity policies = Journey.next(management);
        Journey.tapText("标准政策");
        ReplacethemachineActivity machines = Journey.next(policies);
        Journey.text("共7台");
        Journey.tapText("M400000001");
        // the second is ticked by a finger on its check box, which takes no tap of its own: the row takes it
        Journey.tap(((View) Journey.text("M400000002").getParent()).findViewById(R.id.item_check));
        Journey.tap(machines, R.id.submitButton);
        ReplaceselectiontemplateActivity surcharge = Journey.next(machines);
        // the electronic-signature policies are listed; a tapped one shows under 已选模板
        Journey.text("标准政策");
        Journey.tapText("活动政策");
        assertEquals("活动政策", ((TextView) surcharge.findViewById(R.id.tv_selected_template_name)).getText().toString());
        Journey.tapText("选择附加费");
        Journey.tapText("首年48元\t扣款金额：48.00元\t首次扣款时间：12天");
        // the options share the height left with the templates: the user scrolls down to the freeze amounts
        RecyclerView options = surcharge.findViewById(R.id.recycle_group);
        options.scrollToPosition(options.getAdapter().getItemCount() - 1);
        Journey.tapText("99.00元");
        // 确定 stays within the window while the options are open
        View confirm = surcharge.findViewById(R.id.ll_confirm);
        int[] at = new int[2];
        confirm.getLocationOnScreen(at);
        assertTrue("确定 is below the window", at[1] + confirm.getHeight() <= surcharge.getWindow().getDecorView().getHeight());
        Journey.tap(confirm);
        Journey.await(() -> "更换成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        // the two chosen machines now stand under the tapped template (T2), with the new surcharge
        int changed = 0;
        for (JsonElement e : Backend.collection("machines")) {
            JsonObject m = e.getAsJsonObject();
            if (m.get("snCode").getAsString().matches("M40000000[12]")) {
                assertEquals("T2", m.get("proceedsTemplateId").getAsString());
                assertEquals(2, m.get("fluxRuleMark").getAsInt());
                assertEquals(99.0, m.get("freezeAmount").getAsDouble(), 1e-9);
                changed++;
            }
        }
        assertEquals(2, changed);

        Journey.tapText("关闭");
        Journey.back(surcharge);
        machines.onBackPressed();
        Journey.back(machines);
        Journey.tapText("修改记录");
        ReplaceTemplateHistoryActivity history = Journey.next(policies);
        Journey.text("首年48元");
        Journey.text("冻结99.0元");
        // newest first, two changes of each machine, each under its new template
        List<String> rows = new ArrayList<>();
        ViewGroup list = history.findViewById(R.id.m_recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView sn = list.getChildAt(i).findViewById(R.id.tvMachine);
            if (sn != null) rows.add(sn.getText() + " " + ((TextView) list.getChildAt(i).findViewById(R.id.tvTemplate)).getText());
        }
        assertEquals(Arrays.asList("M400000002 活动政策", "M400000002 活动政策", "M400000001 活动政策", "M400000001 活动政策"), rows);
    }
}
