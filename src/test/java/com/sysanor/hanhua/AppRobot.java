package com.sysanor.hanhua;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.sysanor.hanhua.bean.User;
import com.sysanor.hanhua.components.storage.UserStorage;
import com.sysanor.hanhua.rong.RongIMUtils;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.RuntimeEnvironment;

import io.rong.imkit.RongIM;
import standin.ApiServer;

/**
 * What the tests and the start example do in the phone's place: grant permissions, set the
 * location fix, let the main looper run, read and touch the screen.
 */
public final class AppRobot {
    /** A fix in Beijing's Dongcheng district of the AMap stand-in's region table. */
    public static final String BEIJING = "39.91,116.40";

    private AppRobot() {
    }

    /**
     * The fix is "lat,lng" text, handed on through the "amap.location" property.
     */
    public static void grantStartPermissions(String fix) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("amap.location", fix);
    }

    /** Runs the main looper (and its delayed tasks, by moving the clock) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition) {
        // 300 rounds of 100 ms give 30 s of looper time. The 20 ms real sleep per round, about 6 s
        // in all, lets other threads answer. A timeout returns false and leaves failing to the
        // caller.
        for (int i = 0; i < 300; i++) {
            if (condition.getAsBoolean()) {
                return true;
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /** The last activity the app asked to start, or null. */
    public static Intent nextStarted() {
        // Robolectric's getNext removes the intent from the queue. A second call gives the one
        // after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Whether the next activity the app asked to start is this screen. */
    public static boolean opened(Class<?> screen) {
        // The intent is consumed even when it is for another screen.
        Intent next = nextStarted();
        return next != null && next.getComponent().getClassName().equals(screen.getName());
    }

    /**
     * Matches the whole text exactly, on a shown TextView, depth first. Returns null when nothing
     * matches.
     */
    public static View findByText(View view, String text) {
        if (view.isShown() && view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findByText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Clicks the shown view with this text, or the clickable view around it. */
    public static void click(View root, String text) {
        View view = findByText(root, text);
        if (view == null) {
            throw new AssertionError("no view shows \"" + text + "\"; visible: " + visibleTexts(root));
        }
        // Climbs to the nearest clickable ancestor. If there is none, the topmost view is clicked.
        while (!view.isClickable() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    public static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collect(view, texts);
        return texts;
    }

    private static void collect(View view, List<String> texts) {
        // A hidden view hides its whole subtree. Empty texts are left out.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Idles until the app asks to start an activity and returns that intent. */
    public static Intent awaitStarted() {
        // A lambda cannot assign a local, so the intent is kept in a one-slot array.
        Intent[] next = new Intent[1];
        if (!idleUntil(() -> (next[0] = nextStarted()) != null)) {
            throw new AssertionError("no screen was opened");
        }
        return next[0];
    }

    /** A finger's tap at (x, y) in the view's own coordinates. */
    public static void tap(View view, float x, float y) {
        // Down and up land on the same point 50 ms apart, which reads as a tap rather than a long
        // press.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Stores the server's account as the signed-in user, as a log-in does. */
    public static void signIn(ApiServer.User account) {
        Gson gson = new Gson();
        // The Gson round trip copies the server's account into the app's User by field name.
        // Fields without a match stay unset.
        new UserStorage(RuntimeEnvironment.getApplication()).saveUser(gson.fromJson(gson.toJson(account), User.class));
    }

    /** Runs the looper until the app asks for this screen (other requests are passed over) and returns its intent. */
    public static Intent awaitStarted(Class<?> screen) {
        Intent[] found = new Intent[1];
        idleUntil(() -> {
            // Drains the queue until the screen appears. Starts for other screens, and implicit
            // intents without a component, are dropped for good.
            for (Intent i; found[0] == null && (i = nextStarted()) != null; ) {
                if (i.getComponent() != null && i.getComponent().getClassName().equals(screen.getName())) {
                    found[0] = i;
                }
            }
            return found[0] != null;
        });
        if (found[0] == null) {
            throw new AssertionError(screen.getSimpleName() + " was not opened");
        }
        return found[0];
    }

    /** The first view in the tree (depth first) that matches, or null. */
    public static View find(View view, Predicate<View> match) {
        // The root itself is tested first.
        if (match.test(view)) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Signs the account in as {@link #signIn} does and connects it to the IM, as a log-in goes on to do. */
    public static void signInWithIm(ApiServer.User account) {
        signIn(account);
        Application app = RuntimeEnvironment.getApplication();
        // Disconnecting first means a session left from before cannot satisfy the wait below.
        RongIM.getInstance().disconnect();
        RongIMUtils.connectServer(MyApplication.getInstance().getApplicationComponent().getUserApi(), app);
        if (!idleUntil(() -> account.id.equals(RongIM.getInstance().getCurrentUserId()))) {
            throw new AssertionError("IM not connected");
        }
    }

    /**
     * The end of a pull-down: the layout calls its listener once its spinner has settled, an
     * animation Robolectric doesn't run, so this calls the listener in its place.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            // Reads the support library's private listener field. If the field is renamed, this
            // fails with an AssertionError.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            // Set before the listener runs, as it is during a real pull.
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
