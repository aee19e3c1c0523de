package com.ixvafen.common;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Stack of the app's open activities, to finish them all or leave the app.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    private final Stack<Activity> mActivityStack = new Stack<>();

    public static AppManager getAppManager() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivityStack.remove(activity);
    }

    public void finishAllActivity() {
        // Iterates over a copy so that changes to the stack during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Cleared after the loop, so the stack ends empty even when some activities were already
        // finishing.
        mActivityStack.clear();
    }

    /**
     * Finishes every activity and ends the process.
     */
    public void appExit(Context context) {
        finishAllActivity();
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
