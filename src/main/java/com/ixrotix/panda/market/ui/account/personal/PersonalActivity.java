/*
 * Shows the signed-in user's profile screen, with the phone number and a logout entry. The base
 * activity drives the lifecycle hooks: onSaveState attaches the click listener to the logout view,
 * and onShow fills the phone number from UserConfig each time it runs. A tap on logout opens a
 * confirmation prompt whose outcome is handed to PersonalResultHandler.
 */
package com.ixrotix.panda.market.ui.account.personal;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.account.personal.entity.PersonalViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;

import app.user.UserConfig;
import app.util2.ToolbarHelper;
import app.account.personal.PersonalResultHandler;
import app.account.personal.PersonalViewModel;

public class PersonalActivity extends BaseAnalyticsActivity<PersonalViewParams, PersonalViewModel> {

    @BindView(R.id.tv_phone_number)
    public TextView tvPhoneNumber;
    @BindView(R.id.tv_logout)
    public TextView tvLogout;

    @Override
    public String getTitle2() {
        return "个人资料";
    }

    @Override
    public int getContainerViewResId() {
        return 20011;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_personal;
    }

    @Override
    public boolean isLoginRequired() {
        // Returning true declares that this screen needs a logged-in user. The base activity
        // decides what happens when nobody is logged in.
        return true;
    }

    @Override
    public Class<PersonalViewModel> getViewModelClass() {
        return PersonalViewModel.class;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.profile);
    }

    @Override
    public void onSaveState(Bundle bundle) {
        // Without this call, taps on the logout view never reach onViewClick.
        setClickListeners(tvLogout);
    }

    @Override
    public void onShow(Bundle bundle) {
        // Reads the number on every onShow call, so the text follows the current user config at
        // that moment.
        tvPhoneNumber.setText(UserConfig.getInstance().getUserTelPhone());
    }

    @Override
    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_logout) {
            // 退出登录
            showLogoutDialog();
        }
    }

    /**
     * 显示退出登录对话框
     */
    public final void showLogoutDialog() {
        NormalPromptViewParams viewParams = new NormalPromptViewParams()
            .setPromptTitle(getString(R.string.prompt_account_logout))
            .setNegativeBtnText(getString(R.string.cancel))
            .setPositiveBtnText(getString(R.string.yes));

        // The dialog fragment is resolved by its route path and built with the prompt params. Once
        // it is ready, it is shown with a PersonalResultHandler bound to this activity and the
        // short value 1.
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment",
            viewParams,
            fragment -> fragment.showWithCallback(getSupportFragmentManager(), new PersonalResultHandler(this), (short) 1));
    }
}
