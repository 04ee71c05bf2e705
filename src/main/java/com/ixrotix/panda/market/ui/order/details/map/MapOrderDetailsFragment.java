/*
 * Shows one order's details over a map centered on the customer's address. While the fragment is
 * resumed, a ten-second timer asks the view model for the courier location, and the LiveData
 * result reframes the camera and places or moves the courier marker. The order detail passed in
 * the params fills the status, delivery, goods, amount and discount views once state is restored.
 * Tapping the status loads the progress list, which opens in a bottom sheet, and sliding the
 * detail sheet drives a dark map overlay and the status alpha. The MapView receives the fragment's
 * lifecycle callbacks, and the marker code needs the symbol manager created once the map style has
 * loaded.
 */
package com.ixrotix.panda.market.ui.order.details.map;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderDiscountBean;
import com.ixrotix.panda.market.ui.order.details.entity.OrderLocationModel;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderAddressBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDeliverymanBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderGoodsBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderLocationBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressListBean;
import com.ixrotix.panda.market.ui.order.details.map.entity.MapOrderDetailsViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.mapbox.mapboxsdk.Mapbox;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.OnMapReadyCallback;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.uber.autodispose.AutoDispose;
import com.uber.autodispose.android.lifecycle.AndroidLifecycleScopeProvider;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import app.util.NumberUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.util.ListUtils;
import app.util.PhoneUtils;
import app.util.DensityUtils;
import app.tracking.RouterHelper;
import app.tracking.PriceFormatter;
import app.ui.goods.cart.GoodsCartHelper;
import app.order.details.adapter.OrderGoodsAdapter;
import app.order.details.adapter.OrderDiscountAdapter;
import app.order.details.adapter.OrderProgressAdapter;
import app.order.details.adapter.OrderAmountAdapter;
import app.order.details.base.BaseOrderDetailsFragment;
import app.order.details.map.MapOrderDetailsViewModel;
import app.order.details.viewmodel.OrderDetailViewModel;
import app.util2.AppHelper;
import app.util3.CommonUtils;
import app.barcode.ClipboardHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MapOrderDetailsFragment extends
    BaseOrderDetailsFragment<MapOrderDetailsViewParams, MapOrderDetailsViewModel> implements
    OnMapReadyCallback {

  /**
   * The fragment's lifecycle callbacks are forwarded to this view, and its onCreate must run
   * before getMapAsync.
   */
  @BindView(R.id.map_order) public MapView mapOrder;

  /**
   * Parsed once in onCreated from the order address; it is the initial camera target, the position
   * of the customer symbol and one corner of the camera bounds.
   */
  public LatLng customerLatLng;
  /**
   * Null until onMapReady runs; updateCamera and addCourierMarker check for that before using it.
   */
  public MapboxMap mapboxMap;
  /**
   * Assigned only inside the style-loaded callback of onMapReady; releaseResources destroys it
   * when present.
   */
  public SymbolManager symbolManager;

  @BindView(R.id.fl_map_header) public AppBarLayout ablMapTitle;
  @BindView(R.id.cl_delivery_info) public ConstraintLayout clDeliveryInfo;
  @BindView(R.id.tv_delivery_time_top) public TextView tvDeliveryTimeTop;

  @BindView(R.id.iv_map_order_back) public ImageView ivMapOrderBack;
  @BindView(R.id.iv_order_map_help) public ImageView ivOrderMapHelp;
  @BindView(R.id.tv_order_status) public TextView tvOrderStatus;

  @BindView(R.id.nsv_order_detail) public NestedScrollView nsvOrderDetail;

  @BindView(R.id.rv_product_list) public RecyclerView rvProductList;
  @BindView(R.id.rv_order_amount) public RecyclerView rvOrderAmount;
  @BindView(R.id.tv_prompt) public TextView tvPrompt;
  @BindView(R.id.tv_discount_price) public TextView tvDiscountPrice;
  @BindView(R.id.tv_actually_total_price) public TextView tvActuallyTotalPrice;
  @BindView(R.id.tv_remarks) public TextView tvRemarks;
  @BindView(R.id.tv_order_sn) public TextView tvOrderSn;
  @BindView(R.id.tv_copy) public TextView tvCopy;
  @BindView(R.id.tv_order_time) public TextView tvOrderTime;

  @BindView(R.id.cl_order_contact) public ConstraintLayout clOrderContact;
  @BindView(R.id.tv_contact_deliveryman) public TextView tvContactDeliveryman;
  @BindView(R.id.tv_contact_address) public TextView tvContactAddress;
  @BindView(R.id.tv_contact_info) public TextView tvContactInfo;

  @BindView(R.id.grp_order_comments) public Group grpOrderComments;

  @BindView(R.id.tv_delivery_time) public TextView tvDeliveryTime;
  @BindView(R.id.tv_order_status_desc) public TextView tvOrderStatusDesc;

  @BindView(R.id.rv_discount) public RecyclerView rvDiscount;
  @BindView(R.id.iv_coupon_logo) public ImageView ivCouponLogo;
  @BindView(R.id.tv_coupon_name) public TextView tvCouponName;
  @BindView(R.id.group_coupon) public Group groupCoupon;
  @BindView(R.id.tv_coupon_fee) public TextView tvCouponFee;

  @BindView(R.id.tv_tip_label) public TextView tvTipLabel;
  @BindView(R.id.tv_tip) public TextView tvTip;
  @BindView(R.id.tv_total) public TextView tvTotal;
  @BindView(R.id.v_line_discount) public View vLineDiscount;

  /**
   * Set by bindOrderDetail and copied to the clipboard when the copy label is tapped.
   */
  public String orderSn;
  public OrderGoodsAdapter goodsAdapter;
  public OrderAmountAdapter amountAdapter;
  public OrderDiscountAdapter discountAdapter;
  /**
   * Handle of the location polling started in onResume; onPause and releaseResources dispose and
   * clear it, so every resume starts a new timer.
   */
  public Disposable timerDisposable;

  @Override public Class<MapOrderDetailsViewModel> getViewModelClass() {
    return MapOrderDetailsViewModel.class;
  }

  @Override public int getLayoutResId() {
    return R.layout.fragment_map_order_details;
  }

  @Override public int getContainerViewResId() {
    return 20030;
  }

  @Override public void onPreCreate(Bundle savedInstanceState) {
    // Mapbox.getInstance must be called with the token before a MapView is used, so it runs in the
    // pre-create hook rather than after the layout exists.
    Mapbox.getInstance(getContext2(), AppHelper.getAppComponent().getMapboxToken());
  }

  @Override public void onCreated(Bundle savedInstanceState) {
    // Passing the saved state lets the MapView restore itself; this must come before getMapAsync
    // below.
    mapOrder.onCreate(savedInstanceState);
    ViewUtils.show(clDeliveryInfo, tvDeliveryTimeTop);
    // Latitude and longitude arrive as strings and are parsed with NumberUtils; this happens
    // before getMapAsync because onMapReady reads the value as its camera target.
    customerLatLng = new LatLng(
            NumberUtils.parseDouble(getParams().getOrderDetailBean().getAddressDTO().getLatitude()),
            NumberUtils.parseDouble(getParams().getOrderDetailBean().getAddressDTO().getLongitude()));
    mapOrder.getMapAsync(this);
    tvTipLabel.setText(PriceFormatter.getCurrencyResId());
  }

  @Override public void onInitData(Bundle savedInstanceState) {
    goodsAdapter = new OrderGoodsAdapter();
    rvProductList.setLayoutManager(new LinearLayoutManager(getContext2()));
    rvProductList.setAdapter(goodsAdapter);
    // A tap opens goods details with the row's id and name, unless GoodsCartHelper reports the
    // item's type as special, in which case the tap does nothing.
    goodsAdapter.setOnItemClickListener((adapter, view, position) -> {
      if (!GoodsCartHelper.isSpecialStatus(goodsAdapter.getItem(position).getType())) {
        OrderGoodsBean goodsBean = goodsAdapter.getData().get(position);
        getProgressHost().navigateWithParams(
            "/app/ui/sale/goods/details/GoodsDetailsActivity",
            new GoodsDetailsViewParams(goodsBean.getGoodsId(), goodsBean.getGoodsName()));
      }
    });
    // 订单金额信息列表
    amountAdapter = new OrderAmountAdapter();
    rvOrderAmount.setAdapter(amountAdapter);

    discountAdapter = new OrderDiscountAdapter();
    rvDiscount.setLayoutManager(new LinearLayoutManager(getContext2()));
    rvDiscount.setAdapter(discountAdapter);
  }

  @Override public void onShow(Bundle savedInstanceState) {
    // Clicks on these five views are routed to onViewClick.
    bindClickListeners(ivMapOrderBack, ivOrderMapHelp, tvOrderStatus, tvCopy, tvContactDeliveryman);
    // The scroll view acts as a bottom sheet; the slide offset v drives both the map overlay and
    // the status views, e.g. v = 0.5 gives an overlay alpha of (int) 127.5 = 127 and a status
    // alpha of 0.5.
    BottomSheetBehavior.from(nsvOrderDetail).addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      @Override public void onSlide(@NonNull View view, float v) {
        updateMapAlpha(MapOrderDetailsFragment.this, (int) (255.0F * v));
        updateStatusAlpha(MapOrderDetailsFragment.this, v);
      }

      @Override public void onStateChanged(@NonNull View view, int state) {
        // Once fully expanded the sheet covers the map, so the map is hidden; any other state
        // shows it again.
        ViewUtils.setVisible(state != BottomSheetBehavior.STATE_EXPANDED, mapOrder);
      }
    });
    // 菜单列表根据高度变化自适应
    ablMapTitle.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
      // The sheet's height becomes the space between the header's bottom and the bottom of the
      // fragment root, e.g. a root bottom of 2000 px and a header bottom of 300 px give 1700 px.
      ViewGroup.LayoutParams layoutParams = nsvOrderDetail.getLayoutParams();
      layoutParams.height = getView().getBottom() - bottom;
    });
  }

  @Override public void onRestoreState(Bundle savedInstanceState) {
    // Both observers use the fragment as lifecycle owner: a progress result opens the sheet and a
    // location result updates the map. The detail views are then filled from the params without a
    // request.
    getViewModelInstance().getProgressList().observe(this, this::onProgressChanged);
    getViewModelInstance().getLocation().observe(this, this::onLocationChanged);
    bindOrderDetail(getParams().getOrderDetailBean());
  }

  public final void onProgressChanged(OrderProgressListBean orderProgressListBean) {
    // An empty result list opens no sheet.
    if (ListUtils.isNotEmpty(orderProgressListBean.getResult())) {
      showProgressSheet(orderProgressListBean.getResult());
    }
  }

  /**
   * 切换位置
   */
  public final void onLocationChanged(OrderLocationModel model) {
    // 改变地图位置
    updateCamera(model);
    // 处理骑手位置
    handleLocation(model.getOrderLocationBean());
  }

  /**
   * Each lifecycle override calls super first and then forwards to the MapView, which needs these
   * calls to start, pause and stop its rendering.
   */
  @Override public void onStart() {
    super.onStart();
    mapOrder.onStart();
  }

  @Override public void onResume() {
    super.onResume();
    mapOrder.onResume();
    // Polling starts on every resume and is stopped in onPause, so location requests run only
    // while the fragment is in the foreground.
    startPolling();
  }

  @Override public void onPause() {
    super.onPause();
    mapOrder.onPause();
    // Disposing here and nulling the field keeps a stale timer from firing after the fragment
    // pauses.
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
      timerDisposable = null;
    }
  }

  @Override public void onStop() {
    super.onStop();
    mapOrder.onStop();
  }

  @Override public void onSaveInstanceState(@NonNull Bundle outState) {
    super.onSaveInstanceState(outState);
    mapOrder.onSaveInstanceState(outState);
  }

  @Override public void onLowMemory() {
    super.onLowMemory();
    mapOrder.onLowMemory();
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // releaseResources runs from both onDestroyView and onDestroy; its timer check skips disposal
    // once the handle has been cleared.
    releaseResources();
  }

  @Override public void onDestroy() {
    super.onDestroy();
    releaseResources();
  }

  @Override public void onViewClick(View view) {
    // Dispatches by view id for the listeners bound in onShow; an id not listed here does nothing.
    int viewId = view.getId();
    if (viewId == R.id.iv_map_order_back) {
      // 返回
      getProgressHost().back();
    } else if (viewId == R.id.iv_order_map_help) {
      // 帮助
      RouterHelper.openWebViewWithTitle(this,
          R.string.order_map_filed_info,
          AppHelper.getAppComponent().getMapHelpUrl());
    } else if (viewId == R.id.tv_order_status) {
      // 订单状态
      getViewModelInstance().loadProgress();
    } else if (viewId == R.id.tv_copy) {
      // Copies the order number that bindOrderDetail stored.
      ClipboardHelper.copyTextAndToast(this, orderSn);
    } else if (viewId == R.id.tv_contact_deliveryman) {
      // Dials the courier whose details came with the order in the params.
      callDeliveryman();
    }
  }

  @Override public void onMapReady(MapboxMap mapboxMap) {
    // Attribution, logo and compass are turned off, and the camera starts at the customer
    // position.
    this.mapboxMap = mapboxMap;
    this.mapboxMap.getUiSettings().setAttributionEnabled(false);
    this.mapboxMap.getUiSettings().setLogoEnabled(false);
    this.mapboxMap.getUiSettings().setCompassEnabled(false);
    CameraPosition.Builder builder = new CameraPosition.Builder();
    builder.target(customerLatLng);
    this.mapboxMap.setCameraPosition(builder.build());
    // The style loads asynchronously, so the customer icon and the SymbolManager exist only after
    // this callback. Allowing overlap and ignoring placement make both icons draw even when they
    // collide, for example when the courier is at the door.
    this.mapboxMap.setStyle("mapbox://styles/mapbox/streets-v11", style -> {
      style.addImage("customer_icon_id",
          getContext2().getDrawable(R.drawable.order_ic_location));
      symbolManager = new SymbolManager(mapOrder, mapboxMap, style);
      symbolManager.setIconAllowOverlap(true);
      symbolManager.setIconIgnorePlacement(true);
    });
  }

  /**
   * 刷新地图布局
   *
   * @param fragment fragment
   * @param size     alpha
   */
  public static void updateMapAlpha(MapOrderDetailsFragment fragment, int size) {
    // Static bridge used by the sheet callback; it forwards the 0 to 255 alpha to
    // setMapForegroundAlpha.
    fragment.setMapForegroundAlpha(size);
  }

  /**
   * 刷新状态栏
   *
   * @param fragment fragment
   * @param alpha    alpha
   */
  public static void updateStatusAlpha(MapOrderDetailsFragment fragment, float alpha) {
    // Static bridge used by the sheet callback; it forwards the raw slide offset to
    // setStatusAlpha.
    fragment.setStatusAlpha(alpha);
  }

  /**
   * Stores the order number first so the copy action has it, then fills the status, delivery,
   * goods and amount, and discount sections from the same bean.
   */
  public final void bindOrderDetail(OrderDetailBean bean) {
    orderSn = bean.getOrderSn();
    bindStatus(bean);
    bindDeliveryInfo(bean);
    bindGoodsAndAmounts(bean);
    bindDiscounts(bean);
  }

  /**
   * 设置订单状态
   */
  public final void bindStatus(OrderDetailBean data) {
    tvOrderStatus.setText(data.getOrderStatusStringNew());
    tvOrderStatusDesc.setText(data.getOrderStatusDescNew());
  }

  /**
   * 绑定优惠列表数据
   */
  public final void bindDiscounts(OrderDetailBean data) {
    // The discount list is hidden when empty. Otherwise the adapter gets the order currency before
    // its data, so the rows render with that currency.
    if (ListUtils.isEmpty(data.getDiscountListNew())) {
      ViewUtils.hide(rvDiscount);
    } else {
      ViewUtils.show(rvDiscount);
      discountAdapter.setCurrency(data.getOrderCurrency());
      discountAdapter.setNewInstance(data.getDiscountListNew());
    }
    OrderDiscountBean couponData = data.getRedDiscount();

    if (couponData == null) {
      ViewUtils.hide(groupCoupon);
    } else {
      ViewUtils.show(groupCoupon);
      // Formats the coupon as a minus sign, then the currency, then the amount, e.g. currency "€"
      // and amount "2.00" give "-€2.00".
      tvCouponFee.setText(String.format("%s%s", "-" + data.getOrderCurrency() , couponData.getDiscountAmount()));
    }

    // The divider shows whenever either the discount list or the coupon group has content.
    ViewUtils.setVisible(
        ListUtils.isNotEmpty(data.getDiscountListNew()) || couponData != null,
        vLineDiscount);
  }

  public final void setMapForegroundAlpha(int alpha) {
    // A color resource is loaded as a drawable and mutated before the alpha changes, so the change
    // does not reach other users of that resource; alpha 0 leaves the map clear and 255 covers it
    // fully.
    Drawable drawable = ContextCompat.getDrawable(getContext2(), R.color.color_333333);
    if (drawable != null && mapOrder != null) {
      drawable.mutate().setAlpha(alpha);
      mapOrder.setForeground(drawable);
    }
  }

  public final void setStatusAlpha(float alpha) {
    if (tvOrderStatus != null) {
      tvOrderStatus.setAlpha(alpha);
      // At an offset of zero or below, the views turn INVISIBLE and keep their layout space; any
      // positive offset shows them at that alpha.
      tvOrderStatus.setVisibility(alpha > 0 ? View.VISIBLE : View.INVISIBLE);
    }
    if (tvOrderStatusDesc != null) {
      tvOrderStatusDesc.setAlpha(alpha);
      tvOrderStatusDesc.setVisibility(alpha > 0 ? View.VISIBLE : View.INVISIBLE);
    }
  }

  public final void startPolling() {
    // Emits at once and then every 10 s, passing the tick count 0, 1, 2, … to loadLocation on the
    // main thread. AutoDispose with the lifecycle provider also ends the stream at the matching
    // lifecycle event.
    timerDisposable = Observable.interval(0L, 10000L, TimeUnit.MILLISECONDS)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(aLong -> getViewModelInstance().loadLocation(aLong))
        .as(AutoDispose.autoDisposable(AndroidLifecycleScopeProvider.from(this)))
        .subscribe();
  }

  public final void bindGoodsAndAmounts(OrderDetailBean data) {
    // Both adapters get the order currency before their data, so prices render in that currency.
    goodsAdapter.setCurrency(data.getOrderCurrency());
    goodsAdapter.setNewInstance(data.getGoods());
    tvPrompt.setText(data.getInfo());

    amountAdapter.setCurrency(data.getOrderCurrency());
    amountAdapter.setNewInstance(data.getOrderFieldColumnList());
    // The tip text is the currency followed by the tip string, e.g. "€" and "1.50" give "€1.50".
    tvTip.setText(String.format("%s%s", data.getOrderCurrency(), data.getTipPriceStr()));

    // The discount line is shown only when the string is non-empty and parses above zero; "0" or
    // "" leave the view's visibility unchanged.
    if (StringUtils.isNotEmpty(data.getDiscountPrice()) && NumberUtils.parseDouble(data.getDiscountPrice()) > 0) {
      ViewUtils.show(tvDiscountPrice);
      tvDiscountPrice.setText(getString(
          R.string.map_order_comments_discount_price,
              data.getOrderCurrency() + data.getDiscountPrice()));
    }

    // PriceFormatter builds the styled price text from the fixed price and the order currency.
    tvActuallyTotalPrice.setText(
        PriceFormatter.buildPriceSpan(data.getFixedPrice(), data.getOrderCurrency()));
    tvRemarks.setText(data.getRemark());
    tvOrderSn.setText(data.getOrderSn());
    tvOrderTime.setText(data.getCreateTimeStr());
  }

  public final void bindDeliveryInfo(OrderDetailBean data) {
    setDeliveryTimeTop(data.getEstimatedArrivalTimeDetail());
    tvDeliveryTime.setText(data.getEstimatedArrivalTimeStrNew());
    // A delivery time type of 2 colors the time with color_f45100; any other value uses
    // color_189e02.
    tvDeliveryTime.setTextColor(ContextCompat.getColor(getContext2(),
        2 == data.getDeliveryTimeType() ? R.color.color_f45100 : R.color.color_189e02));
    OrderAddressBean addressBean = data.getAddressDTO();
    // The address reads as house number, location and postcode joined by commas, e.g. "12,Main
    // St,10115".
    tvContactAddress.setText(String.format("%s,%s,%s",
        addressBean.getHouseNumber(),
        addressBean.getLocation(),
        addressBean.getPostcode()));
    tvContactInfo.setText(String.format("%s,%s",
        addressBean.getContact(),
        addressBean.getContactTelephone()));
    // The comments group is visible only when the remark is non-empty, and only then is the remark
    // text set here.
    ViewUtils.setVisible(StringUtils.isNotEmpty(data.getRemark()), grpOrderComments);
    if (StringUtils.isNotEmpty(data.getRemark())) {
      tvRemarks.setText(data.getRemark());
    }
  }

  public final void setDeliveryTimeTop(String rideTime) {
    String text = getString(R.string.my_order_distribution_time, rideTime);
    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(getContext2(), R.color.color_ff6802));
    // The rideTime text must occur in the formatted string, since its first occurrence marks the
    // colored span; e.g. "Arrives 14:30" with rideTime "14:30" colors index 8 up to 13.
    int indexStart = text.indexOf(rideTime);
    int indexEnd = indexStart + rideTime.length();
    SpannableString spanRideTime = new SpannableString(text);
    spanRideTime.setSpan(colorSpan, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvDeliveryTimeTop.setText(spanRideTime);
  }

  public final void callDeliveryman() {
    // 联系快递员
    OrderDeliverymanBean manInfoBean = getParams().getOrderDetailBean().getOrderManInfo();
    // The dialed number is the area code followed by the telephone, e.g. "+49" and "1701234567"
    // give "+491701234567"; both come from the order passed in the params.
    PhoneUtils.dial(getContext2(), manInfoBean.getAreaCode() + manInfoBean.getDeliveryManTelephone());
  }

  public final void showProgressSheet(List<OrderProgressBean> list) {
    // A new dialog is built on every call; the close icon dismisses it and reports the click to
    // the tracking helper.
    BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(getContext2(), R.style.BaseBottomSheetDialog);
    View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_order_progress, null);
    ImageView ivClose = sheetView.findViewById(R.id.iv_address_dia_close);
    ivClose.setOnClickListener(view -> {
      bottomSheetDialog.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(view);
    });
    setupProgressList(sheetView, list);
    bottomSheetDialog.setCancelable(true);
    bottomSheetDialog.setContentView(sheetView);
    bottomSheetDialog.show();
  }

  public final void setupProgressList(View view, List<OrderProgressBean> list) {
    RecyclerView recyclerView = view.findViewById(R.id.rv_progress);
    // Progress rows are shown in a vertical list inside the sheet, in the order the list provides.
    OrderProgressAdapter orderProgressAdapter = new OrderProgressAdapter(list);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext2()));
    recyclerView.setAdapter(orderProgressAdapter);
  }

  /**
   * 添加、移动、删除、更新骑手位置
   */
  public final void handleLocation(OrderLocationBean data) {
    // Only status 3 adds or moves the courier marker; any other status reloads the order detail by
    // id. Because the context is cast to ViewModelStoreOwner, that view model is owned by the
    // hosting context rather than by this fragment.
    if (3 == data.getOrderStatus()) {
      // 添加骑手
      addCourierMarker(data);
    } else {
      // 刷新订单数据
      new ViewModelProvider((ViewModelStoreOwner) getContext2())
          .get(OrderDetailViewModel.class)
          .loadOrderDetail(getParams().getOrderDetailBean().getOrderId());
    }
  }

  public final void addCourierMarker(OrderLocationBean data) {
    // The marker image is rendered from a layout that shows the distance and is added to the style
    // under "order_icon_id" on each update.
    View view = LayoutInflater.from(getContext2()).inflate(R.layout.layout_map_view, null);
    TextView tvDistance = (TextView) view.findViewById(R.id.tv_distance);
    tvDistance.setText(getString(R.string.order_map_marker_distance, data.getDistance()));
    // 添加骑手图标
    if (mapboxMap != null && mapboxMap.getStyle() != null) {
      mapboxMap.getStyle().addImage("order_icon_id", CommonUtils.viewToBitmap(view));
      LatLng latLng = new LatLng(NumberUtils.parseDouble(data.getLatitude()),
          NumberUtils.parseDouble(data.getLongitude()));
      updateDeliveryMarker(latLng);
    }
  }

  /**
   * 刷新位置
   *
   * @param orderLatLng 骑手位置
   */
  public final void updateDeliveryMarker(LatLng orderLatLng) {
    // 添加骑手图标
    if (symbolManager.getAnnotations().isEmpty()) {
      // 创建客户位置图标选项
      SymbolOptions customerOptions = createSymbolOptions(customerLatLng, "customer_icon_id");
      // 创建骑手位置图标选项
      SymbolOptions deliveryOptions = createSymbolOptions(orderLatLng, "order_icon_id");
      List<SymbolOptions> options = new ArrayList<>(2);
      options.add(customerOptions);
      options.add(deliveryOptions);
      symbolManager.create(options);
    } else {
      // 查找骑手图标
      Symbol deliverySymbol = symbolManager.getAnnotations().get(
          symbolManager.getAnnotations().keyAt(1));
      if (deliverySymbol != null && !orderLatLng.equals(deliverySymbol.getLatLng())) {
        SymbolOptions deliveryOptions = createSymbolOptions(orderLatLng, "order_icon_id");
        // 移除老骑手图标
        symbolManager.delete(deliverySymbol);
        // 添加新骑手图标
        symbolManager.create(deliveryOptions);
      }
    }
  }

  /**
   * 创建图标
   */
  @NonNull public final SymbolOptions createSymbolOptions(LatLng latLng, String imageId) {
    // An icon size of 1.0 draws the image at its natural size.
    SymbolOptions customerSymbol = new SymbolOptions();
    customerSymbol.withLatLng(latLng);
    customerSymbol.withIconImage(imageId);
    customerSymbol.withIconSize(1.0f);
    return customerSymbol;
  }

  /**
   * 改变地图显示区域
   */
  public final void updateCamera(OrderLocationModel model) {
    // Runs only when the model asks for a refresh and the map is ready. The bounds cover both the
    // customer and the courier, with 100 dp padding on the left, top and right and 350 dp at the
    // bottom. On a density of 3 that is 300 px and 1050 px, which keeps both points high on the
    // screen.
    if (model.isNeedRefresh() && mapboxMap != null) {
      //创建边界
      LatLng orderLatLng = new LatLng(NumberUtils.parseDouble(model.getOrderLocationBean().getLatitude()),
              NumberUtils.parseDouble(model.getOrderLocationBean().getLongitude()));
      LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
      boundsBuilder.include(customerLatLng);
      boundsBuilder.include(orderLatLng);
      //定义地图界限
      LatLngBounds bounds = boundsBuilder.build();
      // 让地图视野改变
      mapboxMap.animateCamera(CameraUpdateFactory.newLatLngBounds(
          bounds,
          DensityUtils.dp2px(getContext2(), 100.0F),
          DensityUtils.dp2px(getContext2(), 100.0F),
          DensityUtils.dp2px(getContext2(), 100.0F),
          DensityUtils.dp2px(getContext2(), 350.0F))
      );
    }
  }

  public final void releaseResources() {
    // The symbol manager is destroyed before the MapView, then polling is stopped if it is still
    // running.
    if (symbolManager != null) {
      symbolManager.onDestroy();
    }
    if (mapOrder != null) {
      mapOrder.onDestroy();
    }
    if (timerDisposable != null && !timerDisposable.isDisposed()) {
      timerDisposable.dispose();
      timerDisposable = null;
    }
  }
}
