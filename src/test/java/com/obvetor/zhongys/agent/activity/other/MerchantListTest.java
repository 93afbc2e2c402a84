/*
 * Checks the merchant list and its filter screen against the seeded server data. It reads the
 * list's contents from the adapter in BusinessActivity's private businessAdapter field rather than
 * from drawn rows. Two tests walk the UI from home with Journey. The others build BusinessActivity
 * directly with Robolectric, where a started activity is only recorded, so openFilter builds the
 * filter from the recorded intent and applyFilter hands its result back. Row-level checks first
 * lay the RecyclerView out at a large fixed size, so the rows exist as child views to find and
 * click.
 */
package com.obvetor.zhongys.agent.activity.other;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.adapter.MerchantListAdapter;
import com.obvetor.zhongys.agent.dto.BusinessDTO;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** The merchant list (BusinessActivity, opened without extras from the performance screen), its filter screen and the WeChat pay status. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class MerchantListTest {

    @Test
    public void listsOwnMerchantsAndTheFilterByNameReturnsTheMatchingOne() {
        MainActivity main = HomeSession.home();
        Journey.tapText("商户管理");
        BusinessActivity list = Journey.next(main);
        // containsAll, so extra merchants in the list do not fail the wait; only these three must
        // be present.
        HomeSession.await(() -> names(list).containsAll(Arrays.asList("好运便利店", "阳光水果店", "老街书店")));
        Journey.tapText("筛选");
        MerchantsscreeningActivity filter = Journey.next(list);
        // Typed into the filter's name field; after 确定 and back, the list reloads with only the
        // matching merchant.
        Journey.type(filter, R.id.info, "水果");
        Journey.tapText("确定");
        Journey.back(filter);
        // equals rather than contains: exactly one merchant may remain after the name filter.
        HomeSession.await(() -> names(list).equals(Arrays.asList("阳光水果店")));
    }

    @Test
    public void theKindFilterGivesTheMerchantsOfEachKind() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        Journey.tapText("商户管理");
        BusinessActivity list = Journey.next(main);
        // Order matters here, since List.equals compares position by position; the kind filters
        // below are checked against this same order.
        Journey.await(() -> names(list).equals(Arrays.asList("好运便利店", "阳光水果店", "老街书店", "东城便利店", "南门餐馆")));
        // the direct partners' merchants: 东街面馆 and 西街超市 (李四), 早餐店 and 书报亭 (王五); 水果摊 (赵六) stands under 李四
        Journey.await(() -> "4".contentEquals(((TextView) field(list, "secondTabCount")).getText()));

        assertEquals(Arrays.asList("阳光水果店"), filterByKind(list, R.id.t_pos));
        assertEquals(Arrays.asList("好运便利店", "老街书店", "东城便利店", "南门餐馆"), filterByKind(list, R.id.e_pos));
    }

    /**
     * Snapshots the names first, then waits for a non-empty list that differs from the snapshot.
     * The result is therefore the reload after the filter, not the old rows or an empty interim
     * list. Precondition: the kind's result must differ from the current list, or the wait times
     * out. Example: the first call goes from the five merchants to one, and the second goes from
     * that one to four.
     */
    private static List<String> filterByKind(BusinessActivity list, int kind) {
        List<String> before = names(list);
        Journey.tapText("筛选");
        MerchantsscreeningActivity filter = Journey.next(list);
        Journey.tap(filter, kind);
        Journey.tap(filter, R.id.screen);
        Journey.back(filter);
        Journey.await(() -> !names(list).isEmpty() && !names(list).equals(before));
        return names(list);
    }

    @Test
    public void filterByWechatPayStatusReturnsTheApprovedMerchant() {
        HomeSession.login("13800000001", "Passw0rd1");
        // Built with no extras after HomeSession.login, so its first load already returns the five
        // seeded merchants.
        BusinessActivity list = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        HomeSession.await(() -> names(list).size() == 5);

        MerchantsscreeningActivity filter = openFilter(list);
        // Idling runs whatever the click posted before the confirm button is pressed.
        filter.findViewById(R.id.wechat_pay_succ).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        filter.findViewById(R.id.screen).performClick();
        // The result is delivered to the list by hand here; without it the list would never see
        // the filter's choice.
        applyFilter(list, filter);
        HomeSession.await(() -> names(list).equals(Arrays.asList("好运便利店")));
    }

    @Test
    public void statusOfAMerchantNotAppliedSendsTheApplicationAndShowsItUnderReview() {
        HomeSession.login("13800000001", "Passw0rd1");
        BusinessActivity list = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        HomeSession.await(() -> names(list).size() == 5);
        // The row is found by title after layout; its status icon sends the application for this
        // merchant.
        row(layOut(list.findViewById(R.id.recyclerView)), "阳光水果店").findViewById(R.id.silence_image).performClick();

        HomeSession.await(() -> "审核中".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Index 1 is 阳光水果店 in the list's order, as theKindFilterGivesTheMerchantsOfEachKind shows;
        // the adapter's copy must now hold status 1.
        assertEquals(1, rows(list).get(1).getWechatStatus());
        for (JsonElement m : Backend.collection("merchants")) {
            // The same change must also be stored on the server, under this merchant's dmCode.
            if (m.getAsJsonObject().get("dmCode").getAsString().equals("M20240002")) {
                assertEquals(1, m.getAsJsonObject().get("wechatStatus").getAsInt());
            }
        }
    }

    @Test
    public void statusOfAnApprovedMerchantShowsItsWechatAuthorisationCode() {
        HomeSession.login("13800000001", "Passw0rd1");
        BusinessActivity list = Robolectric.buildActivity(BusinessActivity.class).setup().get();
        HomeSession.await(() -> names(list).size() == 5);
        View row = row(layOut(list.findViewById(R.id.recyclerView)), "好运便利店");
        assertEquals("报备成功", ((TextView) row.findViewById(R.id.merch_rpt_status)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.merch_rpt_reason).getVisibility()); // reported: no failure reason
        row.findViewById(R.id.silence_image).performClick();

        // The && chain short-circuits, so a null dialog is never dereferenced and the wait keeps
        // polling until the authorisation dialog is showing.
        HomeSession.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.tvStoreName) != null); // not the loading dialog
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("商户:好运便利店", ((TextView) dialog.findViewById(R.id.tvStoreName)).getText().toString());
        assertEquals("商户号:WXM20240001", ((TextView) dialog.findViewById(R.id.tvMerchantId)).getText().toString());
        assertNotNull(((ImageView) dialog.findViewById(R.id.iv_qr_code)).getDrawable());
    }

    private static RecyclerView layOut(RecyclerView recycler) {
        // Measures exactly 1080 by 20000 px, far taller than five rows, then lays out, so the
        // RecyclerView binds a child view for every row before row() searches them.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 20000);
        return recycler;
    }

    private static MerchantsscreeningActivity openFilter(BusinessActivity list) {
        ((ViewGroup) list.findViewById(R.id.title)).getChildAt(2).performClick(); // the title's "筛选"
        // peek leaves the recorded intent in place; applyFilter later consumes the same one with
        // getNext, so these two must be called in this order.
        Intent started = shadowOf(list).peekNextStartedActivityForResult().intent;
        assertEquals(MerchantsscreeningActivity.class.getName(), started.getComponent().getClassName());
        return Robolectric.buildActivity(MerchantsscreeningActivity.class, started).setup().get();
    }

    private static void applyFilter(BusinessActivity list, MerchantsscreeningActivity filter) {
        // receiveResult calls the list's onActivityResult with the filter's result code and data,
        // as finishing the filter would.
        Intent started = shadowOf(list).getNextStartedActivityForResult().intent;
        shadowOf(list).receiveResult(started, shadowOf(filter).getResultCode(), shadowOf(filter).getResultIntent());
    }

    /**
     * startsWith, because a row title can carry a suffix after the name, as with 好运便利店(小微商户).
     */
    private static View row(RecyclerView recycler, String name) {
        for (int i = 0; i < recycler.getChildCount(); i++) {
            TextView title = recycler.getChildAt(i).findViewById(R.id.item_title);
            if (title != null && title.getText().toString().startsWith(name)) {
                return recycler.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static List<BusinessDTO.DataDTO.RowsDTO> rows(BusinessActivity list) {
        // The adapter's data list is the source of what the screen shows; names() and the status
        // checks read it.
        return ((MerchantListAdapter) field(list, "businessAdapter")).getDataList();
    }

    private static List<String> names(BusinessActivity list) {
        List<String> names = new ArrayList<>();
        for (BusinessDTO.DataDTO.RowsDTO row : rows(list)) {
            names.add(row.getBusinessName());
        }
        return names;
    }

    /**
     * getDeclaredField looks only at the owner's own class, not its superclasses. Any reflection
     * failure becomes an AssertionError so the test fails clearly.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
