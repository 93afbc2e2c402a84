package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.businesswarning.SilentMerchantListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Journey;

/** Both assessment entries of 机具管理 open a policy's direct and lower machines. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class PolicyAssessmentTest {

    @Test
    public void theActivationAndReachStandardAssessmentsListDirectAndLowerMachines() {
        EquipmentManagementActivity management = MachineTests.management();
        Journey.tapText("标准政策");
        ActivationtestActivity activation = Journey.next(management);
        Journey.text("M400000005(电签机)");
        Journey.tapText("下级机具");
        Journey.tapText("李四(R10002)");
        SilentMerchantListActivity lowerMachines = Journey.next(activation);
        Journey.text("M400000006(电签机)");
        Journey.tap(((ViewGroup) lowerMachines.findViewById(R.id.title)).getChildAt(0));
        Journey.back(lowerMachines);
        Journey.tap(((ViewGroup) activation.findViewById(R.id.title)).getChildAt(0));
        Journey.back(activation);

        Journey.tapText("达标考核");
        Journey.tapText("标准政策");
        StandardassessmentActivity reach = Journey.next(management);
        Journey.tapText("已达标");
        Journey.text("M400000001(电签机)");
        Journey.text("E0001(电签机)"); // reached when its stage's trades met the target (D2, 30 days ago), as the wallet's 达标返现 F7 pays it
        Journey.tapText("下级机具");
        Journey.await(() -> { // 下级已激活机具 is the sum of its partner rows (each machine under one direct partner)
            TextView head = (TextView) Journey.find(R.id.text_list_look_total);
            View list = head;
            while (list != null && !(list instanceof RecyclerView)) list = (View) list.getParent();
            int rows = 0;
            for (int i = 0; list != null && i < ((ViewGroup) list).getChildCount(); i++) {
                TextView num = ((ViewGroup) list).getChildAt(i).findViewById(R.id.total);
                rows += num == null ? 0 : Integer.parseInt(num.getText().toString().replace("台", ""));
            }
            return rows > 0 && head.getText().toString().equals(rows + " 台");
        });
        Journey.tapText("李四(R10002)");
        PolicyLowerListActivity lower = Journey.next(reach);
        View list = lower.findViewById(R.id.recycler_view);
        Journey.tapText("等待达标"); // M400000007, activated 34 days ago: its 90-day stage still runs
        Journey.await(() -> withText(list, "M400000007(电签机)") != null);
        // 已交易 in the stage: its trades D9 2,000 (@d-30) + O2001 200 (today), of 50,000
        Journey.await(() -> withText(list, "2,200.00元  (剩余47,800.00元)") != null);
    }
}
