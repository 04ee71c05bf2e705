/*
 * Shows a standard order's details from the OrderDetailBean passed in its params, and handles
 * paying, cancelling, copying the order number, calling the courier and viewing progress.
 * onRestoreState sets up the list adapters and onSaveState registers the click targets; onShow
 * then fills every section through bindOrderDetail and subscribes to progress loads. Taps reach
 * onViewClick, which sends each one to its view-model call, dialog or navigation route. While the
 * order has status 1 and time left, a countdown under the key "key_order_detail_time" updates the
 * status text each tick, and reloads the order when it reaches zero. That countdown is removed on
 * expiry or when the view is destroyed.
 */
package com.ixrotix.panda.market.ui.order.details.normal;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.main.entity.OrderDiscountBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderAddressBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDeliverymanBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderGoodsBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressBean;
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressListBean;
import com.ixrotix.panda.market.ui.order.details.normal.entity.NormalOrderDetailsViewParams;
import com.ixrotix.panda.market.ui.order.list.entity.OrderPayStatusBean;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.barcode.ClipboardHelper;
import app.countdown.CountdownManager;
import app.util2.AppHelper;
import app.util2.ToolbarHelper;
import app.util3.CommonUtils;
import app.order.details.viewmodel.PaymentPromptHelper;
import app.order.details.adapter.OrderAmountAdapter;
import app.order.details.adapter.OrderDiscountAdapter;
import app.order.details.adapter.OrderGoodsAdapter;
import app.order.details.adapter.OrderProgressAdapter;
import app.order.details.base.BaseOrderDetailsFragment;
import app.order.details.normal.NormalOrderDetailsViewModel;
import app.order.details.normal.NormalPaymentResultListener;
import app.tracking.PriceFormatter;
import app.tracking.RouterHelper;
import app.ui.goods.cart.GoodsCartHelper;
import app.util.DensityUtils;
import app.util.ListUtils;
import app.util.NumberUtils;
import app.util.PhoneUtils;
import app.util.StringUtils;
import app.util.ViewUtils;

import java.util.Arrays;
import java.util.stream.Collectors;

import java.util.List;

