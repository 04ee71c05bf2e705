/*
 * Trampoline screen: it shows its layout, routes to the loading path with greenChannel so route
 * interceptors are skipped, and finishes itself at once so it does not stay in the back stack.
 */
package com.ixrotix.panda.market.base.base.activity.error;

import android.app.Activity;
import android.os.Bundle;

import com.ixrotix.panda.market.base.R;

import com.alibaba.android.arouter.facade.Postcard;
import app.navigation.router.NavigationUtils;

/**
 * 重新加载界面
 */
public class ReloadingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_base_activity_reloading);
        Postcard build = NavigationUtils.buildPostcard("/app/other/LoadingActivity");
        build.greenChannel();
        build.navigation();
        finish();
    }
}
