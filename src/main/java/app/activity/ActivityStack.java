/*
 * Keeps a process-wide list of activities in push order, with the last element treated as the top.
 * push adds a non-null activity, removeActivity drops one without finishing it, and the finish
 * methods both call finish() and remove the entry. Lookups scan from the top down.
 * getTopBaseActivity skips the class that the router resolves for the global loading route,
 * whenever that route resolves.
 */
package app.activity;

import android.app.Activity;

import com.ixrotix.panda.market.base.base.activity.base.BaseMvvmActivity;

import app.util.ListUtils;
import app.logger.AppLogger;
import app.util.function.ValuePredicate;

import java.util.Optional;
import java.util.function.Function;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: Activity 栈管理工具
 */
public class ActivityStack {

    public static ActivityStack instance;

    /**
     * Creates the singleton lazily; synchronized so two threads calling at once do not each build
     * an instance.
     */
    public static synchronized ActivityStack getInstance() {
        if (instance == null) {
            instance = new ActivityStack();
        }
        return instance;
    }

    /**
     * Index 0 is the oldest activity and the last index is the top; 7 is only the initial
     * capacity.
     */
    public final List<Activity> activities = new ArrayList<>(7);

    public void push(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }

    /**
     * Removes the entry before finishing it; activity must not be null, since finish() is called
     * on it.
     */
    public final void finishActivity(Activity activity) {
        activities.remove(activity);
        activity.finish();
    }

    /**
     * Finishes every tracked activity, then clears the list in one step instead of removing
     * entries during the loop.
     */
    public void finishAll() {
        for (Activity activity : activities) {
            activity.finish();
        }
        activities.clear();
    }

    /**
     * Finishes the last element and does nothing on an empty list.
     */
    public final void finishTop() {
        if (ListUtils.size(activities) > 0) {
            finishActivity(activities.get(activities.size() - 1));
        }
    }

    /**
     * Each pass lowers both the size and count by one, so their gap stays fixed: this finishes
     * exactly count top activities when the size exceeds count, and none otherwise. With size 5
     * and count 3 it finishes three and leaves two; with size 3 and count 3 it finishes none.
     */
    public void popActivities(int count) {
        while (count > 0) {
            if (activities.size() > count) {
                finishTop();
                count--;
            } else {
                break;
            }
        }
    }

    /**
     * Returns the topmost non-null activity that matches, or an empty Optional when none does.
     */
    public Optional<Activity> findActivity(ValuePredicate<Activity> predicate) {
        return findActivityIndexed(predicate, i -> Optional.ofNullable(activities.get(i)));
    }

    /**
     * Scans from the top index down and hands the first matching index to action, returning what
     * action returns; later matches are never visited.
     */
    public Optional<Activity> findActivityIndexed(ValuePredicate<Activity> predicate,
                                                  Function<Integer, Optional<Activity>> action) {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (activity != null && predicate.test(activity)) {
                return action.apply(i);
            }
        }
        return Optional.empty();
    }

    /**
     * Returns the backing list itself, so changes made through it change the stack.
     */
    public List<Activity> getActivities() {
        return activities;
    }

    /**
     * Returns the first BaseMvvmActivity from the top whose class differs from the loading route's
     * destination; returns null when the list is empty or no such activity exists.
     */
    public BaseMvvmActivity<?, ?> getTopBaseActivity() {
        if (ListUtils.isNotEmpty(activities)) {
            for (int i = activities.size() - 1; i >= 0; i--) {
                Activity activity = activities.get(i);
                if (activity instanceof BaseMvvmActivity) {
                    // Resolved again for each candidate; when it is null, the candidate is not
                    // skipped.
                    com.alibaba.android.arouter.facade.model.RouteMeta loadingRoute = getLoadingRoute();
                    if (loadingRoute != null && activity.getClass().equals(loadingRoute.getDestination())) {
                        continue;
                    }
                    return (BaseMvvmActivity<?, ?>) activity;
                }
            }
        }
        return null;
    }

    /**
     * 客户端全局的loading页面
     */
    public final com.alibaba.android.arouter.facade.Postcard getLoadingRoute() {
        // Stays null only if build throws; if completion throws, the built but incomplete postcard
        // is still returned.
        com.alibaba.android.arouter.facade.Postcard postcard = null;
        try {
            postcard = com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/app/other/LoadingActivity");// 全局的loading页面
            com.alibaba.android.arouter.core.LogisticsCenter.completion(postcard);
        } catch (Exception ex) {
            AppLogger.logException("Navigation", null, ex);
        }
        return postcard;
    }

    public int getActivityCount() {
        return activities.size();
    }

    /**
     * Null and activities not in the list are ignored; the activity is not finished.
     */
    public void removeActivity(Activity activity) {
        if (activity != null) {
            activities.remove(activity);
        }
    }

}
