package testsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.lzy.okgo.OkGo;
import com.obvetor.zhongys.agent.R;
import com.obvetor.zhongys.agent.activity.login.LoginActivity;
import com.obvetor.zhongys.agent.activity.other.MainActivity;
import com.obvetor.zhongys.agent.activity.other.SpalshActivity;

import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Dispatcher;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

/**
 * Drives the app as a user does (tests run at {@code @Config(qualifiers = "w411dp-h891dp")}): from
 * SpalshActivity, by taps on views that are shown and have a size, each next screen built from the
 * Intent the app started, and a screen's result handed back to the one that asked for it.
 */
public final class Journey {
    /** How long a test waits for a reply or a screen before it fails (a loaded CI machine can take seconds). */
    public static final long WAIT_MS = 60_000;
    private static final Map<Activity, Object[]> STARTED_BY = new IdentityHashMap<>();
    private static final Map<Activity, ActivityController<?>> OPEN = new IdentityHashMap<>();
    private static long lastTap;
    /** Rx's io work (the requests made through Observables), counted while it runs, so that a tap can wait for its replies. */
    private static final AtomicInteger IO_TASKS = new AtomicInteger();

    static {
        ExecutorService pool = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "journey-io");
            thread.setDaemon(true);
            return thread;
        });
        Scheduler io = Schedulers.from(task -> {
            IO_TASKS.incrementAndGet();
            pool.execute(() -> {
                try {
                    task.run();
                } finally {
                    IO_TASKS.decrementAndGet();
                }
            });
        });
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> io);
    }

    private Journey() {
    }

    /**
     * Starts the stand-in server, opens SpalshActivity as the launcher does, agrees to the privacy
     * dialog, logs in on the login screen and returns the MainActivity the app opens.
     */
    public static MainActivity logIn(String account, String password) {
        return logIn(loginScreen(), account, password);
    }

    /** Logs in on a login screen the app opened (agreeing to the terms where needed): the MainActivity it opens. */
    public static MainActivity logIn(LoginActivity login, String account, String password) {
        type(login, R.id.phone_input, account);
        type(login, R.id.password_input, password);
        if (!ReflectionHelpers.<Boolean>getField(login, "agreed")) {
            tap(login, R.id.agree_icon);
        }
        tap(login, R.id.login);
        return next(login);
    }

    /** Starts the stand-in server, opens SpalshActivity as the launcher does, agrees to the privacy dialog: the login screen the app opens. */
    public static LoginActivity loginScreen() {
        Backend.start();
        ActivityController<SpalshActivity> start = Robolectric.buildActivity(SpalshActivity.class).setup().visible();
        Activity splash = start.get();
        OPEN.put(splash, start);
        View agree = find(R.id.tv_agree);
        if (agree != null) {
            tap(agree);
        }
        return next(splash);
    }

    /** The screen the activity started last, built from the Intent the app gave it. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T next(Activity from) {
        until(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent intent = shadowOf(from).getNextStartedActivity();
        ShadowActivity.IntentForResult forResult = shadowOf(from).peekNextStartedActivityForResult();
        if (forResult != null && forResult.intent.filterEquals(intent)) {
            shadowOf(from).getNextStartedActivityForResult();
        }
        assertNotNull("no screen named in " + intent, intent.getComponent());
        Class<T> type;
        try {
            type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup().visible();
        T activity = controller.get();
        OPEN.put(activity, controller);
        STARTED_BY.put(activity, new Object[] {from, intent});
        if (from.isFinishing()) {
            close(from);
        } else if (OPEN.containsKey(from)) {
            OPEN.get(from).pause();
        }
        settle(200);
        awaitReplies();
        return activity;
    }

    /** Hands a finished screen's result back to the screen that opened it, which then comes back to the front. */
    public static void back(Activity finished) {
        assertTrue(finished + " is still open", finished.isFinishing());
        Object[] by = STARTED_BY.get(finished);
        shadowOf((Activity) by[0]).receiveResult((Intent) by[1],
                shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        close(finished);
        if (OPEN.containsKey((Activity) by[0])) {
            OPEN.get((Activity) by[0]).resume();
            idle();
        }
    }

    /** Takes a finished screen off the display, as the system does. */
    private static void close(Activity finished) {
        ActivityController<?> controller = OPEN.remove(finished);
        if (controller != null) {
            controller.pause().stop().destroy();
        }
        idle();
    }

    public static void tap(Activity activity, int id) {
        awaitReplies();
        tap(activity.findViewById(id));
    }

    /**
     * Taps a view as a user does: it must be shown and have a size, and a finger on a view that takes no taps presses
     * the nearest view around it that does (a row), which must be enabled; waits past the 800 ms double-tap guards.
     */
    public static void tap(View view) {
        assertNotNull("no such view", view);
        awaitReplies();
        assertTrue(view + " is not shown", view.isShown());
        assertTrue(view + " has no size", view.getWidth() > 0 && view.getHeight() > 0);
        View target = view;
        while (!target.isClickable() && target.getParent() instanceof View) {
            target = (View) target.getParent();
        }
        if (!target.isClickable()) {
            target = view;
        }
        assertTrue(target + " is disabled", target.isEnabled());
        long wait = lastTap + 850 - System.currentTimeMillis();
        if (wait > 0) {
            sleep(wait);
        }
        // A check box or radio button toggles itself even when no listener is set; the finger presses it while it
        // clicks (listeners that read isPressed tell a tap from a setChecked call).
        target.setPressed(target instanceof CompoundButton);
        boolean handled = target.performClick();
        target.setPressed(false);
        assertTrue(target + " does nothing when tapped", handled || target instanceof CompoundButton);
        lastTap = System.currentTimeMillis(); // after the click: its guard took the time inside it
        idle();
    }

    /** Taps the shown view that reads exactly text (in the topmost window that has one), or the row that holds it. */
    public static void tapText(String text) {
        tap(text(text));
    }

    /** The shown view that reads exactly text, in the topmost window that has one. */
    public static TextView text(String text) {
        await(() -> findText(text) != null);
        return findText(text);
    }

    public static void type(Activity activity, int id, String text) {
        View view = activity.findViewById(id);
        assertTrue(view + " is not shown", view.isShown());
        ((EditText) view).setText(text);
    }

    /** The shown view with the id, in the topmost window that has one (dialogs and pop-ups first). */
    public static View find(int id) {
        idle();
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View view = roots.get(i).findViewById(id);
            if (view != null && view.isShown()) {
                return view;
            }
        }
        return null;
    }

    /** Every text shown on the screen, its dialogs and pop-ups. */
    public static List<String> texts() {
        idle();
        List<String> texts = new ArrayList<>();
        for (View root : roots()) {
            collect(root, texts);
        }
        return texts;
    }

    /** Runs the main looper until the condition holds (the server answers on other threads), then lets the replies in flight arrive. */
    public static void await(BooleanSupplier condition) {
        until(condition);
        awaitReplies();
    }

    private static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("condition not met within " + WAIT_MS / 1000 + " s", System.currentTimeMillis() < end);
            sleep(20);
        }
    }

    /**
     * Waits, as a user waits for a screen to fill, until every request in flight (OkGo's calls and Rx's io work) has
     * its reply and the reply has reached the screen; a reply that asks for more is waited for too.
     */
    private static void awaitReplies() {
        Dispatcher calls = OkGo.getInstance().getOkHttpClient().dispatcher();
        BooleanSupplier quiet = () -> calls.runningCallsCount() + calls.queuedCallsCount() + IO_TASKS.get() == 0;
        do {
            until(quiet);
            idle();
        } while (!quiet.getAsBoolean());
    }

    /** Lets the answers to requests in flight arrive. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            idle();
            sleep(20);
        }
        idle();
    }

    public static void assertShows(String text) {
        assertEquals(text, text(text).getText().toString());
    }

    private static TextView findText(String text) {
        List<View> roots = roots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            TextView view = findText(roots.get(i), text);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    private static TextView findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The root views of every window on screen: the activities', dialogs' and pop-ups', in the order shown. */
    private static List<View> roots() {
        return new ArrayList<>(ReflectionHelpers.<List<View>>getField(WindowManagerGlobal.getInstance(), "mViews"));
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }
}
