/*
 * Hosts the bottom-navigation shell, in which one container holds a fragment per tab and the home
 * tab is added at start. Tab models are created in onPreCreate. onInitData sets up the bar and
 * commits the home fragment. onSaveState attaches the tab listener and observers. onShow loads the
 * cart badge, registers popup observers and the app-resumed receiver. currentFragment is the
 * shared state that tab switches, activity results, matches and the title all read.
 * ensureBarManager creates BottomBarHelper lazily, so every hook uses the same instance.
 */
package com.ixrotix.panda.market.ui.main;

import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import butterknife.BindView;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.application.BaseApplication;
import com.ixrotix.panda.market.base.base.entity.params.BaseViewParams;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.FragmentResultModel;
import com.ixrotix.panda.market.base.common.webview.entity.WebViewViewParams;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationTab;
import com.ixrotix.panda.market.common.receiver.AppResumedBroadcastReceiver;
import com.ixrotix.panda.market.ui.main.entity.BottomBarFragmentModel;
import com.ixrotix.panda.market.ui.sale.home.main.HomeFragment;

import app.util.StringUtils;
import app.activity.LiveDataBus;
import app.user.UserConfig;
import app.ui.base.PresenterHooks;
import app.fragment.BaseAnalyticsFragment;
import app.fragment.TrackedFragment;
import app.route.matcher.ParamsMatcher;
import app.ui.goods.cart.GoodsCartHelper;
import app.main.nav.BadgeViewModel;
import app.main.nav.BottomBarHelper;
import app.sale.home.popwindow.HomePopWindowManager;
import app.sale.home.popwindow.observer.LiveDataPopWindowObserver;
import app.sale.home.popwindow.observer.PromptPopWindowObserver;

import java.util.Optional;

