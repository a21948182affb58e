/*
 * Process-wide registry of activities, filled and emptied by ActivityBase's lifecycle, that can
 * finish them all at once.
 */
package com.prinetec.www.codes.base;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity栈管理
 */
public class ActivityBaseManager {
    private static ActivityBaseManager instance;
    private final List<Activity> activities = new ArrayList<>();

    /**
     * Lazily creates the single instance; only this getter is synchronized, not the list
     * operations.
     */
    public static synchronized ActivityBaseManager getInstance() {
        if (instance == null) {
            instance = new ActivityBaseManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    /*结束所有Activity*/
    public void killAllActivity() {
        // Iterates over a copy so list changes can't disturb the loop, and skips activities that
        // are already finishing.
        for (Activity activity : new ArrayList<>(activities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activities.clear();
    }

    /*退出应用*/
    public void AppExit(Context context) {
        killAllActivity();
    }
}
