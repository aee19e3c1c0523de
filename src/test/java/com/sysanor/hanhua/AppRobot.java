package com.sysanor.hanhua;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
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

    public static void grantStartPermissions(String fix) {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        System.setProperty("amap.location", fix);
    }

    /** Runs the main looper (and its delayed tasks, by moving the clock) until the condition holds. */
    public static boolean idleUntil(BooleanSupplier condition) {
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
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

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

    /** Stores the account as the logged-in user, as login does, and connects it to the IM. */
    public static void signIn(ApiServer.User account) {
        Application app = RuntimeEnvironment.getApplication();
        new UserStorage(app).saveUser(new Gson().fromJson(new Gson().toJson(account), User.class));
        RongIM.getInstance().disconnect();
        RongIMUtils.connectServer(MyApplication.getInstance().getApplicationComponent().getUserApi(), app);
        if (!idleUntil(() -> account.id.equals(RongIM.getInstance().getCurrentUserId()))) {
            throw new AssertionError("IM not connected");
        }
    }

    /** The first shown view of this type, or null. */
    public static <T extends View> T firstOf(View view, Class<T> type) {
        if (view.isShown() && type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = firstOf(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * The end of a pull-down: the layout calls its listener once its spinner has settled, an
     * animation Robolectric doesn't run, so this calls the listener in its place.
     */
    public static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