public class NormalOrderDetailsFragment
    extends BaseOrderDetailsFragment<NormalOrderDetailsViewParams, NormalOrderDetailsViewModel> {

  @BindView(R.id.tv_title_left)
  public TextView tvTitleLeft;
  @BindView(R.id.tb_title_container)
  public Toolbar tbTitleContainer;

  @BindView(R.id.cl_order_status)
  public ConstraintLayout clOrderStatus;
  @BindView(R.id.tv_order_status)
  public TextView tvOrderStatus;
  @BindView(R.id.tv_order_status_desc)
  public TextView tvOrderStatusDesc;
  @BindView(R.id.tv_cancel_order)
  public TextView tvCancelOrder;
  @BindView(R.id.tv_pay)
  public TextView tvPay;
  @BindView(R.id.cl_order_details_bottom)
  public ConstraintLayout clOrderDetailsBottom;

  @BindView(R.id.tv_delivery_time)
  public TextView tvDeliveryTime;
  @BindView(R.id.tv_contact_address)
  public TextView tvContactAddress;
  @BindView(R.id.tv_contact_info)
  public TextView tvContactInfo;
  @BindView(R.id.tv_remarks)
  public TextView tvRemarks;
  @BindView(R.id.grp_order_comments)
  public Group grpOrderComments;
  @BindView(R.id.rv_product_list)
  public RecyclerView rvProductList;

  @BindView(R.id.tv_prompt)
  public TextView tvPrompt;
  @BindView(R.id.rv_order_amount)
  public RecyclerView rvOrderAmount;
  @BindView(R.id.tv_tip)
  public TextView tvTip;
  @BindView(R.id.rv_discount)
  public RecyclerView rvDiscount;
  @BindView(R.id.tv_actually_total_price)
  public TextView tvActuallyTotalPrice;
  @BindView(R.id.tv_discount_price)
  public TextView tvDiscountPrice;

  @BindView(R.id.tv_order_sn)
  public TextView tvOrderSn;
  @BindView(R.id.tv_copy)
  public TextView tvCopy;
  @BindView(R.id.tv_order_time)
  public TextView tvOrderTime;


  @BindView(R.id.group_coupon)
  public Group groupCoupon;
  @BindView(R.id.tv_coupon_fee)
  public TextView tvCouponFee;

  @BindView(R.id.v_line_discount)
  public View vLineDiscount;

  @BindView(R.id.cl_order_contact)
  public ConstraintLayout clOrderContact;
  @BindView(R.id.cl_delivery_info)
  public ConstraintLayout clDeliveryInfo;
  @BindView(R.id.tv_contact_deliveryman)
  public TextView tvContactDeliveryman;

  @BindView(R.id.tv_tip_label)
  public TextView tvTipLabel;

  /**
   * Adapters for goods lines, amount rows and discount rows. They are created in onRestoreState,
   * and the update methods need them to exist before bindOrderDetail runs.
   */
  public OrderGoodsAdapter goodsAdapter;
  public OrderAmountAdapter amountAdapter;
  public OrderDiscountAdapter discountAdapter;
  public PaymentPromptHelper payHelper;

  /**
   * Order number copied from the current bean during binding; the copy button reads it from here.
   */
  public String orderSn;

  /**
   * Joins the area code and the phone number with no separator. For example, "44" and "7700900000"
   * dial "447700900000".
   */
  private void callDeliveryman() {
    OrderDeliverymanBean manInfo = getParams().getOrderDetailBean().getOrderManInfo();
    PhoneUtils.dial(getContext2(), manInfo.getAreaCode() + manInfo.getDeliveryManTelephone());
  }

  @Override
  public Class<NormalOrderDetailsViewModel> getViewModelClass() {
    return NormalOrderDetailsViewModel.class;
  }

  /**
   * Creates the helper on first use and reuses it after that.
   */
  private PaymentPromptHelper getPayHelper() {
    if (this.payHelper == null) {
      this.payHelper = new PaymentPromptHelper();
    }
    return this.payHelper;
  }

  /**
   * The time is divided by 1000 before CommonUtils splits it, so 125000 becomes 125. When the
   * first element of the result is positive, all elements are joined with the comma string and the
   * minute string is added at the end. Otherwise only the second element is shown, followed by the
   * minute string.
   */
  private String formatCountDown(Long time) {
    int[] countArr = CommonUtils.secondsToMinutesAndSeconds(time / 1000L);
    return countArr[0] > 0 ? Arrays.stream(countArr).mapToObj(String::valueOf)
            .collect(Collectors.joining(getString(R.string.comma)))
                .concat(getString(R.string.minute))
        : String.valueOf(countArr[1]).concat(getString(R.string.minute));
  }

  private void initProgressList(View progressView, List<OrderProgressBean> progressBeans) {
    RecyclerView rvProgress = progressView.findViewById(R.id.rv_progress);
    OrderProgressAdapter progressAdapter = new OrderProgressAdapter(progressBeans);
    rvProgress.setLayoutManager(new LinearLayoutManager(getContext2()));
    rvProgress.setAdapter(progressAdapter);
  }

  /**
   * Attaches an observer to the view model's pay status. Status 3 or 2 opens the payment prompt
   * for this order, status 0 opens the payment screen with the order id, and any other status
   * reloads the order details.
   */
  private void observePayStatus() {
    getViewModelInstance().getPayStatus().observe(this, (OrderPayStatusBean payStatus) -> {
      long orderId = getParams().getOrderDetailBean().getOrderId();
      if (payStatus.getPayStatus() == 3 || payStatus.getPayStatus() == 2) {
        getPayHelper().showPaymentPrompt(orderId, this, getChildFragmentManager());
      } else if (payStatus.getPayStatus() == 0) {
        getProgressHost().navigateWithParams("/app/ui/order/pay/payment/PaymentActivity",
            new PaymentViewParams(orderId));
      } else {
        getOrderDetailViewModel().loadOrderDetail(getParams().getOrderDetailBean().getOrderId());
      }
    });

  }

  @Override
  public void onInitData(Bundle savedState) {
    // Uses the currency resource from PriceFormatter as the tip row's label.
    tvTipLabel.setText(PriceFormatter.getCurrencyResId());
  }

  /**
   * The countdown is keyed by the same string that onCountDownTick and onDestroyView remove. Each
   * value it emits goes to onCountDownTick while this fragment is the observing lifecycle owner.
   */
  private void startCountDown(long countDownTime) {
    CountdownManager.getInstance().startCountdown("key_order_detail_time", countDownTime)
        .observe(this, this::onCountDownTick);
  }

  @Override
  public void onRestoreState(Bundle savedState) {
    // Sets up all three adapters. For discounts and goods it also sets up a vertical layout
    // manager; rvOrderAmount gets only the adapter.
    this.goodsAdapter = new OrderGoodsAdapter();
    this.rvProductList.setLayoutManager(new LinearLayoutManager(getContext2()));
    this.rvProductList.setAdapter(this.goodsAdapter);
    // Opens goods details only for items whose type GoodsCartHelper does not treat as a special
    // status. A tap on any other item does nothing.
    this.goodsAdapter.setOnItemClickListener((adapter, v, position) -> {
      if (!GoodsCartHelper
          .isSpecialStatus(this.goodsAdapter.getItem(position).getType())) {
        OrderGoodsBean orderGoodsBean = this.goodsAdapter.getData().get(position);
        getProgressHost().navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
            new GoodsDetailsViewParams(orderGoodsBean.getGoodsId(), orderGoodsBean.getGoodsName()));
      }
    });
    this.amountAdapter = new OrderAmountAdapter();
    this.rvOrderAmount.setAdapter(this.amountAdapter);

    this.discountAdapter = new OrderDiscountAdapter();
    this.rvDiscount.setLayoutManager(new LinearLayoutManager(getContext2()));
    this.rvDiscount.setAdapter(this.discountAdapter);
  }

  /**
   * 更新外卖布局
   *
   * @param orderStatus  订单状态
   * @param deliveryType 配送类型
   */
  private void updateDeliveryLayout(int orderStatus, int deliveryType) {
    // The delivery info block is shown only when the order status is 4 and the delivery type is 1.
    ViewUtils.setVisible(4 == orderStatus && 1 == deliveryType, clDeliveryInfo);
    if (!(4 == orderStatus && 1 == deliveryType)) {
      // For every other combination, a new ConstraintLayout.LayoutParams object replaces
      // clOrderContact's existing one. Its width matches the parent, its height wraps the content,
      // and it has 12dp left and right margins converted to pixels.
      ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(
          ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT);
      layoutParams.setMargins(DensityUtils.dp2px(getContext2(), 12.0F), 0,
          DensityUtils.dp2px(getContext2(), 12.0F), 0);
      this.clOrderContact.setLayoutParams(layoutParams);
    }
  }

  @Override
  public void onSaveState(Bundle outState) {
    // Registers these five views so that their clicks are handled by onViewClick.
    bindClickListeners(tvOrderStatus, tvCopy, tvPay, tvCancelOrder, tvContactDeliveryman);
  }

  private void updateDiscount(OrderDetailBean orderDetailBean) {
    // An empty or absent discount list hides the discount rows. Otherwise the adapter gets the
    // order currency and then the new list.
    if (ListUtils.isEmpty(orderDetailBean.getDiscountListNew())) {
      ViewUtils.hide(this.rvDiscount);
    } else {
      ViewUtils.show(this.rvDiscount);
      this.discountAdapter.setCurrency(orderDetailBean.getOrderCurrency());
      this.discountAdapter.setNewInstance(orderDetailBean.getDiscountListNew());
    }
    OrderDiscountBean couponInfo = orderDetailBean.getRedDiscount();
    if (couponInfo == null) {
      ViewUtils.hide(groupCoupon);
    } else {
      ViewUtils.show(this.groupCoupon);
      // Prefixes a minus sign to the currency; for example, currency "€" and discount amount
      // "2.50" show "-€2.50".
      tvCouponFee.setText(String.format("%s%s", "-" + orderDetailBean.getOrderCurrency(),
          couponInfo.getDiscountAmount()));
    }
    // The divider is visible when there is at least one discount row or a coupon, and hidden when
    // there is neither.
    ViewUtils.setVisible(
        ListUtils.isNotEmpty(orderDetailBean.getDiscountListNew()) || couponInfo != null,
        vLineDiscount);
  }

  /**
   * 更新地址信息
   *
   * @param orderDetailBean 订单
   */
  private void updateAddressInfo(OrderDetailBean orderDetailBean) {
    tvDeliveryTime.setText(orderDetailBean.getEstimatedArrivalTimeStrNew());
    // The delivery time is shown in the primary theme color when the delivery time type is 2, and
    // in the normal text color otherwise.
    tvDeliveryTime.setTextColor(ContextCompat.getColor(getContext2(),
        2 == orderDetailBean.getDeliveryTimeType()
            ? R.color.theme_primary : R.color.text_primary));

    OrderAddressBean address = orderDetailBean.getAddressDTO();
    // Joins house number, location and postcode with commas, and contact name and phone with
    // commas, with no spaces added.
    tvContactAddress.setText(String.format("%s,%s,%s", address.getHouseNumber(),
        address.getLocation(), address.getPostcode()));
    tvContactInfo.setText(
        String.format("%s,%s", address.getContact(), address.getContactTelephone()));

    // The remarks group is shown only when the remark is non-empty, and its text is set only in
    // that case.
    ViewUtils.setVisible(StringUtils.isNotEmpty(orderDetailBean.getRemark()), grpOrderComments);
    if (StringUtils.isNotEmpty(orderDetailBean.getRemark())) {
      tvRemarks.setText(orderDetailBean.getRemark());
    }
  }

  /**
   * Stores the order number, then updates the delivery layout, bottom bar and countdown, address,
   * prices and discounts in turn. Every step reads the same bean.
   */
  private void bindOrderDetail(OrderDetailBean orderDetailBean) {
    orderSn = orderDetailBean.getOrderSn();

    updateDeliveryLayout(orderDetailBean.getOrderStatusNew(), orderDetailBean.getDeliveryType());
    updateBottomStatus(orderDetailBean);
    updateAddressInfo(orderDetailBean);
    updatePriceInfo(orderDetailBean);
    updateDiscount(orderDetailBean);
  }

  @Override
  public void onShow(Bundle startedState) {
    // Subscribes to progress results before binding; those results arrive only after a tap on the
    // order status calls loadProgress.
    getViewModelInstance().getProgressList().observe(this, this::onProgressLoaded);
    bindOrderDetail(getParams().getOrderDetailBean());
  }

  /**
   * An empty progress result opens no sheet, so the tap has no visible effect.
   */
  private void onProgressLoaded(OrderProgressListBean progressListBean) {
    if (ListUtils.isNotEmpty(progressListBean.getResult())) {
      showProgressSheet(progressListBean.getResult());
    }
  }

  /**
   * 更新商品金额
   *
   * @param orderDetailBean 订单信息
   */
  private void updatePriceInfo(OrderDetailBean orderDetailBean) {
    goodsAdapter.setCurrency(orderDetailBean.getOrderCurrency());
    goodsAdapter.setNewInstance(orderDetailBean.getGoods());
    tvOrderStatus.setText(orderDetailBean.getOrderStatusStringNew());
    tvPrompt.setText(orderDetailBean.getInfo());

    this.amountAdapter.setCurrency(orderDetailBean.getOrderCurrency());
    this.amountAdapter.setNewInstance(orderDetailBean.getOrderFieldColumnList());
    tvTip.setText(
        String.format("%s%s", orderDetailBean.getOrderCurrency(), orderDetailBean.getTipPriceStr()));

    // The saving line is shown only when the discount string is non-empty and parses to a value
    // above 0.
    if (StringUtils.isNotEmpty(orderDetailBean.getDiscountPrice())
        && NumberUtils.parseDouble(orderDetailBean.getDiscountPrice()) > 0) {
      ViewUtils.show(tvDiscountPrice);
      tvDiscountPrice.setText(getString(R.string.you_save,
          orderDetailBean.getOrderCurrency() + orderDetailBean.getDiscountPrice()));
    }
    tvActuallyTotalPrice.setText(
        PriceFormatter.buildPriceSpan(orderDetailBean.getFixedPrice(), orderDetailBean.getOrderCurrency()));

    tvRemarks.setText(orderDetailBean.getRemark());


    tvOrderSn.setText(orderDetailBean.getOrderSn());
    tvOrderTime.setText(orderDetailBean.getCreateTimeStr());
    // The pay button and the total line both use the same fixed price and currency passed through
    // PriceFormatter.buildPriceSpan.
    tvPay.setText(getString(R.string.btn_pay, PriceFormatter.buildPriceSpan(orderDetailBean.getFixedPrice(), orderDetailBean.getOrderCurrency())));
  }

  /**
   * At zero or below, the countdown is removed and the status text and bottom bar are hidden. The
   * order is then reloaded, so the next binding decides what the screen shows.
   */
  private void onCountDownTick(Long countDown) {
    if (countDown <= 0) {
      CountdownManager.getInstance().remove("key_order_detail_time");
      ViewUtils.hide(tvOrderStatusDesc, clOrderDetailsBottom);
      getOrderDetailViewModel().loadOrderDetail(getParams().getOrderDetailBean().getOrderId());
    } else {
      setStatusDescText(formatCountDown(countDown));
    }
  }

  private void updateBottomStatus(OrderDetailBean orderDetailBean) {
    // The countdown time is in seconds and is multiplied by 1000 before it is started; 90 becomes
    // 90000, which formatCountDown later divides back to 90.
    if (1 == orderDetailBean.getOrderStatusNew()
        && orderDetailBean.getCountDownTime() > 0) {
      // 未支付且仍在倒计时
      ViewUtils.show(clOrderDetailsBottom);
      startCountDown(orderDetailBean.getCountDownTime() * 1000);
    } else {
      // When the countdown does not apply, the bottom bar is hidden and the status text comes from
      // the bean instead of from the countdown.
      ViewUtils.hide(clOrderDetailsBottom);
      this.tvOrderStatusDesc.setText(orderDetailBean.getOrderStatusDescNew());
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Removes the shared countdown so it does not keep running after the view is gone.
    CountdownManager.getInstance().remove("key_order_detail_time");
  }

  @Override
  public int getContainerViewResId() {
    return 20029;
  }

  @Override
  public void onViewClick(View v) {
    switch (v.getId()) {
      case R.id.tv_contact_deliveryman:
        callDeliveryman();
        break;
      case R.id.tv_copy:
        ClipboardHelper.copyTextAndToast(this, this.orderSn);
        break;
      case R.id.tv_order_status:
        getViewModelInstance().loadProgress();
        break;
      case R.id.tv_pay:
        observePayStatus();
        break;
      case R.id.tv_cancel_order:
        showCancelPrompt();
        break;
      default:
        break;
    }
  }

  private void showProgressSheet(List<OrderProgressBean> progressBeans) {
    BottomSheetDialog dialog =
        new BottomSheetDialog(getContext2(), R.style.BottomSheetDialogTheme);
    // 解析布局
    View view = getLayoutInflater().inflate(R.layout.list_order_progress, null);
    // The close icon dismisses the dialog; then the click is reported to
    // SensorsDataAutoTrackHelper.
    view.findViewById(R.id.iv_close).setOnClickListener(v -> {
      dialog.dismiss();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });
    initProgressList(view, progressBeans);
    dialog.setCancelable(true);
    dialog.setContentView(view);
    dialog.show();
  }

  private void showCancelPrompt() {
    NormalPromptViewParams params = new NormalPromptViewParams()
        .setPromptTitle(getString(R.string.are_you_sure_cancel_order))
        .setNegativeBtnText(getString(R.string.btn_dismiss))
        .setPositiveBtnText(getString(R.string.btn_confirm));
    // Opens the prompt dialog through the progress host. The dialog is shown in the child fragment
    // manager with a NormalPaymentResultListener for this fragment and request code 1.
    getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", params,
        fragment -> fragment
            .showWithCallback(getChildFragmentManager(), new NormalPaymentResultListener(this),
                (short) 1));
  }

  /**
   * Colors only the countdown part of the formatted sentence. start is the first index where
   * countdown appears in text, and end adds its length; for example, "5 minutes" found at index 12
   * gives the span 12 to 21.
   */
  private void setStatusDescText(String countdown) {
    String text = getString(R.string.placing_order_countdown, countdown);
    ForegroundColorSpan colorSpan =
        new ForegroundColorSpan(ContextCompat.getColor(getContext2(), R.color.text_emphasis));
    int start = text.indexOf(countdown);
    int end = countdown.length() + start;
    SpannableString spannableString = new SpannableString(text);
    spannableString.setSpan(colorSpan, start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
    tvOrderStatusDesc.setText(spannableString);
  }

  @Override
  public void onCreated(Bundle savedState) {
    // Makes the toolbar transparent and gives the back button a translucent round background. The
    // back button calls the activity's back handling and then reports the click.
    this.tbTitleContainer.setBackgroundColor(Color.TRANSPARENT);
    tvTitleLeft.setBackgroundResource(R.drawable.shape_circle_translucent);
    ToolbarHelper.setTitleLeftListener(this, v -> {
      getActivity().onBackPressed();
      SensorsDataAutoTrackHelper.trackViewOnClick(v);
    });

    // The help menu item opens a web view titled with the help string, using the help URL from the
    // app component. It returns true to mark the menu event as handled.
    ToolbarHelper.setMenuItemListener(this, R.menu.menu_order_help, item -> {
      RouterHelper
          .openWebViewWithTitle(this, R.string.help, AppHelper.getAppComponent().getHelpUrl());
      SensorsDataAutoTrackHelper.trackMenuItem(this, item);
      return true;
    });
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_normal_order_details;
  }

}
