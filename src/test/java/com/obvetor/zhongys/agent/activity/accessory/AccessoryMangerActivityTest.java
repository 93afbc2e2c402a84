package com.obvetor.zhongys.agent.activity.accessory;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.find;
import static testsupport.Journey.logIn;
import static testsupport.Journey.next;
import static testsupport.Journey.settle;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;
import static testsupport.Journey.texts;
import static testsupport.Journey.type;

import android.Manifest;
import android.app.Activity;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.machines.MachinesListActivity;
import com.obvetor.zhongys.agent.activity.material.PromotionMaterialTest;
import com.obvetor.zhongys.agent.activity.other.AccessorylowerNewActivity;
import com.obvetor.zhongys.agent.activity.other.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Collections;

/** Partner management: a partner row opens its detail and team data, and its lower partners; the filter finds one by phone, listed once. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class AccessoryMangerActivityTest {

    /** The home menu's 伙伴管理, as the agent reaches the partner list. */
    static AccessoryMangerActivity openPartners() {
        Activity main = logIn("13800000001", "Passw0rd1");
        tapText("伙伴管理");
        return next(main);
    }

    /** Taps 分润模板 on the row of the partner shown as name. */
    static void tapTemplatesOf(String name) {
        View row = text(name);
        while (row.findViewById(R.id.viewTemplate) == null) row = (View) row.getParent();
        tap(row.findViewById(R.id.viewTemplate));
    }

    @Test
    public void aPartnerRowOpensItsDetailTeamDataAndLowerPartnersAndTheFilterFindsOneByPhone() {
        AccessoryMangerActivity partners = openPartners();
        text("已配置"); // the partners' templates in use
        tapText("小王（R20001）");
        AccessoryDetailsActivity details = next(partners);
        text("13900000001");
        tapText("团队数据");
        await(() -> "1".contentEquals(((TextView) find(R.id.team_num)).getText())); // 钱七 under 王五
        tap(find(R.id.machines_transaction)); // 电签机激活: 王五's machines, a member of the team
        MachinesListActivity machines = next(details);
        assertEquals(null, ShadowToast.getTextOfLatestToast());
        machines.onBackPressed();
        back(machines);
        details.onBackPressed();
        back(details);
        tapText("查看下级"); // the first row's: 李四
        AccessoryListActivity lower = next(partners);
        text("赵六（R10004）");
        lower.onBackPressed();
        back(lower);

        tapText("筛选");
        ScreenAccessoryActivity filter = next(partners);
        type(filter, R.id.partner_mobile_number, "0002");
        tapText("确定");
        back(filter);
        await(() -> !texts().contains("小王（R20001）"));
        text("赵六（R20002）");
        settle(500); // one filter, one page: the partner is listed once
        assertEquals(1, Collections.frequency(texts(), "赵六（R20002）"));

        tapText("筛选"); // a partner the filter's picker offers is one the list holds: 李四's team
        filter = next(partners);
        tap(find(R.id.reset_tv));
        tap(find(R.id.partner_information_rel));
        AccessorylowerNewActivity picker = next(filter);
        tapText("李四(R10002)");
        tapText("确认");
        back(picker);
        tapText("确定");
        back(filter);
        text("赵六（R10004）");
    }

    @Test
    public void theTeamTabOpensTheLowerPartnersOfACertifiedPartnerUnderItsName() {
        AccessoryMangerActivity partners = openPartners();
        tapText("小王（R20001）");
        AccessoryDetailsActivity details = next(partners);
        text("13900000001");
        tapText("团队数据");
        await(() -> "1".contentEquals(((TextView) find(R.id.team_num)).getText()));
        tap(find(R.id.team_lowerLevel));
        next(details);
        text("王五"); // the title: 王五 is certified, so not 未认证
    }

    @Test
    @Config(shadows = PromotionMaterialTest.Gallery.class)
    public void theInvitePostersSaveButtonSavesIt() {
        AccessoryMangerActivity partners = openPartners();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED); // the phone's storage
        tap(partners, R.id.add_partner);
        ShareActivity share = next(partners);
        tapText("保存图片");
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
    }
}
