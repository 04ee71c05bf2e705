package com.ixrotix.panda.market.base.base.activity.error;

import android.app.Activity;
import android.os.Bundle;

import com.ixrotix.panda.market.base.R;

import i.b.a.a.d.a;
import app.navigation.router.NavigationUtils;

/**
 * 重新加载界面
 */
public class ReloadingActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.m_base_activity_reloading);
        a build = NavigationUtils.buildPostcard("/app/other/LoadingActivity");
        build.y();
        build.A();
        finish();
    }
}
