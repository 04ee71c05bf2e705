/*
 * Handles the confirmation dialog shown before switching country. On dialog action 102 it saves
 * the new country code to UserConfig and marks the refresh model so account data is cleared. It
 * then asks the SwitchLocationActivity's ViewModel to refresh the portal with that model.
 */
package app.address.location.switches;

import android.content.Intent;

import com.ixrotix.panda.market.ui.account.address.location.switches.SwitchLocationActivity;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.RefreshPortalModel;

import app.user.UserConfig;
import app.dialog.callback.ActivityResultListener;

/**
 * 退出登录更换地址的回调
 */
public class LogoutAndSwitchResultListener implements ActivityResultListener {
    /**
     * 当前 Activity
     */
    public final SwitchLocationActivity activity;
    /**
     * 待切换的目标国家标识
     */
    public final String accountName;
    /**
     * 待切换的目标门店刷新模型
     */
    public final RefreshPortalModel refreshModel;

    public LogoutAndSwitchResultListener(SwitchLocationActivity activity, String accountName, RefreshPortalModel refreshModel) {
        this.activity = activity;
        this.accountName = accountName;
        this.refreshModel = refreshModel;
    }

    @Override
    public void onResult(int resultCode, int dialogAction, Intent data) {
        // 退出登录(清除用户登录信息)，更换国家地址
        if (dialogAction == 102) {
            // 更新用户国家
            UserConfig userConfig = UserConfig.getInstance();
            userConfig.setCountryCode(accountName);
            // The country is stored before the portal request starts, so it is already saved
            // whether that request succeeds or fails.
            userConfig.save();

            // 刷新门店，并清除个人数据
            refreshModel.setQuitAccount(true);
            activity.getViewModelInstance().refreshPortal(refreshModel);
        }
    }

}
