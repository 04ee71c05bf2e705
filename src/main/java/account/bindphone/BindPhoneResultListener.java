/*
 * Reacts to a finished bind-phone activity result. When the result code is 102, the held
 * BindPhoneActivity's view model reloads system params; any other result code does nothing.
 */
package account.bindphone;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.login.bind.BindPhoneActivity;

import app.dialog.callback.ActivityResultListener;

/**
 *绑定手机结果回调
 */
public class BindPhoneResultListener implements ActivityResultListener {

    public final BindPhoneActivity activity;

    public BindPhoneResultListener(BindPhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked; requestCode and data are not read.
        switch (resultCode) {

            case 102:

                activity.getViewModelInstance().fetchSystemParams();
                break;

            default:
                break;
        }
    }
}
