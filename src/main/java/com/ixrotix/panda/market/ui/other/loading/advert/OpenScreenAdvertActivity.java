/*
 * Shows a cached advert full screen while a countdown from SplashCountdownViewModel runs, then
 * opens the main screen. onInitData hides the navigation bar and loads the image from the advert's
 * local path. onShow starts observing the countdown, and each tick goes through updateCountDown,
 * which navigates once the value reaches zero or less. A tap on the advert may post it on
 * LiveDataBus before navigating, and a tap on the skip area navigates at once.
 */
package com.ixrotix.panda.market.ui.other.loading.advert;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.other.loading.advert.entity.model.AdvertModel;

import app.ui.splash.countdown.SplashCountdownViewModel;
import app.activity.LiveDataBus;
import app.image.request.DefaultRequestFactory;
import app.util.StringUtils;
import app.thread.main.MainThreadPoster;

/**
 * 开屏广告
 */
public class OpenScreenAdvertActivity extends BaseAnalyticsActivity<DefaultViewParams, SplashCountdownViewModel> {

    @BindView(R.id.iv_advert)
    public ImageView ivAdvert;

    @BindView(R.id.tv_count_down)
    public TextView tvCountDown;

    @BindView(R.id.ll_skip)
    public LinearLayout llSkip;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_open_screen_advert;
    }

    @Override
    public int getContainerViewResId() {
        return 20001;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public Class<SplashCountdownViewModel> getViewModelClass() {
        return SplashCountdownViewModel.class;
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // 隐藏导航栏，沉浸式全屏
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE);
        AdvertModel advertModel = getViewModelInstance().getCachedAdvert();
        DefaultRequestFactory.getInstance().getDelegate()
                .withActivity(this)
                .load(advertModel.getPicLocalPath())
                .into(ivAdvert);
    }

    @Override
    public void onSaveState(Bundle outState) {
        // onViewClick handles both views registered here: the image by its id, and the skip area
        // through the default branch.
        setClickListeners(llSkip, ivAdvert);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // Observing with this activity as owner ties the ticks to its lifecycle, so they stop once
        // it is destroyed.
        getViewModelInstance().getCountdownLiveData().observe(this, this::updateCountDown);
    }

    /**
     * super is not called, so the back key never finishes the activity; the application is handed
     * a 300 ms value instead.
     */
    @Override
    public void onBackPressed() {
        // 拦截返回按键
        BaseApplication.getInstance().handleTimeout(300L);
    }

    /**
     * 跳转首页并关闭当前页
     */
    public final void navigateToMainAndFinish() {
        getProgressHost()
                .navigateWithCallback("/app/app/main/MainActivity", new DefaultViewParams(), navigator -> {
                    // 设置启动页 Activity 跳转动画
                    navigator.withTransition(2130771996, 2130771997);
                });
        // Finishing is posted to the main thread 300 ms later rather than done at once, after
        // navigation to the main route has started.
        MainThreadPoster.getInstance().runDelayed(this::finish, 300L);
    }

    @SuppressLint("SetTextI18n")
    public final void updateCountDown(long seconds) {
        // Concatenation turns the long into text, so 3 shows as "3".
        tvCountDown.setText("" + seconds);
        // Using <= rather than == also navigates if the countdown ever delivers a negative value.
        if (seconds <= 0) {
            // 进入首页
            navigateToMainAndFinish();
        }
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.iv_advert:
                AdvertModel advertModel = getViewModelInstance().getCachedAdvert();
                // 获取DeepLink
                String deepLink = advertModel.getDeepLink();
                if (StringUtils.isEmpty(deepLink)) {
                    return;
                }
                // 执行开屏广告DeepLink
                LiveDataBus.get("key_open_screen_advert_deep_link_action", AdvertModel.class).postValue(advertModel);

            // There is no break above, so a tap on the advert with a non-empty deep link posts it
            // and then falls through to here, which also opens the main screen. An empty deep link
            // returned early, and that tap does nothing.
            default:
                // 进入首页
                navigateToMainAndFinish();
        }
    }

    @Override
    public String getTitle2() {
        return "开屏广告页";
    }

}
