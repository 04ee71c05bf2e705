/*
 * Launch screen that resolves an incoming deep link and plays a loading animation. It then gets
 * location permission and a location fix before routing to the main screen, an advert screen or a
 * location-error screen. onInitData posts the resolved link, or reports it and closes when another
 * task already exists; the animation-end listener starts requestLocationPermission, which leads
 * through routeOnStart, fetchLocationOrPrompt and fetchLocation. Fetched coordinates are saved to
 * AddressConfig before loadPortal runs, and the portal observer registered in onShow picks the
 * next page. Each navigation to the main, advert or error page is followed by finishing this page
 * 300 ms later.
 */
package com.ixrotix.panda.market.ui.other.loading;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import cn.jpush.android.api.JPushInterface;

import com.airbnb.lottie.LottieAnimationView;
import com.ixrotix.panda.android.lib.location.config.RequestManager;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.common.jpush.entity.PushExtraBean;
import com.ixrotix.panda.market.ui.account.address.location.error.entity.LocationErrorViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;

import androidx.lifecycle.Lifecycle;

import app.location.request.RequestManagerCache;
import app.logger.AppLogger;
import app.util.DecodeUtils;
import app.util.JsonUtils;
import app.util.StringUtils;
import app.util.UrlUtils;
import app.thread.main.MainThreadPoster;
import app.activity.ActivityStack;
import app.activity.LiveDataBus;
import app.address.config.AddressConfig;
import app.user.UserConfig;
import webview.protocol.ProtocolUtils;
import app.ui.base.PresenterHooks;
import app.dialog.callback.ActivityResultListener;
import app.ui.goods.cart.GoodsCartHelper;
import app.ui.prompt.PromptDialogHelper;
import app.ui.home.LoadingLoginResultCallback;
import app.ui.home.LoadingResultCallback;
import app.ui.home.PortalViewModel;
import app.ui.splash.advert.AdvertManager;
import app.barcode.ReportHelper;
import app.tracking.RouterHelper;

import com.tbruyelle.rxpermissions2.RxPermissions;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 启动页.
 */
public class LoadingActivity extends BaseAnalyticsActivity<BaseViewParams, PortalViewModel> {

  @BindView(R.id.lav_loading)
  public LottieAnimationView lavLoading;

  @Override
  public int getLauncherViewCode() {
    // 未指定时默认为 1
    if (super.getLauncherViewCode() == 0) {
      return 1;
    }
    return super.getLauncherViewCode();
  }

  @Override
  public int getContainerViewResId() {
    return 100;
  }

  @Override
  public Class<PortalViewModel> getViewModelClass() {
    return PortalViewModel.class;
  }

  @Override
  public void onResultReceived(ActivityResultModel resultModel) {
    // Request code 1002 restarts the permission request; 1001 re-checks the location service and
    // fetches a location if it is available.
    if (resultModel.getRequestCode() == 1002) {
      requestLocationPermission();
    } else if (resultModel.getRequestCode() == 1001) {
      fetchLocationOrPrompt();
    }
  }

  @Override
  public boolean shouldInterceptLaunch() {
    return true;
  }

  @Override
  public boolean isFullScreen() {
    return true;
  }

  @Override
  public void onShow(Bundle savedInstanceState) {
    // Receives the result of loadPortal, which is called after a location fix. A null bean and an
    // unusable bean both go to the error page; only the unusable case passes its address along.
    getViewModelInstance().getPortal().observe(this, portalBean -> {
      if (portalBean == null) { // 认为不可用
        getProgressHost().navigateWithParams("/app/ui/account/address/location/error/LocationErrorActivity",
            new LocationErrorViewParams());
      } else if (portalBean.isUseable()) { // 有数据并且可用
        getProgressHost().navigateTo("/app/app/main/MainActivity");
      } else {
        // 有数据但是不可用
        getProgressHost().navigateWithParams("/app/ui/account/address/location/error/LocationErrorActivity",
            new LocationErrorViewParams(portalBean.getAddress()));
      }
      MainThreadPoster.getInstance().runDelayed(LoadingActivity.this::finish, 300L);
    });
    // Both calls run on every onShow, whatever the later portal result turns out to be.
    getViewModelInstance().uploadUserInfoIfLogin();
    GoodsCartHelper.syncCartFromServer();
  }

  @Override
  public String getPageName() {
    return "启动页";
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_loading;
  }

