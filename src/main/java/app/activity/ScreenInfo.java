/*
 * Caches the screen width and status bar height for the process after a measure call with an
 * activity. measure reads the width from the default display's metrics and the height from the
 * platform's status_bar_height dimension, falling back to a module dimension when that lookup
 * gives 0. The getters return 0 until a measurement has run.
 */
package app.activity;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.ixrotix.panda.market.base.R;

/**
 * @description: 设备屏幕宽高、状态栏高度信息
 */
public class ScreenInfo {

    public static ScreenInfo getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * INSTANCE is built when this holder class is first initialized.
     */
    public static class InstanceHolder {
        public static ScreenInfo INSTANCE = new ScreenInfo();

        public static ScreenInfo getInstance() {
            return INSTANCE;
        }
    }

    public int width;
    public int statusBarHeight;

    public int getWidth() {
        return width;
    }

    public int getStatusBarHeight() {
        return statusBarHeight;
    }

    public ScreenInfo() {
    }

    /**
     * getIdentifier gives 0 when the platform dimension is missing, so the method then returns 0.
     */
    public final int getSystemStatusBarHeight(Context context) {
        int result = 0;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * Returns early only when both values are nonzero; otherwise the width is kept if already set
     * and the status bar height is read again.
     */
    public void measure(Activity activity) {
        // 获取后，不再重新获取
        if (width != 0 && statusBarHeight != 0) {
            return;
        }

        if (activity != null) {
            WindowManager wm = activity.getWindowManager();
            if (wm != null && wm.getDefaultDisplay() != null) {
                DisplayMetrics dm = new DisplayMetrics();
                wm.getDefaultDisplay().getMetrics(dm);

                // Only the width is guarded by its zero check; statusBarHeight below is
                // overwritten each time this block runs, and a nonzero system value is looked up
                // twice.
                if (width == 0) {
                    width = dm.widthPixels;
                }

                // 系统状态栏高度为 0 时，使用默认配置的状态栏高度
                statusBarHeight = getSystemStatusBarHeight(activity) == 0
                        ? activity.getResources().getDimensionPixelOffset(R.dimen.m_base_status_bar_height)
                        : getSystemStatusBarHeight(activity);
            }
        }
    }
}
