package app.activity;

import android.os.SystemClock;
import android.view.View;

import java.lang.ref.WeakReference;

/**
 * @description: 快速点击限制，同一个 View 在间隔内的重复点击视为无效
 */
public class ClickThrottle {

    /**
     * Minimum time between two accepted clicks on the same view.
     */
    private static final long MIN_CLICK_INTERVAL = 500L;

    public static ClickThrottle getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static class InstanceHolder {
        public static final ClickThrottle INSTANCE = new ClickThrottle();
    }

    /**
     * Held weakly so the last clicked view does not keep its page alive.
     */
    private WeakReference<View> lastView = new WeakReference<>(null);
    private long lastClickTime;

    /**
     * A click is fast when the same view was last accepted less than MIN_CLICK_INTERVAL ago.
     * Only accepted clicks restart the interval, so holding a fast tap still lets one click
     * through per interval.
     */
    public synchronized boolean isFastClick(View view) {
        long now = SystemClock.elapsedRealtime();
        if (lastView.get() == view && now - lastClickTime < MIN_CLICK_INTERVAL) {
            return true;
        }
        lastView = new WeakReference<>(view);
        lastClickTime = now;
        return false;
    }

    /**
     * As ViewClickInterceptorImpl asks it: true for a click to drop, a fast one; the page handles the others.
     */
    public boolean isValidClick(View view) {
        return isFastClick(view);
    }
}
