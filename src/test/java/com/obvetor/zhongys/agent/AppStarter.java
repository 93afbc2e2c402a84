package com.obvetor.zhongys.agent;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import com.obvetor.zhongys.agent.activity.other.SpalshActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import testsupport.Backend;

/**
 * The start command (not a test: surefire's default includes do not match this name):
 * mvn -B -q test -Dtest=AppStarter -Dsurefire.failIfNoSpecifiedTests=false [-Dagree=true]
 * It starts the stand-in server; Robolectric creates MyApplication and launches SpalshActivity as the
 * host does, then this prints the activity reached and the texts on its screen and in its dialogs. With -Dagree=true it taps
 * "同意" on the privacy dialog and follows the activities the app opens.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStarter {

    @Test
    public void start() throws Exception {
        startServer();
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(SpalshActivity.class).setup();
        if (Boolean.getBoolean("agree")) {
            View agree = findAgree();
            if (agree != null) {
                agree.performClick();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        Activity activity = controller.get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        while (next != null && activity.isFinishing()) {
            controller.pause().stop().destroy();
            Class<? extends Activity> target =
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            controller = Robolectric.buildActivity(target, next).setup();
            shadowOf(Looper.getMainLooper()).idle();
            activity = controller.get();
            next = shadowOf(activity).getNextStartedActivity();
        }
        System.out.println("Activity: " + activity.getClass().getName());
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen:");
        printTexts(decor, "  ");
        for (View root : rootViews()) {
            if (root != decor && root.isShown()) {
                System.out.println("Dialog:");
                printTexts(root, "  ");
            }
        }
    }

    /**
     * The stand-in backend on 127.0.0.1, with the app's base URL pointed at it.
     */
    private void startServer() {
        System.out.println("Server: " + Backend.start());
    }

    private static View findAgree() {
        List<View> roots = rootViews();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View agree = roots.get(i).findViewById(R.id.tv_agree);
            if (agree != null && agree.isShown()) {
                return agree;
            }
        }
        return null;
    }

    /** The decor views of every window on screen: the activity's and each dialog's. */
    private static List<View> rootViews() {
        return ReflectionHelpers.getField(WindowManagerGlobal.getInstance(), "mViews");
    }

    private static void printTexts(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println(indent + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i), indent);
            }
        }
    }
}