public class MainActivity extends BaseAnalyticsActivity<BaseViewParams, BadgeViewModel>
    implements ParamsMatcher {
  @BindView(R.id.bottom_nav_bar) public BottomNavigationBar bottomNavBar;

  /**
   * Tab models keyed by tab position. Each holds the tab's route path and, while the fragment is
   * in the container, that fragment instance.
   */
  public SparseArray<BottomBarFragmentModel> tabModels;
  public BottomBarHelper barManager;
  /**
   * The fragment shown in the container. It is replaced on every tab selection.
   */
  public TrackedFragment<?, ?> currentFragment;

  /**
   * Registered in onShow and unregistered in onBeforeDestroy.
   */
  public final AppResumedBroadcastReceiver appResumedReceiver = new AppResumedBroadcastReceiver();

  @Override
  public Class<BadgeViewModel> getViewModelClass() {
    return BadgeViewModel.class;
  }

  @Override
  public void onResultReceived(ActivityResultModel result) {
    // Results are dropped when no fragment is active, including before initHomeFragment has set
    // currentFragment.
    if (currentFragment == null || !currentFragment.isActive()) {
      return;
    }

    // Result codes 1011, 1016 and 1018 only switch tabs and are not passed to the fragment. For
    // example, a 1011 result carrying category id 42 selects the category tab and posts 42, and a
    // missing extra posts 0.
    if (result.getResultCode() == 1011) {
      showCategory(result.getResultIntent().getLongExtra("key_category_id", 0));
      return;
    }

    if (result.getResultCode() == 1016) {
      switchToTab("/app/ui/sale/home/main/HomeFragment");
      return;
    }

    if (result.getResultCode() == 1018) {
      switchToTab("/app/ui/account/cart/CartFragment");
      return;
    }

    // Every other result reaches the current fragment first. A 1015 result then also opens the web
    // view page, but only when it carries params.
    currentFragment.dispatchActivityResult(result);

    if (result.getRequestCode() == 101) {
      int resultCode = result.getResultCode();
    }

    if (result.getResultCode() == 1015) {
      WebViewViewParams webViewViewParams = result.getResultIntent().getParcelableExtra("key_web_view_params");
      if (webViewViewParams != null) {
        getProgressHost().navigateWithParams("/app/ui/other/webview/WebViewActivity", webViewViewParams);
      }
      return;
    }
  }

  @Override
  public void onBeforeDestroy() {
    // Pairs with the registerReceiver call in onShow.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(appResumedReceiver);
  }

  @Override
  public void onPageDestroy() {
    super.onPageDestroy();
    // HomePopWindowManager.INSTANCE is a singleton that outlives this activity, so it is reset as
    // the page is destroyed.
    HomePopWindowManager.INSTANCE.reset();
  }

  @Override
  public void onInitData(Bundle savedInstanceState) {
    bottomNavBar.setTabMode(1);
    bottomNavBar.setTabStyle(1);

    BottomBarHelper barManager = ensureBarManager();
    barManager.setupTabs(bottomNavBar);

    // Runs after setupTabs, so the bar already has tabs to select.
    initHomeFragment();
  }

  /**
   * Lazily creates the BottomBarHelper. onPreCreate, initHomeFragment, switchToTab and the tab
   * listener all go through this method, so they share one instance.
   */
  public final BottomBarHelper ensureBarManager() {
    if (barManager == null) {
      barManager = new BottomBarHelper();
    }

    return barManager;
  }

  @Override
  public boolean matches(BaseAnalyticsFragment fragment) {
    // Identity check: only the fragment currently shown matches.
    return fragment == currentFragment;
  }

  public final void initCartCount() {
    // 底部栏显示购物车件数
    GoodsCartHelper.loadCartCountLiveData();

    // Sticky observation, so a count posted before this subscription is still applied. The badge
    // goes on the tab whose path is the cart route.
    LiveDataBus.get("key_cart_count", Integer.class).observeSticky(this, cartCount -> {
      BottomBarHelper tabHelper = ensureBarManager();
      tabHelper.setBadge(cartCount, bottomNavBar, tabModels, "/app/ui/account/cart/CartFragment");
    });
  }

  /** 跳转到分类选中的具体分类商品列表 */
  public void showCategory(long categoryId) {
    // 跳转到分类 fragment
    switchToTab("/app/ui/sale/category/CategoryFragment");
    // 跳转到分类选中的具体分类商品列表
    BadgeViewModel vmi = getViewModelInstance();
    // The category id travels through the view model's timestamp LiveData. postValue hands it to
    // the main thread later, after the tab switch above.
    vmi.getTimestamp().postValue(categoryId);
  }

  public final void initHomeFragment() {
    // 添加首页 Fragment
    TrackedFragment<?, ?> fragmentInstance = ensureBarManager().openFragment(this, "/app/ui/sale/home/main/HomeFragment", getParams());
    FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();
    fragmentTx.add(R.id.container, fragmentInstance);
    fragmentTx.commit();

    // 底部导航栏默认选中首页，Home Fragment 赋值
    Optional<BottomBarFragmentModel> model = Optional.ofNullable(ensureBarManager().findTab(tabModels, fmi -> StringUtils.isEqual("/app/ui/sale/home/main/HomeFragment", fmi.getViewPath())));
    model.ifPresent(present -> {
      bottomNavBar.selectTab(present.getTabPosition(), false);
      present.setFragment(fragmentInstance);
    });

    // Set even when no home tab model was found.
    currentFragment = fragmentInstance;
  }

  public void switchToTab(String path) {
    // Matches the tab by route path. An unknown path changes nothing.
    BottomBarFragmentModel model = ensureBarManager().findTab(tabModels, fmi -> StringUtils.isEqual(path, fmi.getViewPath()));
    if (model != null) {
      bottomNavBar.selectTab(model.getTabPosition());
    }
  }

  @Override
  public void onSaveState(Bundle outState) {
    // From here on, tab clicks go through tabListener, which swaps the fragments.
    bottomNavBar.setTabSelectedListener(tabListener);

    // The flag sets the home tab badge only while position 0 is selected. Updates that arrive
    // while another tab is open are ignored.
    getViewModelInstance().getFlag().observe(this, hasNewDynamic -> {
      // 仅首页显示提醒
      if (bottomNavBar.getCurrentSelectedPosition() == 0) {
        ((BottomNavigationTab) bottomNavBar.getTabList().get(0)).setBadgeVisible(hasNewDynamic);
      }
    });

    LiveDataBus.get("key_tab_cart", Object.class).observe(this, o -> switchToTab("/app/ui/account/cart/CartFragment"));
  }

  @Override
  public void onShow(Bundle savedInstanceState) {
    // 初始化购物车
    initCartCount();

    // Both observers are registered before showFirstPopWindow is called.
    HomePopWindowManager popWindowManager = HomePopWindowManager.INSTANCE;
    popWindowManager.register(new LiveDataPopWindowObserver(this));
    popWindowManager.register(new PromptPopWindowObserver(this));
    popWindowManager.showFirstPopWindow();

    IntentFilter intentFilter = new IntentFilter();
    intentFilter.addAction("action_app_resumed");
    LocalBroadcastManager.getInstance(this).registerReceiver(appResumedReceiver, intentFilter);
  }

  @Override
  public void onBackPressed() {
    // Back from any non-home tab returns to position 0. Only on the home tab is handleTimeout
    // called with 300L.
    if (bottomNavBar != null && bottomNavBar.getCurrentSelectedPosition() != 0) {
      bottomNavBar.selectTab(0);
    } else {
      BaseApplication.getInstance().handleTimeout(300L);
    }
  }

  @Override
  public void onStart2(Bundle savedInstanceState) {
    // 状态栏下移，状态栏颜色透明，文字为黑色
    if (Build.VERSION.SDK_INT >= 23) {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    } else {
      getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
    }
    // The flag for drawing system bar backgrounds is needed for setStatusBarColor to take effect.
    getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
    getWindow().setStatusBarColor(Color.TRANSPARENT);
  }

  @Override
  public void onPreCreate(Bundle savedInstanceState) {
    // Built here; initHomeFragment, switchToTab, the cart badge and the tab listener all index
    // into tabModels.
    tabModels = ensureBarManager().createTabs();
  }

  @Override
  public String getTitle2() {
    // Falls back to the home title until a fragment is set.
    return currentFragment == null ? "首页" : currentFragment.getTitle2();
  }

  @Override
  public int getContainerViewResId() {
    return 101;
  }

  @Override
  public void onViewClick(View v) {
    PresenterHooks.onViewCreated(this, v);
  }

  @Override
  public int getLayoutResId() {
    return R.layout.activity_main;
  }

  @Override
  public boolean isLoginRequired() {
    return false;
  }

  /**
   * canSelectTab puts the cart tab behind login. onTabSelected hides or removes the current
   * fragment and shows or adds the next one in a single transaction.
   */
  public final BottomNavigationBar.OnTabSelectedListener tabListener =
      new BottomNavigationBar.SimpleOnTabSelectedListener() {
        @Override
        public boolean canSelectTab(int position) {
          // 切换至购物车，需先登录
          if (!UserConfig.getInstance().hasValidToken() && "/app/ui/account/cart/CartFragment".equals(tabModels.get(position).getViewPath())) {
            getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
            return false;
          } else {
            return true;
          }
        }

        @Override
        public void onTabSelected(int position) {
          BottomBarFragmentModel model = tabModels.get(position);

          // 是否重建 Fragment：不添加至 FragmentManager 时需要重建，或者强制重建的情况
          boolean isForceRecreate = model.getFragment() == null || model.isRecreateFragmentWhenTabClick();

          TrackedFragment<?, ?> fragmentNext = ensureBarManager().getFragment(getProgressHost(), isForceRecreate, model);

          // 执行 fragment transaction
          FragmentTransaction fragmentTx = getSupportFragmentManager().beginTransaction();

          hideOrRemoveFragments(fragmentTx);
          showOrAddFragment(fragmentTx, fragmentNext, model);

          // commitAllowingStateLoss lets a tab switch go through even after state has been saved.
          // The cost is that the change can be lost on restore.
          fragmentTx.commitAllowingStateLoss();
        }

        /** 移除或隐藏当前 Fragment */
        public final void hideOrRemoveFragments(FragmentTransaction fragmentTx) {
          // Finds the tab whose model holds currentFragment.
          BottomBarFragmentModel index = ensureBarManager().findTab(tabModels, fmi -> barManager.isSameFragment(currentFragment, fmi));

          // Gives -1 when no tab matches. Position 0 or no match only hides the fragment. Any
          // position above 0 removes it and clears its model, so reopening that tab builds a new
          // fragment. For example, leaving the tab at position 3 removes it, while leaving home
          // hides it.
          int tabPosition = index == null ? -1 : index.getTabPosition();

          // 移除或隐藏
          if (tabPosition > 0) {
            // 移除非首页 Fragment
            currentFragment.onVisibleHelper();
            // 重置为空
            tabModels.get(tabPosition).setFragment(null);
            fragmentTx.remove(currentFragment);
          } else {
            currentFragment.performLazyLoad();
            fragmentTx.hide(currentFragment);
          }
        }

        /** 如果已经添加，则显示并 notifyMsg；否则，新建并添加 */
        public final void showOrAddFragment(FragmentTransaction fragmentTx, TrackedFragment<?, ?> fragmentNext, BottomBarFragmentModel info) {
          // 更新当前 Fragment
          currentFragment = fragmentNext;

          // A model that still holds its fragment means that fragment is in the container, so it
          // is shown and sent an empty FragmentResultModel. Otherwise the fragment is added and
          // stored on the model.
          if (info.getFragment() != null) {
            fragmentNext.handleFragmentResult(new FragmentResultModel());
            fragmentTx.show(fragmentNext);
          } else {
            fragmentTx.add(R.id.container, fragmentNext);
            info.setFragment(fragmentNext);
          }
        }

        @Override
        public void onTabReselected(int position) {
          super.onTabReselected(position);
          // 首页用于刷新动态
          Boolean value = getViewModelInstance().getFlag().getValue();
          // Reselecting home while the flag is true resets the scroll position. The cast requires
          // the fragment at tab 0 to be a HomeFragment.
          if (position == 0 && value != null && value) {
            ((HomeFragment) tabModels.get(position).getFragment()).resetScrollPosition();
          }
        }
      };
}
