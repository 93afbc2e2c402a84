/*
 * Robolectric tests of the union merchant report (银联报备) for a merchant's store. The choice helper
 * builds AddUnionMerChooseType with a dmCode and taps one of its two buttons. The normal button
 * leads to a form that finishes on submit, and the standard button leads to store, legal person
 * and settlement steps; the merchant detail's store tab reaches a store form as well. fillStore
 * fills the store form of either kind, and each test checks the newest entry of the backend's
 * unionReports. Photo calls are given the temporary folder as their root.
 */
package com.obvetor.zhongys.agent.activity.other.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.contrarywind.view.WheelView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsActivity;
import com.obvetor.zhongys.agent.activity.other.MerchantDetailsTest;
import com.obvetor.zhongys.agent.activity.other.store.standardstore.StandardMerInfoActivity;
import com.obvetor.zhongys.agent.dto.GUnionCheck;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;
import testsupport.Onboarding;

/** The union report of a merchant's store, normal or standard version. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class UnionReportTest {

    /**
     * JUnit creates this folder before each test and deletes it afterwards.
     */
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void aNormalReportIsStoredWithThePickedAddressAndTheCheckAnswersIt() {
        Journey.logIn("13800000001", "Passw0rd1");
        Activity choose = choice("M20240001", R.id.tv_normal_rhcd);
        Activity form = Journey.next(choose);
        TextView scope = form.findViewById(R.id.tv_business_scope);
        HomeSession.await(() -> scope.getText().length() > 0); // the random scope of QUERY_DM_CODE_INFO

        Journey.tap(form, R.id.businessAddressLin);
        // The address picker is a pickerview dialog whose wheels only exist once it has opened.
        HomeSession.await(() -> form.findViewById(com.bigkoo.pickerview.R.id.options3) != null);
        ((WheelView) form.findViewById(com.bigkoo.pickerview.R.id.options3)).setCurrentItem(1);
        Journey.tap(form, com.bigkoo.pickerview.R.id.btnSubmit);
        // The picked province, city and district are joined with tabs.
        assertEquals("北京市\t北京市\t朝阳区", ((TextView) form.findViewById(R.id.tv_business_address)).getText().toString());

        Journey.type(form, R.id.tv_detailed_address, "建国路8号");
        Journey.tap(form, R.id.tv_submit_merchant_info);
        HomeSession.await(form::isFinishing);
        assertTrue(choose.isFinishing()); // "reflashUnionMerName" closes the choice screen too

        JsonArray reports = Backend.collection("unionReports");
        // The newest report is the last one in the collection.
        JsonObject report = reports.get(reports.size() - 1).getAsJsonObject();
        assertEquals("M20240001", report.get("dmCode").getAsString());
        assertEquals("1000", report.get("provinceCode").getAsString());
        assertEquals("1005", report.get("districtCode").getAsString());
        assertEquals("建国路8号", report.get("addressDetail").getAsString());
        // The stored scope is whatever the form loaded, so it is compared with the shown text.
        assertEquals(scope.getText().toString(), report.get("mccName").getAsString());
        assertEquals("报备中", report.get("statusName").getAsString());

        // Opening the choice again passes the stored report to the form as the serialized data
        // extra.
        GUnionCheck again = (GUnionCheck) Journey.next(choice("M20240001", R.id.tv_normal_rhcd)).getIntent().getSerializableExtra("data");
        assertEquals(1, again.getCheckStatus());
        assertEquals("朝阳区", again.getDistrictName());
        assertEquals("建国路8号", again.getAddressDetail());
    }

    @Test
    public void aStandardReportGoesThroughTheStoreLegalPersonAndSettlementSteps() throws Exception {
        Journey.logIn("13800000001", "Passw0rd1");
        Activity form = Journey.next(choice("M20240001", R.id.tv_standard_rhcd));
        Journey.assertShows("请上传商户注册人王五的营业执照信息");
        fillStore(form, "好运便利店二店");
        Journey.tap(form, R.id.next);
        Activity legal = Journey.next(form);
        // Each photo call passes the fields that recognition returns for that side of the ID card.
        Onboarding.photo(tmp.getRoot(), legal, R.id.the_front_of_ID_card, "name", "王五", "num", "440305198506123013");
        Onboarding.photo(tmp.getRoot(), legal, R.id.reverse_of_ID_card, "issueDate", "2020-05-01", "loseDate", "2040-05-01");
        // The validity dates are shown with dots, as a range.
        Journey.assertShows("2020.05.01 - 2040.05.01");
        Journey.tap(legal, R.id.tv_submit);
        Activity settle = Journey.next(legal);
        Journey.assertShows("6222020987654321"); // the merchant's settlement card, no power of attorney for a legal person's settlement
        // No template download is offered for this settlement.
        assertFalse(Journey.texts().contains("下载授权书模板"));
        Journey.tap(settle, R.id.btnNext);
        HomeSession.await(() -> "提交成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(form.isFinishing()); // "standardSucc" closes the whole flow
        JsonObject report = lastReport();
        assertEquals("好运便利店二店", report.get("merchantShortName").getAsString());
        assertEquals("91110101MA01XXXX2Y", report.get("businessRegno").getAsString());
        assertEquals("440305198506123013", report.get("legalidCardNo").getAsString());
        assertEquals("5411", report.get("mcc").getAsString());
    }

    /** Home, 商户管理, a merchant, its 门店管理 tab: the add button opens the store form with the merchant's union data. */
    @Test
    public void theStoreFormSubmitsAStandardReport() throws Exception {
        MerchantDetailsActivity details = MerchantDetailsTest.open();
        Journey.tapText("门店管理");
        Journey.tapText("新增银联商户名称");
        Activity store = Journey.next(details);
        // The store form puts the registrant in parentheses, unlike the standard form's hint.
        assertTrue(Journey.texts().contains("请上传商户注册人(王五)的营业执照信息")); // the merchant's registrant
        Journey.tap(store, R.id.btnNext);
        // Submitting before any photo is refused, starting with the door photo.
        assertEquals("请上传门店门头照！", ShadowToast.getTextOfLatestToast());
        fillStore(store, "好运便利店三店");
        Journey.tap(store, R.id.btnNext);
        HomeSession.await(() -> "提交成功！".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertEquals("好运便利店三店", lastReport().get("merchantShortName").getAsString());
        assertEquals("报备中", lastReport().get("statusName").getAsString());
        Journey.text("好运便利店三店(标准门店)"); // "standardSucc" reloads the tab's list
    }

    /** The choice screen (nothing in the app opens it) after one of its two buttons is tapped. */
    private static Activity choice(String dmCode, int button) {
        // visible() attaches the window, so the tapped views are laid out and clickable.
        Activity choose = Robolectric.buildActivity(AddUnionMerChooseType.class, new Intent().putExtra("dmCode", dmCode)).setup().visible().get();
        Journey.tap(choose, button);
        return choose;
    }

    /** Store photos (shot), the business licence (read by the OCR stand-in), name, scope and address. */
    private void fillStore(Activity form, String name) throws Exception {
        // The two store photos go through the shooting path; the licence goes through photo, which
        // also carries the fields read from it.
        Onboarding.shoot(form, R.id.doorPicture);
        Onboarding.shoot(form, R.id.interiorPhoto);
        Onboarding.photo(tmp.getRoot(), form, R.id.businessLicense, "unitName", "好运便利店", "socialCreditCode", "91110101MA01XXXX2Y");
        // The standard form asks to confirm the licence's credit code and uses another id for its
        // scope row.
        boolean merInfo = form instanceof StandardMerInfoActivity;
        if (merInfo) {
            Journey.tapText("确定"); // the credit code read from the licence
        }
        Journey.type(form, R.id.storeName, name);
        Journey.tap(form, merInfo ? R.id.businessScopeLayout : R.id.businessScopeRel);
        // The scope is picked in three levels before 确定.
        Journey.tapText("零售");
        Journey.tapText("综合零售");
        Journey.tapText("超市、便利店");
        Journey.tapText("确定");
        Journey.tap(form, R.id.businessAddress);
        // Accepts the address picker's initial choice.
        Journey.tapText("确定");
        Journey.type(form, R.id.detailedAddress, "建国路8号");
    }

    private static JsonObject lastReport() {
        JsonArray reports = Backend.collection("unionReports");
        return reports.get(reports.size() - 1).getAsJsonObject();
    }

    @Test
    public void anUnknownMerchantIsRefusedWithTheServersMessage() {
        Journey.logIn("13800000001", "Passw0rd1");
        Activity choose = choice("M20249999", R.id.tv_normal_rhcd);
        // An unknown dmCode gets the server's message, and the choice screen stays open.
        HomeSession.await(() -> "商户不存在".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertFalse(choose.isFinishing());
    }
}
