/*
 * Submits an own-machine application from the home menu, picking the model and policy on their own
 * screens and typing an SN, then checks the server's ownApplies collection. A policy matching the
 * model is accepted, and the record shows in ZApplyrecordActivity as awaiting approval. A policy
 * for another machine type is refused with a toast and nothing is stored. fill returns with the
 * application screen still open, so each test waits on the toast itself.
 */
package com.obvetor.zhongys.agent.activity.other;

import static com.obvetor.zhongys.agent.activity.other.MachineTests.withText;
import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import com.obvetor.zhongys.agent.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** An own-machine application from the home menu, its rule on the policy's machine type, and the records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class OwnMachineTest {

    @Test
    public void anApplicationWithAModelAndItsPolicyIsSubmittedAndShownInTheRecords() {
        MainActivity main = HomeSession.home();
        OwnmachineActivity apply = fill(main, "标准政策");
        Journey.await(() -> "提交成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one application stored, the one just submitted.
        assertEquals(1, Backend.collection("ownApplies").size());
        // Closing and reopening from home makes the records screen load after the submission.
        Journey.back(apply);

        Journey.tapText("自备机申请");
        OwnmachineActivity again = Journey.next(main);
        // The title bar's third child opens the application records.
        Journey.tap(((ViewGroup) again.findViewById(R.id.title)).getChildAt(2));
        ZApplyrecordActivity records = Journey.next(again);
        // The list loads asynchronously, so the recursive text search is polled until the
        // submitted SN appears.
        Journey.await(() -> withText(records.findViewById(R.id.list), "机具SN：M400000099") != null);
        Journey.text("待审批");
    }

    @Test
    public void aPolicyOfAnotherMachineTypeIsRefused() {
        fill(HomeSession.home(), "大POS政策");
        Journey.await(() -> "收益模板不适用于该机具型号".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must also leave the server untouched.
        assertEquals(0, Backend.collection("ownApplies").size());
    }

    /** 自备机申请: the electronic-signature model, the named policy, an SN, then 提交. */
    private static OwnmachineActivity fill(MainActivity main, String policy) {
        Journey.tapText("自备机申请");
        OwnmachineActivity apply = Journey.next(main);
        Journey.tapText("机具型号");
        ToolsmodelActivity models = Journey.next(apply);
        Journey.tapText("ZY-E40");
        // Back returns to the application screen with the chosen model filled in; the same holds
        // for the policy below.
        Journey.back(models);
        Journey.tapText("收益模板");
        RevenuescreeningActivity policies = Journey.next(apply);
        Journey.tapText(policy);
        Journey.back(policies);
        Journey.type(apply, R.id.value_view, "M400000099");
        Journey.tapText("提交");
        return apply;
    }
}
