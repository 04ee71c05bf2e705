/*
 * Shows one product's detail screen. onShow observes the ViewModel's loadGoodsDetails result,
 * which feeds bindGoodsDetails. That method stores the bean in goodsDetails, then either shows the
 * empty state or fills the banner, price info, countdown, H5 detail page, cart count, hot rank and
 * bottom buttons. The base class hooks split setup: onInitData styles views and binds the web
 * view, onRestoreState builds the banner adapter, and onSaveState wires the click and cart
 * listeners. A lazily created GoodsVideoController changes display mode on banner page changes and
 * app bar scrolling. It is paused, resumed and released with the lifecycle. Cart, arrival notice
 * and share actions send users without a valid token to the login page.
 */
package com.ixrotix.panda.market.ui.sale.goods.details;

import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.ixrotix.panda.android.lib.share.base.entity.ActivityShareResultModel;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.base.entity.params.LoginViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.base.common.webview.view.DefaultWebView;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsBean;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.relate.entity.CommonRelateGoodsViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.share.entity.GoodsShareViewParams;
import com.ixrotix.panda.market.ui.sale.home.main.entity.GoodsLabelBean;
import com.ixrotix.panda.market.widget.view.SimpleCountDownTextView;
import com.ixrotix.panda.market.widget.view.SkuCartNumView;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.share.core.ShareManager;
import app.countdown.CountdownManager;
import app.util.ListUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util.DensityUtils;
import app.activity.ScreenInfo;
import app.activity.LiveDataBus;
import app.user.UserConfig;
import app.tracking.PriceFormatter;
import app.barcode.ReportHelper;
import app.ui.goods.cart.GoodsCartHelper;
import app.webview.common.H5UrlBuilder;
import webview.bridge.WebViewBridge;
import app.webview.presenter.WebViewPresenter;
import app.sale.label.GoodsLabelHelper;
import app.sale.label.ShareHintUtils;
import app.sale.label.GoodsStatusUtils;
import app.goods.details.viewmodel.GoodsDetailsViewModel;
import app.goods.details.picture.GoodsPictureAdapter;
import app.goods.details.media.WebViewHelper;
import app.goods.details.media.GoodsVideoController;

import java.util.List;

/**
 * 商品详情页面
 */
