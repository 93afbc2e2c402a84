/*
 * Exercises one function's partner blacklist. The first test reaches it from the home menu, adds
 * two partners through AddBlackMangerActivity, removes one in edit mode and checks the backend's
 * blacklist collection after each step. The second test builds the add screen directly with the
 * function id in FUNCTION and checks that adding with nothing selected is refused without a
 * request. Rows are matched by their exact label, including the tab characters, so those
 * characters in the strings matter.
 */
package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.next;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;
import static testsupport.Journey.texts;

import android.content.Intent;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import testsupport.Backend;
import testsupport.HomeSession;
import testsupport.Journey;

/** A function's blacklist of partners: add, list, remove. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class BlackListTest {
    /**
     * Id A1 names the function that the directly built add screen works on; MyPermissionTest ties
     * the same id to the 合伙人提现 switch.
     */
    private static final Intent FUNCTION = new Intent().putExtra("id", "A1");

    @Test
    public void twoPartnersChosenByTapsAreAddedAndOneIsRemoved() {
        MainActivity main = Journey.logIn("13800000001", "Passw0rd1");
        tapText("我的权限");
        MyPermissionActivity permissions = next(main);
        tapText("合伙人提现");
        BlackMangerActivity list = next(permissions);
        text("\t(R10002)"); // 李四, seeded (perm.json): a direct partner of 张三, not certified, so shown by his code
        tapText("添加");
        AddBlackMangerActivity add = next(list);
        tapText("王五\t\t(R20001)");
        text("未认证"); // on 赵六's row (李四 is listed already)
        tapText("\t(R20002)"); // 赵六, not certified
        tapText("添加");
        tapText("确定");
        await(add::isFinishing);
        back(add);
        text("王五\t\t(R20001)");
        // One seeded entry plus the two added gives 3.
        assertEquals(3, Backend.collection("blacklist").size());

        tapText("编辑");
        tapText("王五\t\t(R20001)");
        tapText("移除");
        tapText("确定");
        // Removal waits both for the backend count to drop to 2 and for the row to leave the
        // screen.
        await(() -> Backend.collection("blacklist").size() == 2 && !texts().contains("王五\t\t(R20001)"));
    }

    @Test
    public void addingWithNothingSelectedShowsTheMessageAndSendsNothing() {
        HomeSession.login("13800000001", "Passw0rd1");
        AddBlackMangerActivity add = Robolectric.buildActivity(AddBlackMangerActivity.class, FUNCTION).setup().get();
        LRecyclerView candidates = add.findViewById(R.id.recycler);
        // Waits for the three candidate rows so the tap on add, with none checked, comes after
        // loading.
        HomeSession.await(() -> candidates.getChildCount() == 3);
        Journey.tap(add.findViewById(R.id.add));

        assertEquals("请先选择！", ShadowToast.getTextOfLatestToast());
        // Only the seeded entry remains, so nothing was sent.
        assertEquals(1, Backend.collection("blacklist").size());
    }
}
