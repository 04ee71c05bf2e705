/*
 * About screen that shows the app version and offers three text links. The user agreement and
 * privacy policy links open a titled web view, with URLs taken from the app component. The
 * switch-country link navigates to a country screen by route path. Login is required to open the
 * screen, and onViewClick dispatches the link taps by the clicked view's id.
 */
package com.ixrotix.panda.market.ui.account.about;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.util.AndroidUtils;
import app.util2.AppHelper;
import app.util2.ToolbarHelper;
import app.tracking.RouterHelper;
import app.view.model.ViewParamsViewModel;

public class AboutActivity extends BaseAnalyticsActivity<BaseViewParams, ViewParamsViewModel> {

    @BindView(R.id.tv_current_version)
    public TextView tvCurrentVersion;
    @BindView(R.id.tvUserAgreement)
    public TextView tvUserAgreement;
    @BindView(R.id.tvPrivacyPolicy)
    public TextView tvPrivacyPolicy;
    @BindView(R.id.tvSwitchCountry)
    public TextView tvSwitchCountry;

    @Override
    public int getContainerViewResId() {
        return 20010;
    }

    @Override
    public String getTitle2() {
        return "关于我们";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_about;
    }

    @Override
    public Class<ViewParamsViewModel> getViewModelClass() {
        return ViewParamsViewModel.class;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // The version name is read at runtime and substituted into the about_current_version
        // format string.
        tvCurrentVersion.setText(getString(R.string.about_current_version, AndroidUtils.getVersionName(this)));
    }

    @Override
    public void onSaveState(Bundle outState) {
        // Hands the three link views to setClickListeners; onViewClick below dispatches their taps
        // by id.
        setClickListeners(tvUserAgreement, tvPrivacyPolicy, tvSwitchCountry);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.tvUserAgreement:
                RouterHelper.openWebViewWithTitle(this, R.string.user_agreement, AppHelper
                        .getAppComponent().getUserAgreementUrl());
                break;
            case R.id.tvPrivacyPolicy:
                RouterHelper
                        .openWebViewWithTitle(this, R.string.privacy_policy, AppHelper
                                .getAppComponent().getPrivacyPolicyUrl());
                break;
            case R.id.tvSwitchCountry:
                // Country switching uses the progress host's route navigation rather than an
                // explicit Intent.
                getProgressHost().navigateTo("/app/ui/account/country/SwitchCountryActivity");
                break;
            // Any other id is ignored.
            default:
        }
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.about_us);
    }
}