public class GoodsDetailsActivity extends BaseAnalyticsActivity<GoodsDetailsViewParams, GoodsDetailsViewModel> {
  /**
   * Views injected by ButterKnife from these layout ids; they can only be used after binding has
   * run.
   */
  @BindView(R.id.abl_goods_details) public AppBarLayout ablGoodsDetails;
  @BindView(R.id.nsv_content) public NestedScrollView nsvContent;
  @BindView(R.id.vp_goods_img_banner) public ViewPager2 vpGoodsImgBanner;
  @BindView(R.id.scdtv_count_down) public SimpleCountDownTextView scdtvCountDown;
  @BindView(R.id.cl_count_down_container) public ConstraintLayout clCountDownContainer;
  @BindView(R.id.cl_empty_container) public ConstraintLayout clEmptyContainer;
  @BindView(R.id.tv_title_center) public TextView tvTitleCenter;
  @BindView(R.id.iv_share) public ImageView ivShare;
  @BindView(R.id.cl_goods_details_top) public ConstraintLayout clGoodsDetailsTop;
  @BindView(R.id.tv_goods_name) public TextView tvGoodsName;
  @BindView(R.id.tv_goods_desc) public TextView tvGoodsDesc;
  @BindView(R.id.tv_goods_price) public TextView tvGoodsPrice;
  @BindView(R.id.tv_goods_original_price) public TextView tvGoodsOriginalPrice;
  @BindView(R.id.tv_delivery_time) public TextView tvDeliveryTime;
  @BindView(R.id.cl_goods_ranking) public ConstraintLayout clGoodsRanking;
  @BindView(R.id.tv_goods_ranking) public TextView tvGoodsRanking;
  @BindView(R.id.v_divider_ranking) public View vDividerRanking;
  @BindView(R.id.grp_share_hint) public Group grpShareHint;
  @BindView(R.id.tv_share_hint) public TextView tvShareHint;
  @BindView(R.id.wv_goods_details) public DefaultWebView wvGoodsDetails;
  @BindView(R.id.tv_arrival_notice) public TextView tvArrivalNotice;
  @BindView(R.id.iv_back) public ImageView ivBack;
  @BindView(R.id.iv_shopping_bag) public ImageView ivShoppingBag;
  @BindView(R.id.tv_bag_num) public TextView tvBagNum;
  @BindView(R.id.scnv_cart_num) public SkuCartNumView scnvCartNum;
  @BindView(R.id.cl_relate_goods) public ConstraintLayout clRelateGoods;
  @BindView(R.id.fl_goods_details_bottom_btn) public FrameLayout flGoodsDetailsBottomBtn;
  @BindView(R.id.cl_banner) public ConstraintLayout clBanner;
  @BindView(R.id.tv_discount_mark) public TextView tvDiscountMark;
  @BindView(R.id.tv_goods_details_indicator) public TextView tvGoodsDetailsIndicator;
  @BindView(R.id.grp_goods_detail) public Group grpGoodsDetail;
  @BindView(R.id.cl_goods_base_info_container) public ConstraintLayout clGoodsBaseInfoContainer;
  @BindView(R.id.fl_process_web) public FrameLayout flProcessWeb;
  @BindView(R.id.tb_title_container) public Toolbar tbTitleContainer;
  /**
   * Set only by bindGoodsDetails; click handlers that read it expect at least one load to have
   * completed.
   */
  public GoodsDetailsBean goodsDetails;
  /**
   * Created in initBanner; the visibility listener and updateIndicator read its item count.
   */
  public GoodsPictureAdapter bannerAdapter;
  public WebViewHelper webHelper;
  public H5UrlBuilder urlHelper;
  public GoodsVideoController stateHelper;
  // 切换轮播页时更新角标，离开首页时暂停视频
  public ViewPager2.OnPageChangeCallback pageChangeListener = new ViewPager2.OnPageChangeCallback() {
    // position is zero-based while the indicator is one-based, so the second page (position 1)
    // shows "2/N". When the player is ready, page 0 restores display mode 0; any other page pauses
    // and resets the video and switches to mode 2.
    @Override public void onPageSelected(int position) {
      updateIndicatorFrom(GoodsDetailsActivity.this, position + 1);
      if (getStateHelperOf(GoodsDetailsActivity.this).isPlayerReady()) {
        if (position == 0) {
          getStateHelperOf(GoodsDetailsActivity.this).switchDisplayMode(0);
        } else {
          getStateHelperOf(GoodsDetailsActivity.this).pauseVideo();
          getStateHelperOf(GoodsDetailsActivity.this).resetVideo();
          getStateHelperOf(GoodsDetailsActivity.this).switchDisplayMode(2);
        }
      }
    }
  };

  @Override public int getContainerViewResId() {
    return 20003;
  }

  @Override public int getLayoutResId() {
    return R.layout.ui_activity_goods_details;
  }

  @Override public String getTitle2() {
    return "商品详情页";
  }

  @Override public boolean isLoginRequired() {
    return true;
  }

  @Override public void onInitData(Bundle savedInstanceState) {
    // Pushes the toolbar content below the status bar by padding its top with the status bar
    // height.
    tbTitleContainer.setPadding(0, ScreenInfo.getInstance().getStatusBarHeight(), 0, 0);
    // ORs the strike-through flag onto the existing paint flags, so the other flags set on the
    // paint are kept.
    tvGoodsOriginalPrice.getPaint().setFlags(tvGoodsOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    initWebView();
  }

  @Override public void onRestoreState(Bundle savedInstanceState) {
    // 绑定banner
    initBanner();
  }

  @Override public void onSaveState(Bundle outState) {
    // The views listed here are the click targets routed to onViewClick by view id.
    setClickListeners(ivBack, ivShare, ivShoppingBag, tvArrivalNotice, clGoodsRanking);
    // The indicator is toggled only when the banner has more than one item; it is shown for any
    // state other than 0.
    getStateHelper().setVisibilityListener(state -> {
      if (bannerAdapter.getItemCount() > 1) {
        ViewUtils.setVisible(state != 0, tvGoodsDetailsIndicator);
      }
    });
    // 设置购物车数量变化监听
    scnvCartNum.setOnNumChangedListener(new SkuCartNumView.NumChangedListener() {
      // A stepper increase goes through addToCart, and a decrease goes through buyNow, which
      // lowers the cart count.
      @Override public void onIncrease(int num) {
        addToCartFrom(GoodsDetailsActivity.this, getGoodsDetails(GoodsDetailsActivity.this));
      }

      @Override public void onDecrease(int num) {
        buyNowFrom(GoodsDetailsActivity.this, getGoodsDetails(GoodsDetailsActivity.this));
      }
    });
  }

  @Override public void onShow(Bundle savedInstanceState) {
    // 请求数据
    getViewModelInstance().loadGoodsDetails(getParams().getGoodsId()).observe(this, this::bindGoodsDetails);
    // 绑定购物车数量
    LiveDataBus.get("key_cart_count", Integer.class).observe(this, this::bindBagNum);
    // 是否显示关联商品
    getViewModelInstance().getStatusData().observe(this,
        visibility -> ViewUtils.setVisible(visibility, clRelateGoods));
  }

  @Override public void onStart2(Bundle savedInstanceState) {
    getWebHelper().applyStatusBarStyle(this);
  }

  @Override public void onPause() {
    super.onPause();
    // Together with onStop, this pauses the video exactly once per version. At API 23 or lower it
    // pauses here; above 23 it pauses in onStop. onResume resumes it in both cases.
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.M) {
      getStateHelper().pauseVideo();
    }
  }

