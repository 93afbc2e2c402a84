package com.obvetor.zhongys.agent.activity.other.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.store.standardstore.StandardMerInfoActivity;
import com.obvetor.zhongys.agent.activity.other.store.standardstore.StandardSettleActivity;
import com.obvetor.zhongys.agent.activity.other.store.standardstore.StandardStoreInfoActivity;
import com.obvetor.zhongys.agent.dto.GUnionCheck;
import com.obvetor.zhongys.agent.dto.StandardMerInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;

/** J65: the union report of a merchant's store, normal or standard version. */
@RunWith(RobolectricTestRunner.class)
public class UnionReportTest {

    @Before
    public void setUp() {
        HomeSession.login("13800000001", "Passw0rd1");
    }

    @Test
    public void aNormalReportIsStoredWithThePickedAddressAndTheCheckAnswersIt() {
        AddUnionMerChooseType choose = chooseType("M20240001");
        AddUnionPayMerNameActivity form = Robolectric.buildActivity(AddUnionPayMerNameActivity.class, normal(choose)).setup().get();
        TextView scope = form.findViewById(R.id.tv_business_scope);
        HomeSession.await(() -> scope.getText().length() > 0); // the random scope of QUERY_DM_CODE_INFO

        form.findViewById(R.id.businessAddressLin).performClick();
        HomeSession.await(() -> form.findViewById(com.bigkoo.pickerview.R.id.options3) != null);
        ((WheelView) form.findViewById(com.bigkoo.pickerview.R.id.options3)).setCurrentItem(1);
        form.findViewById(com.bigkoo.pickerview.R.id.btnSubmit).performClick();
        assertEquals("北京市\t北京市\t朝阳区", ((TextView) form.findViewById(R.id.tv_business_address)).getText().toString());

        ((EditText) form.findViewById(R.id.tv_detailed_address)).setText("建国路8号");
        form.findViewById(R.id.tv_submit_merchant_info).performClick();
        HomeSession.await(form::isFinishing);
        assertTrue(choose.isFinishing()); // "reflashUnionMerName" closes the choice screen too

        JsonArray reports = Backend.collection("unionReports");
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("M20240001", report.get("dmCode").getAsString());
        assertEquals("1000", report.get("provinceCode").getAsString());
        assertEquals("1005", report.get("districtCode").getAsString());
        assertEquals("建国路8号", report.get("addressDetail").getAsString());
        assertEquals(scope.getText().toString(), report.get("mccName").getAsString());
        assertEquals("报备中", report.get("statusName").getAsString());

        GUnionCheck again = (GUnionCheck) normal(chooseType("M20240001")).getSerializableExtra("data");
        assertEquals(1, again.getCheckStatus());
        assertEquals("朝阳区", again.getDistrictName());
        assertEquals("建国路8号", again.getAddressDetail());
    }

    @Test
    public void aStandardReportStartsWithTheMerchantsDataAndIsStoredFromTheSettlementStep() {
        AddUnionMerChooseType choose = chooseType("M20240001");
        choose.findViewById(R.id.tv_standard_rhcd).performClick();
        HomeSession.await(() -> shadowOf(choose).peekNextStartedActivity() != null);
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(StandardMerInfoActivity.class.getName(), next.getComponent().getClassName());
        StandardMerInfoActivity form = Robolectric.buildActivity(StandardMerInfoActivity.class, next).setup().get();
        assertEquals("请上传商户注册人王五的营业执照信息", ((TextView) form.findViewById(R.id.settleHintTv)).getText().toString());

        // the store form (the merchant's union tab opens it with the same data) asks for the door photo first
        StandardStoreInfoActivity store = Robolectric.buildActivity(StandardStoreInfoActivity.class, next).setup().get();
        store.findViewById(R.id.btnNext).performClick();
        shadowOf(Looper.getMainLooper()).idle(); // the binding's click debounce lets the next click through
        assertEquals("请上传门店门头照！", ShadowToast.getTextOfLatestToast());

        // what the store and legal person steps leave in the shared draft, then the settlement step submits
        StandardMerInfo draft = StandardMerInfo.getInstance();
        draft.setDmCode("M20240001");
        draft.setStorePhoto("F1");
        draft.setInteriorPhoto("F2");
        draft.setBusinessFssId("F3");
        draft.setMerchantShortName("好运便利店二店");
        draft.setMcc("5411");
        draft.setMccName("超市、便利店");
        draft.setProvinceCode("1000");
        draft.setAddressDetail("建国路8号");
        draft.setSettlementType(0);
        StandardSettleActivity settle = Robolectric.buildActivity(StandardSettleActivity.class, next).setup().get();
        settle.findViewById(R.id.btnNext).performClick();
        HomeSession.await(() -> "提交成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(settle.isFinishing());
        assertTrue(form.isFinishing()); // "standardSucc" closes the whole flow
        JsonArray reports = Backend.collection("unionReports");
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("standard", report.get("reportType").getAsString());
        assertEquals("好运便利店二店", report.get("merchantShortName").getAsString());
        assertEquals("报备中", report.get("statusName").getAsString());
    }

    @Test
    public void anUnknownMerchantIsRefusedWithTheServersMessage() {
        AddUnionMerChooseType choose = chooseType("M20249999");
        choose.findViewById(R.id.tv_normal_rhcd).performClick();
        HomeSession.await(() -> "商户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(choose.isFinishing());
    }

    private static AddUnionMerChooseType chooseType(String dmCode) {
        return Robolectric.buildActivity(AddUnionMerChooseType.class, new Intent().putExtra("dmCode", dmCode)).setup().get();
    }

    /** Taps "normal" and returns the form's Intent the choice screen starts. */
    private static Intent normal(AddUnionMerChooseType choose) {
        choose.findViewById(R.id.tv_normal_rhcd).performClick();
        HomeSession.await(() -> shadowOf(choose).peekNextStartedActivity() != null);
        Intent next = shadowOf(choose).getNextStartedActivity();
        assertEquals(AddUnionPayMerNameActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getSerializableExtra("data"));
        return next;
    }
}
