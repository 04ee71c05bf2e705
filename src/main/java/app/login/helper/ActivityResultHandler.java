/*
 * Forwards a returned activity result to the login screen: only result code 102 does anything,
 * reloading the service phone through the activity's view model; the request code and data are
 * ignored.
 */
package app.login.helper;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.login.main.LoginActivity;

import app.dialog.callback.ActivityResultListener;

/**
 * 处理登录界面回调结果的实现类。
 */
public class ActivityResultHandler implements ActivityResultListener {
    public final LoginActivity activity;

    /**
     * 构造函数。
     * @param activity 活动实例。
     */
    public ActivityResultHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == 102) {
            activity.getViewModelInstance().loadServicePhone();
        }
    }
}