  @Override
  public void onInitData(Bundle savedInstanceState) {
    // Hides the navigation bar and lays content out full screen while this page is shown.
    getWindow().getDecorView().setSystemUiVisibility(
        View.SYSTEM_UI_FLAG_IMMERSIVE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
    handleDeepLinkIntent();
  }

  /**
   * 处理深链接跳转，如果任务栈的数量大于 1 并且当前 Activity 不是栈底则直接分发深链接并关闭当前页
   */
  public final void handleDeepLinkIntent() {
    if (!isTaskRoot() && ActivityStack.getInstance().getActivityCount() > 1) {
      if (getIntent() != null) {
        // When this page is not the task root and other activities exist, the link is handed
        // straight to ReportHelper, and the page closes without starting the location flow.
        ReportHelper.report(this, resolveDeepLink(getIntent()));
      }
      finish();
    } else {
      if (getIntent() != null) {
        // The link is posted even when resolveDeepLink found nothing, in which case the value is
        // an empty string.
        LiveDataBus.get("key_outer_deep_link", String.class)
            .postValue(resolveDeepLink(getIntent()));
      }
    }
  }

  /**
   * Starts from the intent's data string. If that is empty or does not start with the app scheme,
   * the link comes from the push extras, or is an empty string when the intent has no extras. If
   * the chosen link has an af_dp query parameter whose URL-decoded value also starts with the app
   * scheme, that inner link is returned instead.
   */
  public final String resolveDeepLink(Intent intent) {
    String deepLink = intent.getDataString();
    if (!StringUtils.isNotEmpty(deepLink) || !deepLink.startsWith(ProtocolUtils.getScheme())) {
      deepLink = intent.getExtras() != null ? parseDeepLinkFromPush(intent.getExtras()) : "";
    }

    String afDeepLink = DecodeUtils.decodeUrl(UrlUtils.getQueryParameter(deepLink, "af_dp"));
    if (StringUtils.isNotEmpty(afDeepLink) && afDeepLink.startsWith(ProtocolUtils.getScheme())) {
      return afDeepLink;
    }
    return deepLink;
  }

  /**
   * Handles two push payload shapes. When "JMessageExtra" is empty, the "cn.jpush.android.EXTRA"
   * JSON is mapped directly to PushExtraBean. Otherwise "n_extras" inside JMessageExtra holds the
   * bean, and the notification open is reported only if that bean parses. Malformed JMessageExtra
   * JSON is logged, and an empty string is returned.
   */
  public final String parseDeepLinkFromPush(Bundle extras) {
    String jMessageExtra = extras.getString("JMessageExtra");
    String deepLink = "";
    if (StringUtils.isEmpty(jMessageExtra)) {
      String extra = extras.getString("cn.jpush.android.EXTRA");
      PushExtraBean pushExtraBean = JsonUtils.parseObject(extra, PushExtraBean.class);
      if (pushExtraBean != null) {
        deepLink = pushExtraBean.getDeepLink();
      }
    } else {
      try {
        JSONObject jsonObject = new JSONObject(jMessageExtra);
        String msgId = jsonObject.optString("msg_id");
        // optInt yields 0 when rom_type is absent; the value is narrowed to byte for
        // reportNotificationOpened.
        byte romType = (byte) jsonObject.optInt("rom_type");
        String data = jsonObject.optString("n_extras");
        PushExtraBean pushExtraBean = JsonUtils.parseObject(data, PushExtraBean.class);
        if (pushExtraBean != null) {
          deepLink = pushExtraBean.getDeepLink();
          JPushInterface.reportNotificationOpened(this, msgId, romType);
        }
      } catch (JSONException e) {
        AppLogger.logError("parse notification error");
      }
    }
    return deepLink;
  }

  @Override
  public void onSaveState(Bundle savedInstanceState) {
    // The permission request waits until the animation ends and is skipped if the activity is no
    // longer active by then.
    lavLoading.addAnimatorListener(new AnimatorListenerAdapter() {
      @Override
      public void onAnimationEnd(Animator animation) {
        if (isActive()) {
          requestLocationPermission();
        }
      }
    });
  }

  public final void requestLocationPermission() {
    // Fine and coarse location are requested together and produce one combined result. The
    // subscription is disposed at ON_DESTROY, and an error is treated like a permanent denial.
    new RxPermissions(this).requestEachCombined(Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION).as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this, Lifecycle.Event.ON_DESTROY))).subscribe(
        permission -> {
          if (permission.granted) {
            routeOnStart(); // 直接允许
          } else if (!permission.shouldShowRequestPermissionRationale) {
            showLocationDeniedPrompt(); // 拒绝不再询问
          } else {
            showLocationRetryPrompt(); // 单纯地拒绝
          }
        }, throwable -> showLocationDeniedPrompt());
  }

  public final void routeOnStart() {
    // A portal id of 0 sends the flow through location lookup; any other id goes straight to the
    // next screen.
    if (AddressConfig.getInstance().getPortalId() == 0L) {
      fetchLocationOrPrompt();
    } else {
      openMainOrAdvert();
    }
  }

  public final void fetchLocationOrPrompt() {
    // When the location service is unavailable, the user is asked to enable it instead of fetching
    // a location.
    if (RequestManagerCache.getRequestManager(this).isAvailable()) {
      fetchLocation();
    } else {
      requestLocationService();
    }
  }

  @SuppressLint("MissingPermission")
  public final void fetchLocation() {
    // Only the null-location branch hides the progress indicator here; on success the flow
    // continues through loadPortal.
    getProgressDelegate().show();
    RequestManager requestManager = RequestManagerCache.getRequestManager(this);
    requestManager.setSingleUpdate();
    requestManager.observeLocation().observe(this, location -> {
      if (location == null) {
        getProgressDelegate().hide();
        showLocationError();
      } else {
        AddressConfig addressConfig = AddressConfig.getInstance();
        addressConfig.setLatitude(String.valueOf(location.getLatitude()));
        addressConfig.setLongitude(String.valueOf(location.getLongitude()));
        // The coordinates are stored as strings and saved before loadPortal is called.
        addressConfig.save();
        getViewModelInstance().loadPortal();
      }
    });
  }

  public final void routeAfterLocation() {
    if (AddressConfig.getInstance().getPortalId() == 0L) {
      showLocationError();
    } else {
      openMainOrAdvert();
    }
  }

  public final void showLocationError() {
    getProgressHost().navigateWithParams("/app/ui/account/address/location/error/LocationErrorActivity",
        new LocationErrorViewParams());
    MainThreadPoster.getInstance().runDelayed(LoadingActivity.this::finish, 300L);
  }

  public final void openMainOrAdvert() {
    // With a locally stored advert picture the advert screen opens; otherwise the main screen
    // opens. Both use the same transition resources.
    if (AdvertManager.getInstance().hasLocalPic()) {
      getProgressHost().navigateWithCallback("/app/ui/other/loading/advert/OpenScreenAdvertActivity",
          new DefaultViewParams(), options -> options.withTransition(2130771996, 2130771997));
    } else {
      getProgressHost().navigateWithCallback("/app/app/main/MainActivity", new DefaultViewParams(),
          options -> options.withTransition(2130771996, 2130771997));
    }
    MainThreadPoster.getInstance().runDelayed(LoadingActivity.this::finish, 300L);
  }

  public final void showLocationDeniedPrompt() {
    // Shown after a permanent denial. It differs from showLocationRetryPrompt only in its positive
    // button text and its result callback, LoadingLoginResultCallback.
    NormalPromptViewParams params = new NormalPromptViewParams().setPromptContent(getString(
        2131821012)).setNegativeBtnText(getString(R.string.cancel)).setPositiveBtnText(getString(2131821015)).setCancelable(false);
    getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params,
        (normalPromptDialog) -> normalPromptDialog.showWithCallback(getSupportFragmentManager(),
            new LoadingLoginResultCallback(this), (short) 1));
  }

  public final void showLocationRetryPrompt() {
    NormalPromptViewParams params = new NormalPromptViewParams().setPromptContent(getString(
        2131821012)).setNegativeBtnText(getString(R.string.cancel)).setPositiveBtnText(getString(R.string.payment_prompt_positive)).setCancelable(false);
    getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params,
        (normalPromptDialog) -> normalPromptDialog.showWithCallback(getSupportFragmentManager(),
            new LoadingResultCallback(this), (short) 1));
  }

  public final void requestLocationService() {
    PromptDialogHelper.showNormalPrompt(this, getSupportFragmentManager(), new ActivityResultListener() {
          @SuppressLint("MissingPermission")
          @Override
          public void onResult(int requestCode, int resultCode, Intent data) {
            // After the dialog closes, availability is checked again: if location is now available
            // it is fetched, result code 102 opens the system location settings, and any other
            // code goes to the error page.
            onDialogClosed();
            RequestManager requestManager =
                RequestManagerCache.getRequestManager(LoadingActivity.this);
            if (requestManager.isAvailable()) {
              fetchLocation();
            } else if (resultCode != 102) {
              showLocationError();
            } else {
              RouterHelper.openLocationSettings(LoadingActivity.this);
            }
          }
        }
    );
  }

  @Override
  public void onViewClick(View view) {
    // Clicks are forwarded to PresenterHooks.onViewCreated with this activity and the clicked
    // view.
    PresenterHooks.onViewCreated(this, view);
  }

  @Override
  public void onBackPressed() {
    // super.onBackPressed is not called, so back only triggers the application's handleTimeout
    // with 300 ms.
    BaseApplication.getInstance().handleTimeout(300L);
  }

}
