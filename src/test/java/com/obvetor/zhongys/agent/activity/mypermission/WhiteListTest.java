package com.obvetor.zhongys.agent.activity.mypermission;

import static org.junit.Assert.assertEquals;
import static testsupport.Journey.await;
import static testsupport.Journey.back;
import static testsupport.Journey.logIn;
import static testsupport.Journey.next;
import static testsupport.Journey.tap;
import static testsupport.Journey.tapText;
import static testsupport.Journey.text;
import static testsupport.Journey.texts;
import static testsupport.Journey.type;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.view.SwipeMenuView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import testsupport.Backend;

/**
 * The merchant rate-increase whitelist, reached by an agent without function permissions (its permission list
 * answers no data, so the screen lists its rate permissions): add, search, remove.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class WhiteListTest {

    /** The home menu's 我的权限 of the agent without function permissions. */
    static MyPermissionActivity openPermissions() {
        MainActivity main = logIn("13800000002", "Passw0rd2");
        tapText("我的权限");
        return next(main);
    }

    @Test
    public void anAddedMerchantIsListedTheSearchFindsItAndARemovedOneIsDropped() {
        MyPermissionActivity permissions = openPermissions();
        tapText("费率加价白名单");
        WhiteMangerActivity list = next(permissions);
        text("东街面馆"); // perm.json's whitelist row of 李四
        tapText("添加");
        AddWhiteMangerActivity add = next(list);
        tapText("西街超市"); // 李四's other merchant of seed.json
        tapText("添加");
        await(add::isFinishing);
        back(add);
        text("西街超市");
        assertEquals(3, Backend.collection("whitelist").size()); // with the other agent's one

        type(list, R.id.search, "西街");
        ((EditText) list.findViewById(R.id.search)).onEditorAction(EditorInfo.IME_ACTION_SEND);
        await(() -> !texts().contains("东街面馆"));
        View row = text("西街超市");
        while (!(row instanceof SwipeMenuView)) row = (View) row.getParent();
        swipeLeft(row);
        tap(row.findViewById(R.id.ivDelet));
        tapText("确定");
        await(() -> Backend.collection("whitelist").size() == 2 && !texts().contains("西街超市"));
    }

    @Test
    public void theFilterScreenNarrowsTheCandidatesToTheTypedName() {
        MyPermissionActivity permissions = openPermissions();
        tapText("费率加价白名单");
        WhiteMangerActivity list = next(permissions);
        tapText("添加");
        AddWhiteMangerActivity add = next(list);
        text("西街超市");
        tapText("筛选");
        ScreenWhiteMangerActivity filter = next(add);
        type(filter, R.id.name, "东街");
        tapText("确定");
        back(filter);
        await(() -> !texts().contains("西街超市")); // 东街面馆, the other name, is already on the whitelist
    }

    /** A finger drawn leftwards across the row, which opens its swipe menu. */
    static void swipeLeft(View row) {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 300}, {MotionEvent.ACTION_MOVE, 200}, {MotionEvent.ACTION_MOVE, 50}, {MotionEvent.ACTION_UP, 50}}) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], e[1], 10, 0));
        }
    }
}
