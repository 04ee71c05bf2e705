/*
 * Screen shown when a requested view path cannot be resolved; it writes the unresolved path, read
 * from the launching intent, into the error message and sets a back button on the toolbar.
 */
package com.ixrotix.panda.market.base.base.activity.error;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixrotix.panda.market.base.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;

import app.view.model.ViewParamsViewModel;
import app.ui.base.PresenterHooks;
import app.util2.ToolbarHelper;

/**
 * 路径错误界面
 */
public class PathErrorActivity extends BaseAnalyticsActivity<BaseViewParams, ViewParamsViewModel> {

    @Override
    public int getLayoutResId() {
        return R.layout.m_base_activity_path_error;
    }

    @Override
    public Class<ViewParamsViewModel> getViewModelClass() {
        return ViewParamsViewModel.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        TextView tvErrorMessage = (TextView) findViewById2(R.id.m_base_tv_error_msg);
        // The path comes from a plain intent extra rather than from getParams(); if the extra is
        // absent, viewPath is null and string formatting prints it as the text null.
        String viewPath = getIntent().getStringExtra("KEY_ACTIVITY_INTERCEPTOR_VIEW_PATH");
        tvErrorMessage.setText(getString(R.string.m_base_view_path_missing, viewPath));
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.m_base_net_error_title);
    }

    @Override
    public void onViewClick(View view) {
        // Clicks are handed to the shared presenter hook rather than handled here.
        PresenterHooks.onViewClick(this, view);
    }

    @Override
    public int getContainerViewResId() {
        return 10003;
    }
}
