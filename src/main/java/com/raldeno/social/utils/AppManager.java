/*
 * Singleton over a static stack of Activities, used to get the top one, test whether a class is
 * present, or finish them all. The stack is created on the first add, so every reader treats a
 * null stack as empty.
 */
package com.raldeno.social.utils;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Stack;

/**
 * Activity 栈：BaseActivity 创建时入栈、销毁时出栈
 */
public class AppManager {

    private static Stack<Activity> activityStack;
    private static AppManager instance;

    private AppManager() {
    }

    public static AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        // There is no duplicate check: adding the same Activity twice stacks it twice, and each
        // removeActivity call takes out only one occurrence.
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        if (activityStack != null) {
            activityStack.remove(activity);
        }
    }

    /**
     * 当前（最后入栈的）Activity
     */
    public Activity currentActivity() {
        if (activityStack == null || activityStack.isEmpty()) {
            return null;
        }
        return activityStack.lastElement();
    }

    /**
     * 栈里是否有该类的 Activity
     */
    public boolean isExsitMianActivity(Class<?> cls) {
        if (activityStack != null) {
            for (Activity activity : activityStack) {
                // Compares exact classes, so an instance of a subclass of cls does not count.
                if (activity.getClass().equals(cls)) {
                    return true;
                }
            }
        }
        return false;
    }

    public void finishAllActivity() {
        if (activityStack == null) {
            return;
        }
        // Loops over a copy so removeActivity calls made while activities finish cannot change the
        // list being walked; the stack is then cleared either way.
        for (Activity activity : new ArrayList<>(activityStack)) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用：结束栈里全部 Activity（之后新启动的页面不受影响）
     */
    public void AppExit(Context context) {
        try {
            finishAllActivity();
        } catch (Exception e) {
        }
    }
}
