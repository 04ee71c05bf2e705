/*
 * Screen shown when view params are reported as invalid; it reads the error text from its
 * ErrorViewParams and formats it into the message, under a back-enabled toolbar titled for
 * parameter errors.
 */
package com.ixrotix.panda.market.base.base.activity.error;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrotix.panda.market.base.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.common.arouter.interceptor.params.ErrorViewParams;

import app.ui.interceptor.ErrorPresenter;
import app.ui.base.PresenterHooks;
import app.util2.ToolbarHelper;

/**
 * 参数错误界面
 */
public class ViewParamsErrorActivity extends BaseAnalyticsActivity<ErrorViewParams, ErrorPresenter> {

    @Override
    public int getLayoutResId() {
        return R.layout.m_base_activity_view_params_error;
    }

    @Override
    public Class<ErrorPresenter> getViewModelClass() {
        return ErrorPresenter.class;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.m_base_view_param_error_title);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        TextView tvErrorMessage = (TextView) findViewById2(R.id.m_base_tv_error_msg);
        // The message comes from the typed params, unlike the path error screen, which reads a raw
        // intent extra; a null message would be printed as the text null by the format.
        String errorMsg = getParams().getErrorMessage();
        tvErrorMessage.setText(getString(R.string.m_base_view_param_error_content, errorMsg));
    }

    @Override
    public void onViewClick(View view) {
        // Clicks are delegated to the shared presenter hook.
        PresenterHooks.onViewClick(this, view);
    }

    @Override
    public int getContainerViewResId() {
        return 10002;
    }
}
