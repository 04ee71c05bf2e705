/*
 * Application-wide lifecycle callbacks that keep ActivityStack in step with created and destroyed
 * activities. On each creation they also record screen metrics and apply the stored locale. Every
 * activity resume sends the local broadcast action_app_resumed, not only a return from the
 * background.
 */
package app.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import app.activity.ActivityStack;
import app.activity.LanguageManager;
import app.activity.ScreenInfo;
import app.util2.AppHelper;

/**
 * Activity生命周期监听器
 */
public class ActivityTracker implements Application.ActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        ActivityStack.getInstance().push(activity);
        ScreenInfo.getInstance().measure(activity);

        LanguageManager.getInstance().applyStoredLocale(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {

    }

    @Override
    public void onActivityResumed(Activity activity) {
        // 发送应用进入前台信号
        Intent intent = new Intent("action_app_resumed");
        // Uses the application context, so sending does not depend on the activity that just
        // resumed.
        LocalBroadcastManager.getInstance(AppHelper.getContext()).sendBroadcast(intent);
    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        // Matches the push in onActivityCreated, so destroyed activities leave the stack.
        ActivityStack.getInstance().removeActivity(activity);
    }
}
