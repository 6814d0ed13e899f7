/*
 * Keeps one process-wide stack of activities so that exitApp can finish them all at once.
 * addActivity registers each page and first drops entries that are already destroyed.
 */
package utils;

import android.app.Activity;

import java.util.Iterator;
import java.util.Stack;

/**
 * 页面栈，退出应用时把它们都关掉。
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();
    private final Stack<Activity> activities = new Stack<>();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        // Destroyed entries are removed through the iterator, because removing from the stack
        // inside a for-each loop would throw ConcurrentModificationException.
        for (Iterator<Activity> it = activities.iterator(); it.hasNext(); ) {
            if (it.next().isDestroyed()) {
                it.remove();
            }
        }
        activities.add(activity);
    }

    /** 关掉记下的页面和 activity 所在任务的所有页面 */
    public void exitApp(Activity activity) {
        for (Activity a : activities) {
            a.finish();
        }
        activities.clear();
        activity.finishAffinity();
    }
}