  @Override public void onStop() {
    super.onStop();
    // 在Android 6.0以后设置暂停视频的时机为onStop
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
      getStateHelper().pauseVideo();
    }
  }

  @Override public void onResume() {
    super.onResume();
    getStateHelper().resumeVideo();
  }

  @Override public void onPageDestroy() {
    // 移除倒计时
    CountdownManager.getInstance().remove("key_goods_details_count_down");
    getStateHelper().releaseVideo();
  }

  @Override public void onPreCreate(Bundle savedInstanceState) {
    // Stores page analytics properties from the launch params before creation; numeric ids are
    // stored as strings.
    getViewConfig().put("goods_name", getParams().getGoodsName());
    getViewConfig().put("goods_id", String.valueOf(getParams().getGoodsId()));
    // 专区类型
    getViewConfig().put("source_special_type", getParams().getSpecialTopicType());
    getViewConfig().put("special_topic_id", String.valueOf(getParams().getSpecialTopicId()));
    // 专区名字
    getViewConfig().put("source_special_topic_name", getParams().getSpecialTopicName());
  }

  @Override public void onViewClick(View v) {
    if (v.getId() == R.id.iv_back) {// 返回按钮
      getProgressHost().back();
    } else if (v.getId() == R.id.iv_shopping_bag) {// 购物车按钮
      // 打开购物车
      openCart();
    } else if (v.getId() == R.id.tv_arrival_notice) {// 到货通知按钮
      // 添加到货通知
      addToCartOrLogin();
    } else if (v.getId() == R.id.iv_share) {// 分享按钮
      // 打开分享窗口
      openShareDialog();
    } else if (v.getId() == R.id.cl_goods_ranking) {// 跳转热卖页面
      // The ranking row is only reported through its deep link when hot-rank data exists.
      if (goodsDetails.getHotSellRank() != null) {
        ReportHelper.report(this, goodsDetails.getHotSellRank().getDeepLink());
      }
    } else if (v.getId() == R.id.svTitle) {// 点击title滑动到顶部
      scrollToTop();
    } else if (v.getId() == R.id.svBtnClose) {
      getStateHelper().switchDisplayMode(2);
      getStateHelper().pauseVideo();
    }
  }

  public final void addToCartOrLogin() {
    // Without a valid token, the user is sent to login and nothing else happens.
    if (!UserConfig.getInstance().hasValidToken()) {
      // 未登录则跳转登陆页
      getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
      return;
    }
    // 已登录则添加到货通知
    if (goodsDetails.isHaveSku()) {
      addToCart(goodsDetails);
    } else {
      // 商品详情noSkuGoods页面添加到货通知
      getViewModelInstance().checkGoodsNotice(goodsDetails.getGoodsSkuId());
    }
  }

  public final void openCart() {
    getProgressHost().navigateWithParams("/app/ui/account/cart/CartActivity", new DefaultViewParams());
  }

  public final void updateBottomButtons() {
    // With status 0, an arrivalNotice of 1 shows the arrival-notice button and any other value
    // shows the empty state. Any other status shows the cart stepper and hides the arrival-notice
    // button.
    if (goodsDetails.getStatus() == 0) { // 商品已下架
      ViewUtils.hide(scnvCartNum); // 隐藏购物车按钮
      if (goodsDetails.getArrivalNotice() == 1) { // 支持到货通知
        ViewUtils.show(tvArrivalNotice); // 显示到货通知按钮
      } else {
        showEmptyState(); // 显示空状态
      }
    } else {
      ViewUtils.show(scnvCartNum); // 显示购物车按钮
      ViewUtils.hide(tvArrivalNotice); // 隐藏到货通知按钮
    }
  }

  public final void initOffsetListener() {
    // Listens to app bar scrolling to fade in the toolbar background and to switch the video
    // display mode.
    ablGoodsDetails.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
      // 设置背景为透明色
      appBarLayout.setBackgroundColor(ContextCompat.getColor(getContext2(), R.color.transparent));
      // 100dp 对应的滑动距离
      int maxScrollOffset = DensityUtils.dp2px(100f);
      // 根据 verticalOffset 计算透明度
      int alpha = Math.abs(verticalOffset) <= maxScrollOffset
          // 透明度与滑动距离成正比
          ? Math.abs(verticalOffset) * 255 / maxScrollOffset
          // 透明度为255
          : 255;
      setTitleAlpha(alpha);
      if (getStateHelper().isPlayerReady()) {
        // Once the offset magnitude reaches the total scroll range (fully collapsed), mode 1 is
        // used; otherwise mode 0.
        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
          getStateHelper().switchDisplayMode(1);
        } else {
          getStateHelper().switchDisplayMode(0);
        }
      }
    });
  }

  public final void setTitleAlpha(int alpha) {
    Drawable background = ContextCompat.getDrawable(this, R.color.white);
    if (background != null) {
      // 设置背景透明度
      background.mutate().setAlpha(alpha);
      tbTitleContainer.setBackground(background);
    }
  }

  public final void scrollToTop() {
    // 滚动到顶部
    nsvContent.smoothScrollTo(0, 0);
    // Scrolling the NestedScrollView does not expand a collapsed app bar, so its behavior offset
    // is also reset to 0 to re-expand it.
    CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) ablGoodsDetails.getLayoutParams();
    CoordinatorLayout.Behavior behavior = params.getBehavior();
    if (behavior instanceof AppBarLayout.Behavior) {
      AppBarLayout.Behavior appBarBehavior = (AppBarLayout.Behavior) behavior;
      // 如果已经收起，就重置偏移量
      if (appBarBehavior.getTopAndBottomOffset() != 0) {
        appBarBehavior.setTopAndBottomOffset(0);
      }
    }
    getStateHelper().switchDisplayMode(0);
  }

  public final void openShareDialog() {
    // 如果已登录执行点击操作
    if (UserConfig.getInstance().hasValidToken()) {
      // 已登录
      GoodsShareViewParams params = new GoodsShareViewParams(goodsDetails);
      getProgressHost().showFragmentWithParams("/app/ui/sale/goods/details/share/GoodsShareDialogFragment", params);
    } else {
      // 跳转登录页
      getProgressHost().navigateWithParams("/app/app/account/login/LoginActivity", new LoginViewParams());
    }
  }

  public final void bindGoodsInfo(GoodsDetailsBean goodsDetails) {
    GoodsLabelHelper.bindPreSellName(tvGoodsName, goodsDetails);
    // An empty subtitle hides the description view instead of leaving a blank line.
    if (StringUtils.isEmpty(goodsDetails.getGoodsTitle())) {
      // 无副标题隐藏
      ViewUtils.hide(tvGoodsDesc);
    } else {
      // 绑定副标题
      tvGoodsDesc.setText(goodsDetails.getGoodsTitle());
      ViewUtils.show(tvGoodsDesc);
    }
    // 售卖价和原价
    tvGoodsPrice.setText(PriceFormatter.buildPriceSpanWithSuffix(goodsDetails.getPrice(), goodsDetails.getOriginalPrice(),
        goodsDetails.getCurrency()));
    // 物流时效
    tvDeliveryTime.setText(1 == goodsDetails.getPreSellActualStatus() ?
        // 预售中
        goodsDetails.getDeliveryTimeOfPreSell() :
        // 现售
        goodsDetails.getDeliveryTime());
    // The struck-through original price is shown, prefixed with the currency, only when both the
    // sale price and the original price are non-empty.
    if (PriceFormatter.isNotEmpty(goodsDetails.getPrice()) && PriceFormatter.isNotEmpty(goodsDetails.getOriginalPrice())) {
      tvGoodsOriginalPrice.setText(goodsDetails.getCurrency() + goodsDetails.getOriginalPrice());
      ViewUtils.show(tvGoodsOriginalPrice);
    } else {
      ViewUtils.hide(tvGoodsOriginalPrice);
    }
    List<GoodsLabelBean> labels = goodsDetails.getGoodsLabels();
    // 标签mark
    GoodsLabelHelper.bindGoodsLabels(tvDiscountMark, labels);
  }

  public final void bindCartNum(GoodsDetailsBean goodsDetails) {
    // Goods with SKU options get their count by goods id through setMoreSkuCartNum. Single-SKU
    // goods get theirs by SKU id through setSingleCartNum.
    if (goodsDetails.isHaveSku()) {
      GoodsCartHelper.queryCartGoodsCount(goodsDetails.getGoodsId()).observe(this, count -> scnvCartNum.setMoreSkuCartNum(count + ""));
    } else {
      GoodsCartHelper.queryCartTotalCount(goodsDetails.getGoodsSkuId()).observe(this, count -> scnvCartNum.setSingleCartNum(count + ""));
    }
  }

  public final void bindBagNum(int num) {
    // The badge is hidden for zero or negative counts. Counts above 99 are capped as text: 120
    // shows "99+", while 5 shows "5".
    ViewUtils.setVisible(num > 0, tvBagNum);
    if (num > 0) {
      ViewUtils.setText(tvBagNum, num > 99 ? "99+" : String.valueOf(num));
      tvBagNum.setBackgroundResource(R.drawable.ui_bg_round_30_red);
    }
  }

  public final void bindCountDown(long countDown) {
    // countDown is in seconds; zero or a negative value hides the countdown area and starts no
    // timer.
    if (countDown <= 0) {
      ViewUtils.hide(clCountDownContainer);
    } else {
      // 开始倒计时
      startCountDown(countDown);
      ViewUtils.show(clCountDownContainer);
    }
  }

  public final void loadDetailPage(String url) {
    // Empty URLs, or URLs not starting with "http", hide the web view and its progress container.
    // "https" URLs pass because they start with "http".
    if (StringUtils.isEmpty(url) || !url.startsWith("http")) {
      // 不加载非http开头的URL
      wvGoodsDetails.setVisibility(View.GONE);
      flProcessWeb.setVisibility(View.GONE);
      return;
    }
    // 注入参数到 URL
    String finalUrl = getUrlHelper().appendCommonParams(url);
    // The same URL with common params appended is both loaded and passed to the SensorsData
    // helper.
    wvGoodsDetails.loadUrl(finalUrl);
    SensorsDataAutoTrackHelper.loadUrl2(wvGoodsDetails, finalUrl);
  }

  public final void updateIndicator(int position) {
    // Shows "current/total", for example "2/5" on the second of five pictures.
    tvGoodsDetailsIndicator.setText(position + "/" + bannerAdapter.getItemCount());
  }

  /**
   * countDownSeconds is in seconds and the manager works in milliseconds, so 90 becomes 90000. Remaining
   * time is divided back with integer division, so 1500 ms shows as 1. On reaching zero the task
   * is removed, the container is hidden and the details are requested again.
   */
  public final void startCountDown(long countDownSeconds) {
    // 启动倒计时
    CountdownManager.getInstance().startCountdown("key_goods_details_count_down", countDownSeconds * 1000)
        // 监听剩余时间
        .observe(this, remaining -> {
          // 将剩余毫秒转换为秒
          scdtvCountDown.setTime(remaining / 1000);
          // Each emission updates the display first, so zero is shown before the task is removed
          // and the details are requested again.
          if (remaining <= 0) {
            // 倒计时结束，销毁任务
            CountdownManager.getInstance().remove("key_goods_details_count_down");
            ViewUtils.hide(clCountDownContainer);
            getViewModelInstance().loadGoodsDetails(getParams().getGoodsId());
          }
        });
  }

  public final void bindShareHint(GoodsDetailsBean goodsDetails1) {
    // The hint group is visible only while the user's share-goods status is false; otherwise the
    // method returns without building the text.
    ViewUtils.setVisible(!UserConfig.getInstance().isShareGoodsStatus(), grpShareHint);
    if (UserConfig.getInstance().isShareGoodsStatus()) {
      return;
    }
    CharSequence shareHintText = ShareHintUtils.buildShareHint(this, goodsDetails1.isActivityStatus(),
        goodsDetails1.getCurrency(), goodsDetails1.getRedPacketPrice());
    tvShareHint.setText(shareHintText);
  }

  public final void initWebView() {
    // 处理Web
    getWebHelper().bindWebView(this, wvGoodsDetails, flProcessWeb);
    // The bridge gets a presenter tied to this activity's ViewModel, so calls from the page's
    // JavaScript are handled there.
    new WebViewBridge(this, wvGoodsDetails, new WebViewPresenter<>(this, getViewModelInstance())) // 关联ViewModel
        .injectJavascriptInterface();
  }

  public final void initBanner() {
    // The adapter is given the video controller's container layout, and the page callback is
    // registered on the same ViewPager2.
    bannerAdapter = new GoodsPictureAdapter(getStateHelper().getContainerLayout());
    // 设置Adapter
    vpGoodsImgBanner.setAdapter(bannerAdapter);
    // 监听页面切换
    vpGoodsImgBanner.registerOnPageChangeCallback(pageChangeListener);
  }

  public final void bindPicsAndLabels(GoodsDetailsBean goodsDetails) {
    // The media URL is set only when a label group exists. The indicator starts at "1/N" only for
    // more than one picture, and it stays hidden while the player is ready.
    if (goodsDetails.getGoodsLabelGroup() != null) {
      bannerAdapter.setMediaUrl(goodsDetails.getGoodsLabelGroup().getAttributeLabelImage());
    }
    bannerAdapter.setList(goodsDetails.getPrimaryPicList());
    if (ListUtils.size(goodsDetails.getPrimaryPicList()) > 1) {
      // 设置轮播角标数字
      updateIndicator(1);
      ViewUtils.setVisible(!getStateHelper().isPlayerReady(), tvGoodsDetailsIndicator);
    }
  }

  public final void refreshOnArrival(GoodsDetailsBean goodsDetails) {
    // Only the status and arrival-notice pair that GoodsStatusUtils treats as arrival-notice state
    // triggers a reload after a successful add.
    if (GoodsStatusUtils.isArrivalNoticeState(goodsDetails.getStatus(), goodsDetails.getArrivalNotice())) {
      // 重新请求商品详情
      getViewModelInstance().loadGoodsDetails(getParams().getGoodsId());
    }
  }

  public final void showEmptyState() {
    // Hides every content area, shows the empty container, forces the toolbar fully opaque and
    // replaces the title.
    ViewUtils.hide(nsvContent, clBanner, flGoodsDetailsBottomBtn, grpShareHint, ivShare);
    ViewUtils.show(clEmptyContainer);
    // 显示空状态时状态栏透明变白
    setTitleAlpha(255);
    // 设置顶部标题
    ViewUtils.setText(tvTitleCenter, R.string.ui_goods_is_not_available);
  }

  public final void bindGoodsDetails(GoodsDetailsBean goodsDetailsBean) {
    this.goodsDetails = goodsDetailsBean;
    // 设置细节区域可见
    ViewUtils.show(grpGoodsDetail);
    // Status 0 with arrivalNotice 0 stops here with the empty state, so none of the later bindings
    // run.
    if (goodsDetailsBean.getStatus() == 0 && goodsDetailsBean.getArrivalNotice() == 0) {
      // 商品已下架且不支持到货通知
      showEmptyState();
      return;
    }
    // 显示内容
    ViewUtils.show(nsvContent, clBanner, flGoodsDetailsBottomBtn, grpShareHint, ivShare);
    // 隐藏空状态
    ViewUtils.hide(clEmptyContainer);
    // 初始化滑块
    initOffsetListener();
    if (goodsDetailsBean.getPrimaryPicList() != null) {
      // 封面
      getStateHelper().showMiniCover(goodsDetailsBean.getPrimaryPicList());
    }
    // 绑定关联商品
    FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
    fragmentTransaction.replace(R.id.flContainerRelate,
        getProgressHost().createFragmentWithParams("/app/ui/sale/goods/details/relate/CommonRelateGoodsFragment", new CommonRelateGoodsViewParams(goodsDetailsBean.getGoodsId())));
    fragmentTransaction.commit();
    // 分享下单提示
    bindShareHint(goodsDetailsBean);
    bindPicsAndLabels(goodsDetailsBean);
    // 绑定商品信息
    bindGoodsInfo(goodsDetailsBean);
    // 绑定倒计时
    bindCountDown(goodsDetailsBean.getSeconds());
    // 详情H5
    loadDetailPage(goodsDetailsBean.getGoodsDetailH5Url());
    // 绑定购物车数量
    bindCartNum(goodsDetailsBean);
    // 绑定热卖
    bindHotRank(goodsDetailsBean);
    // Runs last so the button state reflects the freshly stored goodsDetails.
    updateBottomButtons();
  }

  /**
   * These static forwarders let the anonymous listener classes reach instance methods and the
   * goodsDetails field.
   */
  public static void addToCartFrom(GoodsDetailsActivity activity, GoodsDetailsBean goodsDetails) {
    activity.addToCart(goodsDetails);
  }

  public static void buyNowFrom(GoodsDetailsActivity activity, GoodsDetailsBean goodsDetails) {
    activity.buyNow(goodsDetails);
  }

  public static GoodsDetailsBean getGoodsDetails(GoodsDetailsActivity activity) {
    return activity.goodsDetails;
  }

  public static GoodsVideoController getStateHelperOf(GoodsDetailsActivity activity) {
    return activity.getStateHelper();
  }

  public static void updateIndicatorFrom(GoodsDetailsActivity activity, int position) {
    activity.updateIndicator(position);
  }

  public final void bindHotRank(GoodsDetailsBean goodsDetails) {
    // The rank row and its divider appear only when status is 1 and hot-rank data is present.
    ViewUtils.setVisible(1 == goodsDetails.getStatus() && goodsDetails.getHotSellRank() != null, clGoodsRanking, vDividerRanking);
    if (1 == goodsDetails.getStatus() && goodsDetails.getHotSellRank() != null) {
      tvGoodsRanking.setText(goodsDetails.getHotSellRank().getHotSellName());
    }
  }

  /**
   * Add to cart.
   *
   * @param goodsDetails The goodsDetails.
   */
  public final void addToCart(GoodsDetailsBean goodsDetails) {
    // A null bean is ignored. With a special topic id above 0, the bean is tagged with that id and
    // source type 1 before the add request. On success it may trigger a reload through
    // refreshOnArrival.
    if (goodsDetails == null) {
      return;
    }
    if (getParams().getSpecialTopicId() > 0) {
      goodsDetails.setSpecialTopicId(getParams().getSpecialTopicId());
      goodsDetails.setSourceType(1);
    }
    GoodsCartHelper.tryAddCartItem(this, null, goodsDetails).observe(this, success -> {
      if (success) {
        refreshOnArrival(goodsDetails);
      }
    });
  }

  /**
   * Buy now.
   *
   * @param goodsDetails The goodsDetails.
   */
  public final void buyNow(GoodsDetailsBean goodsDetails) {
    // Applies the same null check and special-topic tagging as addToCart, then lowers the cart
    // count.
    if (goodsDetails == null) {
      return;
    }
    // 专区
    if (getParams().getSpecialTopicId() > 0) {
      goodsDetails.setSpecialTopicId(getParams().getSpecialTopicId());
      goodsDetails.setSourceType(1);
    }
    GoodsCartHelper.decreaseCartCount(this, goodsDetails);
  }

  public final WebViewHelper getWebHelper() {
    // Each helper is created on first call and reused afterwards, so callers need no separate
    // setup step.
    if (webHelper == null) {
      webHelper = new WebViewHelper();
    }
    return webHelper;
  }

  public final GoodsVideoController getStateHelper() {
    if (stateHelper == null) {
      stateHelper = new GoodsVideoController(this);
    }
    return stateHelper;
  }

  public H5UrlBuilder getUrlHelper() {
    if (urlHelper == null) {
      urlHelper = new H5UrlBuilder();
    }
    return urlHelper;
  }

  @Override public void onResultReceived(ActivityResultModel result) {
    ShareManager shareManager = ShareManager.getInstance();
    // Wraps the request code, result code and intent so the share SDK can handle results returning
    // from share targets.
    ActivityShareResultModel shareResult = new ActivityShareResultModel(result.getRequestCode(), result.getResultCode(),
        result.getResultIntent());
    shareManager.dispatchResult(this, shareResult);
  }

  @Override public Class<GoodsDetailsViewModel> getViewModelClass() {
    return GoodsDetailsViewModel.class;
  }
}
