/*
 * Runs the checkout screen. It asks CheckoutViewModel to load a checkout quote for an address and
 * a delivery method, then observes the CheckoutInfoModel LiveData. Each new quote redraws the
 * delivery choice, address or pickup map, delivery time, goods, fee rows, discounts, tip, coupon
 * and payable total. The view model's CheckoutRequestParams is the state the screen shares: click
 * handlers and page results write the address id, dates, times, remark and red-packet user id into
 * it, and the screen reads them back for display and submission. Pages opened from here report
 * back through onResultReceived, and dialogs report back through the Checkout*Result callback
 * objects.
 */
package com.ixrotix.panda.market.ui.order.check.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.helper.widget.Layer;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.base.base.interceptor.result.entity.ActivityResultModel;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressListViewParams;
import com.ixrotix.panda.market.ui.account.cart.entity.bean.ShortStockGoodsBean;
import com.ixrotix.panda.market.ui.account.cart.prompt.entity.CartPromptViewParams;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutCouponViewParams;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutValidCouponBean;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutListViewParams;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutAmountBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutCouponBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutInfoBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutInfoModel;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutRequestParams;
import com.ixrotix.panda.market.ui.order.check.map.entity.SelfTakeMapViewParams;
import com.ixrotix.panda.market.ui.order.check.prompt.entity.CheckoutPromptViewParams;
import com.ixrotix.panda.market.ui.order.check.remark.entity.CheckoutRemarkViewParams;
import com.ixrotix.panda.market.ui.order.check.tips.entity.CheckoutTipsViewParams;
import com.ixrotix.panda.market.ui.order.details.entity.bean.TakesPortalBean;
import com.ixrotix.panda.market.ui.order.details.take.navigation.entity.MapNavigationViewParams;
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentViewParams;
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import app.address.config.AddressConfig;
import app.order.check.adapter.CheckoutGoodsAdapter;
import app.order.check.adapter.OrderAmountAdapter;
import app.order.check.adapter.OrderDiscountAdapter;
import app.checkout.result.CheckoutAddressResult;
import app.checkout.result.CheckoutRefreshResult;
import app.checkout.result.CheckoutRetryResult;
import app.checkout.result.CheckoutViewModel;
import app.checkout.result.CheckoutReloadResult;
import app.checkout.result.CheckoutNoopResult;
import app.checkout.result.CheckoutSlotResult;
import app.checkout.result.CheckoutTipsResult;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.MathUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.util.ViewUtils;
import app.tracking.PriceFormatter;
import app.util2.ToolbarHelper;

import java.util.List;

/**
 * Butter Knife binds every public view field below from the activity_checkout layout, so these
 * fields are usable only after binding has run in the base class.
 */
public class CheckoutActivity extends BaseAnalyticsActivity<DefaultViewParams, CheckoutViewModel> {

    @BindView(R.id.nsv_checkout)
    public NestedScrollView nsvCheckout;
    @BindView(R.id.rg_checkout_deliveryType)
    public RadioGroup rgCheckoutDeliveryType;
    @BindView(R.id.rb_checkout_deliveryType_driver)
    public RadioButton rbCheckoutDeliveryTypeDriver;
    @BindView(R.id.rb_checkout_deliveryType_self)
    public RadioButton rbCheckoutDeliveryTypeSelf;
    @BindView(R.id.cl_checkout_address)
    public ConstraintLayout clCheckoutAddress;
    @BindView(R.id.cl_checkout_map)
    public ConstraintLayout clCheckoutMap;
    @BindView(R.id.tv_checkout_nullAddressHint)
    public TextView tvCheckoutNullAddressHint;
    @BindView(R.id.group_checkout_addressInfo)
    public Group groupCheckoutAddressInfo;
    @BindView(R.id.tv_checkout_address_contact)
    public TextView tvCheckoutAddressContact;
    @BindView(R.id.tv_checkout_address_mobile)
    public TextView tvCheckoutAddressMobile;
    @BindView(R.id.tv_checkout_address_info)
    public TextView tvCheckoutAddressInfo;
    @BindView(R.id.tv_portal_address)
    public TextView tvPortalAddress;
    @BindView(R.id.layer_checkout_deliveryTime)
    public Layer layerCheckoutDeliveryTime;
    @BindView(R.id.tv_checkout_deliveryTime_title)
    public TextView tvCheckoutDeliveryTimeTitle;
    @BindView(R.id.tv_checkout_deliveryTime)
    public TextView tvCheckoutDeliveryTime;
    @BindView(R.id.iv_checkout_deliveryTime_more)
    public ImageView ivCheckoutDeliveryTimeMore;
    @BindView(R.id.cl_checkout_orderRemark)
    public ConstraintLayout clCheckoutOrderRemark;
    @BindView(R.id.tv_checkout_remark)
    public TextView tvCheckoutRemark;
    @BindView(R.id.tv_checkout_goodsCount)
    public TextView tvCheckoutGoodsCount;
    @BindView(R.id.rv_checkout_goods)
    public RecyclerView rvCheckoutGoods;
    @BindView(R.id.rv_checkout_discount)
    public RecyclerView rvCheckoutDiscount;
    @BindView(R.id.rv_checkout_amount)
    public RecyclerView rvCheckoutAmount;
    @BindView(R.id.tv_checkout_tipsTitle)
    public TextView tvCheckoutTipsTitle;
    @BindView(R.id.layer_checkout_tips)
    public Layer layerCheckoutTips;
    @BindView(R.id.tv_checkout_tips)
    public TextView tvCheckoutTips;
    @BindView(R.id.layer_checkout_coupon)
    public Layer layerCheckoutCoupon;
    @BindView(R.id.tv_checkout_coupon_count)
    public TextView tvCheckoutCouponCount;
    @BindView(R.id.tv_checkout_coupon)
    public TextView tvCheckoutCoupon;
    @BindView(R.id.cl_checkout_bottom)
    public ConstraintLayout clCheckoutBottom;
    @BindView(R.id.tv_order_discount_amount)
    public TextView tvOrderDiscountAmount;
    @BindView(R.id.tv_order_amount)
    public TextView tvOrderAmount;
    @BindView(R.id.tv_checkout)
    public TextView tvCheckout;
    @BindView(R.id.tv_checkout_smallOrderRemind)
    public TextView tvCheckoutSmallOrderRemind;
    @BindView(R.id.iv_map_navigation)
    public ImageView ivMapNavigation;

    /**
     * Shows the order fee rows of each quote. It is created in onRestoreState, and a row's prompt
     * icon opens an explanation dialog through onAmountItemClick.
     */
    public OrderAmountAdapter amountAdapter;
    /**
     * Lists quote discounts under a divider header that the view model supplies. The whole list is
     * hidden when a quote has no discounts.
     */
    public OrderDiscountAdapter discountAdapter;

    @Override
    public Class<CheckoutViewModel> getViewModelClass() {
        return CheckoutViewModel.class;
    }

    @Override
    public int getContainerViewResId() {
        return 20028;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checkout;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.title_checkout);
    }

    @Override
    public void onInitData(Bundle savedInstanceState) {
        // Driver delivery starts as the checked button. This matches the delivery type 1 that
        // onShow loads first.
        getViewModelInstance().setCheckedDeliveryMethod(rbCheckoutDeliveryTypeDriver, rbCheckoutDeliveryTypeSelf);
        // The tips title gets a string resource id chosen by PriceFormatter for the currency, not
        // literal text.
        tvCheckoutTipsTitle.setText(PriceFormatter.getCurrencyResId());
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public void onResultReceived(ActivityResultModel model) {
        // Code 1007 carries an address from the address list. Code 1001 carries the remark text.
        // Code 1014 carries the coupon choice. Any other code is ignored.
        switch (model.getResultCode()) {
            case 1007:
                AddressBean addressBean = model.getResultIntent().getParcelableExtra("key_address_info");
                applyAddress(addressBean);
                // After an address is picked, the quote is reloaded with delivery type 1, the
                // driver value, whichever radio button is checked.
                getViewModelInstance().loadCheckoutInfo(addressBean, 1);
                break;
            case 1001:
                String remark = model.getResultIntent().getStringExtra("key_remark");
                // The remark is stored in request params so that it is sent with the order and
                // passed back to the remark page on its next opening.
                getViewModelInstance().getRequestParams().setRemark(remark);
                tvCheckoutRemark.setText(remark);
                break;
            case 1014:
                applyCouponResult(model.getResultIntent());
                break;
            default:
                break;
        }
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        amountAdapter = new OrderAmountAdapter();
        rvCheckoutAmount.setAdapter(amountAdapter);
        // Only the prompt icon of each fee row is registered for child clicks. Taps elsewhere on a
        // row never reach onAmountItemClick.
        amountAdapter.addChildClickViewIds(R.id.iv_priceItem_prompt);
        amountAdapter.setOnItemChildClickListener(this::onAmountItemClick);

        discountAdapter = new OrderDiscountAdapter();
        rvCheckoutDiscount.setAdapter(discountAdapter);
        // The header is added once, when the adapter is created. Later setNewInstance calls swap
        // only the items and keep the divider.
        discountAdapter.setHeaderView(getViewModelInstance().createDivider(this));
    }

    @Override
    public void onSaveState(Bundle outState) {
        //设置点击事件
        setClickListeners(clCheckoutAddress, layerCheckoutTips,
                clCheckoutOrderRemark, tvCheckout, tvCheckoutGoodsCount,
                rvCheckoutGoods, layerCheckoutCoupon, ivMapNavigation);

        //配送方式选择
        rgCheckoutDeliveryType.setOnCheckedChangeListener((group, checkedId) -> {
            // The address is parsed again from the JSON stored in AddressConfig on every change of
            // delivery method.
            AddressBean addressBean = JsonUtils.parseObject(AddressConfig.getInstance().getAddressBeanJson(), AddressBean.class);
            // The driver button maps to 1 and any other checked id maps to 2. These are the same
            // codes that applyDeliveryType compares against getDeliveryMethod.
            int deliveryType = checkedId == R.id.rb_checkout_deliveryType_driver ? 1 : 2;
            getViewModelInstance().loadCheckoutInfo(addressBean, deliveryType);

            // setCheckedDeliveryMethod takes the checked button first and the other one second.
            if (checkedId == R.id.rb_checkout_deliveryType_driver) {
                getViewModelInstance().setCheckedDeliveryMethod(rbCheckoutDeliveryTypeDriver, rbCheckoutDeliveryTypeSelf);
            } else {
                getViewModelInstance().setCheckedDeliveryMethod(rbCheckoutDeliveryTypeSelf, rbCheckoutDeliveryTypeDriver);
            }
            // Reports the group and the checked id to the Sensors Data analytics helper.
            SensorsDataAutoTrackHelper.trackRadioGroup(group, checkedId);
        });
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        //订单信息监听
        getViewModelInstance().getCheckoutInfo().observe(this, this::onCheckoutInfoChanged);

        //加载数据
        AddressBean addressBean = JsonUtils.parseObject(AddressConfig.getInstance().getAddressBeanJson(),
                AddressBean.class);
        // The first load uses the stored address and delivery type 1. The quote then arrives
        // through the observer registered above, which calls onCheckoutInfoChanged.
        getViewModelInstance().loadCheckoutInfo(addressBean, 1);
    }

    @Override
    public void onViewClick(View v) {
        switch (v.getId()) {
            case R.id.cl_checkout_address:
                // Opens the address list with true and the current address id parsed as a long.
                // The chosen address comes back as result code 1007.
                getProgressHost().navigateWithParams("/app/ui/account/address/list/AddressListActivity", new AddressListViewParams(true,
                        NumberUtils.toLong(getViewModelInstance().getRequestParams().getAddressId())));
                break;

            //配送时间点击
            case R.id.layer_checkout_deliveryTime:
                // Clicks on this layer arrive only while updateDeliveryTime has set this activity
                // as its listener. That happens when both the date and the time are non-empty, and
                // the layer is not part of the click listeners set in onSaveState.
                openDeliveryTimeDialog();
                break;

            //订单备注点击
            case R.id.cl_checkout_orderRemark:
                // The current remark is passed in so that the remark page can prefill it. Its
                // reply arrives as result code 1001.
                getProgressHost().navigateWithParams("/app/ui/order/check/remark/CheckoutRemarkActivity", new CheckoutRemarkViewParams(getViewModelInstance()
                        .getRequestParams().getRemark()));
                break;

            //提交支付
            case R.id.tv_checkout:
                showPaymentResult();
                break;

            //订单商品个数点击
            case R.id.tv_checkout_goodsCount:
            // Tapping either the goods count or the goods list opens the same full goods page.
            case R.id.rv_checkout_goods:
                openGoodsList();
                break;

            case R.id.layer_checkout_tips:
                showTipsDialog();
                break;

            case R.id.layer_checkout_coupon:
                openCouponPage();
                break;

            case R.id.iv_map_navigation:
                openMapNavigation();
                break;

            default:
                break;
        }
    }

    public final void openMapNavigation() {
        // Does nothing before the first quote has arrived. After that it reads the pickup portal's
        // latitude, longitude and address from the quote for the navigation dialog.
        CheckoutInfoModel checkoutInfoModel = getViewModelInstance().getCheckoutInfo().getValue();
        if (checkoutInfoModel != null) {
            TakesPortalBean takesPortalBean = checkoutInfoModel.getCheckoutInfoBean().getPortal();
            getProgressHost().showFragmentWithParams("/app/ui/order/details/take/navigation/MapNavigationDialogFragment", new MapNavigationViewParams(
                    takesPortalBean.getLatitude(), takesPortalBean.getLongitude(), takesPortalBean.getAddress()));
        }
    }

    public final void openCouponPage() {
        // The view model may return null params. In that case the coupon page is not opened. A
        // coupon choice made on that page returns as result code 1014.
        CheckoutCouponViewParams viewParams = getViewModelInstance().buildCouponParams();
        if (viewParams != null) {
            getProgressHost().navigateWithParams("/app/ui/order/check/coupon/CheckoutCouponActivity", viewParams);
        }
    }

    public final void showTipsDialog() {
        // Nothing opens until a quote exists, because the dialog needs the quote's tip options,
        // goods amount and currency.
        CheckoutInfoModel checkoutInfoModel = getViewModelInstance().getCheckoutInfo().getValue();
        if (checkoutInfoModel == null) {
            return;
        }
        final CheckoutInfoBean checkoutInfo = checkoutInfoModel.getCheckoutInfoBean();
        CheckoutTipsViewParams viewParams = new CheckoutTipsViewParams();
        // The dialog is seeded with the tip already in request params, parsed to a double, and the
        // quote's goods amount, so it can show the tip options against that amount.
        viewParams.setTipsPercentBeanList(checkoutInfo.getTipsList())
                .setTips(NumberUtils.toDouble(getViewModelInstance().getRequestParams().getTips()))
                .setGoodsAmount(NumberUtils.toDouble(checkoutInfo.getSettleInfo().getGoodsAmount()))
                .setCurrency(checkoutInfo.getCurrency());

        // CheckoutTipsResult gets this activity and the same quote bean, so the reply is handled
        // against the quote the dialog was built from.
        getProgressHost().showFragmentWithCallback("/app/ui/order/check/tips/CheckoutTipsDialogFragment", viewParams, fragment ->
                fragment.showWithCallback(getSupportFragmentManager(), new CheckoutTipsResult(this, checkoutInfo), (short) 1000));
    }

    public final void showPaymentResult() {
        //检测商品是否可以下单
        if (getViewModelInstance().validateSelection()) {
            // Each tap that passes validation observes the LiveData that a new submitOrder call
            // returns.
            getViewModelInstance().submitOrder().observe(this, resultModel -> {
                // Checks run in this order: a non-zero order id goes to payment, then removed
                // goods names, then short-stock goods, then the error-goods flag, then super code
                // 6015. Any other response shows the server's message as a toast-style message.
                if (resultModel.getOrderId() != 0L) {
                    getProgressHost().navigateWithParams("/app/ui/order/pay/payment/PaymentActivity", new PaymentViewParams(resultModel.getOrderId()));
                } else if (ListUtils.isNotEmpty(resultModel.getGoodsNameList())) { //没有存在商品时的弹窗提示
                    showGoodsNamePrompt(resultModel.getGoodsNameList());
                } else if (ListUtils.isNotEmpty(resultModel.getShortStockGoods())) { //库存不足商品弹窗
                    showShortStockPrompt(resultModel.getShortStockGoods());
                } else if (resultModel.isContainErrorGoods()) {
                    showErrorPrompt(getString(R.string.prompt_checkout_containErrorGoods));
                } else if (resultModel.getSuperCode() == 6015) {
                    showErrorPrompt(getString(R.string.prompt_checkout_orderTooMany));
                } else {
                    getProgressDelegate().showMessage(resultModel.getSuperMessage());
                }
            });
        }
    }

    //当订单信息改变时,刷新界面
    public final void onCheckoutInfoChanged(CheckoutInfoModel checkoutInfoModel) {
        // The bottom bar and scroll view are shown on each quote. applyDeliveryType must run
        // before updateDeliveryTime, because it copies the quote's delivery or pickup date and
        // time into request params, which updateDeliveryTime then reads.
        CheckoutInfoBean checkoutInfoBean = checkoutInfoModel.getCheckoutInfoBean();
        ViewUtils.show(clCheckoutBottom, nsvCheckout);

        //配送方式
        applyDeliveryType(checkoutInfoBean);
        //结算价格
        updateSettlement(checkoutInfoBean);
        //配送时间
        updateDeliveryTime();
        //商品数量
        updateGoodsCount(checkoutInfoBean);

        //商品列表弹窗提示
        if (ListUtils.isNotEmpty(checkoutInfoBean.getGoodsNameList())) {
            // Goods names in a fresh quote lead to the change-address prompt. Goods names in a
            // submit response lead to showGoodsNamePrompt instead.
            showAddressPrompt(checkoutInfoBean.getGoodsNameList(), checkoutInfoModel.getAddressBean());
        }
    }

    //刷新配送方式
    public final void applyDeliveryType(CheckoutInfoBean checkoutInfoBean) {
        // An isSupportSelf value of 1 shows the delivery-type radio group and gives the address
        // card a rounded button background. Any other value hides the group.
        boolean supportSelf = checkoutInfoBean.getIsSupportSelf() == 1;
        ViewUtils.setVisible(supportSelf, rgCheckoutDeliveryType);
        clCheckoutAddress.setBackgroundResource(supportSelf ? R.drawable.pd_btn_grey_round_corner : R.drawable.rect_grey_12dp);
        CheckoutRequestParams requestParams = getViewModelInstance().getRequestParams();
        // Delivery method 1 shows the address card and method 2 shows the pickup map. Any other
        // value hides both.
        ViewUtils.setVisible(requestParams.getDeliveryMethod().intValue() == 1, clCheckoutAddress);
        ViewUtils.setVisible(requestParams.getDeliveryMethod().intValue() == 2, clCheckoutMap);
        // The branch follows whether the quote has a pickup portal, not which radio button is
        // checked.
        if (checkoutInfoBean.getPortal() == null) { //司机配送
            fillDefaultAddress(requestParams, checkoutInfoBean);
        } else { //自提点
            showSelfTakeMap(checkoutInfoBean);
        }
    }

    public final void fillDefaultAddress(CheckoutRequestParams requestParams, CheckoutInfoBean checkoutInfoBean) {
        // The stored default address is applied only when no address id has been set yet, so an
        // address picked on this screen is kept across reloads.
        if (requestParams.getAddressId() == null) {
            AddressBean defaultAddress = JsonUtils.parseObject(AddressConfig.getInstance().getAddressBeanJson(), AddressBean.class);
            applyAddress(defaultAddress);
        }
        // The quote's delivery date and time are copied into request params for submission and for
        // updateDeliveryTime.
        requestParams.setDeliveryDate(checkoutInfoBean.getDeliveryDate()).setDeliveryTime(checkoutInfoBean.getDeliveryTime());
    }

    public final void showSelfTakeMap(CheckoutInfoBean checkoutInfoBean) {
        Fragment selfTakeMapFragment = getProgressHost().
                createFragmentWithParams("/app/ui/order/check/map/SelfTakeMapFragment",
                        new SelfTakeMapViewParams(checkoutInfoBean.getPortal().getLatitude(), checkoutInfoBean.getPortal().getLongitude()));
        // replace swaps whatever map fragment sits in fl_checkout_map, so repeated quotes do not
        // stack map fragments.
        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        fragmentTransaction.replace(R.id.fl_checkout_map, selfTakeMapFragment);
        fragmentTransaction.commit();
        tvPortalAddress.setText(checkoutInfoBean.getPortal().getAddress());
        // The pickup date and time are kept in their own takes fields, separate from the delivery
        // date and time.
        getViewModelInstance().getRequestParams().setTakesDate(checkoutInfoBean.getTakesDate())
                .setTakesTime(checkoutInfoBean.getTakesTime());
    }

    public final void applyAddress(AddressBean addressBean) {
        // For a null address, the hint is shown and the info group is hidden. The address id
        // already in request params stays unchanged.
        ViewUtils.setVisible(addressBean != null, groupCheckoutAddressInfo);
        ViewUtils.setVisible(addressBean == null, tvCheckoutNullAddressHint);
        if (addressBean != null) {
            // 将选中的地址作为下单参数
            getViewModelInstance().getRequestParams().setAddressId(addressBean.getAddressId());
            tvCheckoutAddressContact.setText(addressBean.getContact());
            // For example, country code 1 and telephone 5551234 give "+1 5551234".
            String mobile = "+" + addressBean.getCountryCode() + " " + addressBean.getContactTelephone();
            tvCheckoutAddressMobile.setText(mobile);
            // The view model builds the address text, with this activity passed in as the context.
            tvCheckoutAddressInfo.setText(getViewModelInstance().buildAddressText(this, addressBean));
        }
    }

    public final void updateSettlement(CheckoutInfoBean checkoutInfoBean) {
        // Without settle info, the fee rows, discounts, tip, coupon and totals all keep their
        // previous content.
        if (checkoutInfoBean.getSettleInfo() == null) {
            return;
        }

        CheckoutAmountBean checkoutAmountBean = checkoutInfoBean.getSettleInfo();
        //订单结算费用
        amountAdapter.setNewInstance(checkoutInfoBean.getOrderFieldColumnList());
        //折扣栏相关费用
        ViewUtils.setVisible(ListUtils.isNotEmpty(checkoutInfoBean.getDiscountList()), rvCheckoutDiscount);
        discountAdapter.setNewInstance(checkoutInfoBean.getDiscountList());
        // 设置小费默认值
        double tipPrice = getViewModelInstance().calculateTips(checkoutInfoBean.getTipsList(), checkoutAmountBean.getGoodsAmount());
        tvCheckoutTips.setText(checkoutInfoBean.getCurrency() + tipPrice);
        //红包优惠券
        applyCoupon(checkoutInfoBean.getRedPacketInfo());
        //下单金额
        updateAmounts(checkoutInfoBean, tipPrice);
    }

    public final void applyCoupon(CheckoutCouponBean couponBean) {
        // A missing red-packet info object counts as zero usable coupons.
        int memberCount = couponBean == null ? 0 : couponBean.getUsableRedPacketCount();
        CheckoutValidCouponBean validCoupon = getViewModelInstance().getValidCoupon();
        // Exactly one of the two labels is visible. With no chosen coupon and a count of 3, the
        // count label shows. With a count of 0, the empty coupon label shows. With a chosen
        // coupon, the coupon amount shows.
        ViewUtils.setVisible(validCoupon == null && memberCount > 0, tvCheckoutCouponCount);
        ViewUtils.setVisible(validCoupon != null || memberCount == 0, tvCheckoutCoupon);
        if (validCoupon == null) {
            String couponCount = memberCount == 0 ? null : getString(R.string.fmt_usableCouponCount, memberCount);
            tvCheckoutCouponCount.setText(couponCount);
            // With no valid coupon in the view model, the red-packet user id is cleared so that
            // the order goes out without a coupon.
            getViewModelInstance().getRequestParams().setRedPacketUserId(null);
            tvCheckoutCoupon.setText(null);
        } else {
            // The chosen coupon's price is formatted in its own currency and prefixed with "- ",
            // and its red-packet user id goes into request params.
            tvCheckoutCoupon.setText("- " + PriceFormatter.formatPrice(validCoupon.getRedPacketPrice(), validCoupon.getCurrency()));
            getViewModelInstance().getRequestParams().setRedPacketUserId(validCoupon.getRedPacketUserId());
        }
    }

    public final void updateGoodsCount(CheckoutInfoBean checkoutInfoBean) {
        tvCheckoutGoodsCount.setText(getString(R.string.fmt_numGoodsList, checkoutInfoBean.getTotalCount()));
        // A new adapter is built on each quote from the quote's cart goods. Any item click opens
        // the full goods list.
        CheckoutGoodsAdapter goodsAdapter = new CheckoutGoodsAdapter(checkoutInfoBean.getShopCartGoodsInfo());
        rvCheckoutGoods.setAdapter(goodsAdapter);
        goodsAdapter.setOnItemClickListener((adapter, v, position) -> openGoodsList());
    }

    public final void openGoodsList() {
        CheckoutInfoModel checkoutInfoModel = getViewModelInstance().getCheckoutInfo().getValue();
        if (checkoutInfoModel != null) {

            CheckoutListViewParams checkoutListViewParams = new CheckoutListViewParams(checkoutInfoModel.getCheckoutInfoBean().getShopCartGoodsInfo(), checkoutInfoModel.getCheckoutInfoBean().getTotalCount());
            getProgressHost().navigateWithParams("/app/ui/order/check/list/CheckoutListActivity", checkoutListViewParams);
        }
    }

    public final void updateDeliveryTime() {
        // 配送时间
        String date = getViewModelInstance().getRequestParams().getDeliveryDate();
        String time = getViewModelInstance().getRequestParams().getDeliveryTime();
        // Pickup versus delivery is read from the checked radio button here, while
        // applyDeliveryType uses the request params. The pickup case shows the takes date and time
        // instead.
        boolean isSelfTake = rgCheckoutDeliveryType.getCheckedRadioButtonId() == R.id.rb_checkout_deliveryType_self;
        if (isSelfTake) {
            date = getViewModelInstance().getRequestParams().getTakesDate();
            time = getViewModelInstance().getRequestParams().getTakesTime();
        }
        boolean isEmptyText = StringUtils.isEmpty(date) || StringUtils.isEmpty(time);
        String hint = getString(isSelfTake ? R.string.hint_selectTakesTime : R.string.driver_delivery);
        // A date and a time are joined by one space. If either is empty, the hint for the current
        // mode is shown instead.
        tvCheckoutDeliveryTime.setText(isEmptyText ? hint : date + " " + time);
        ViewUtils.setVisible(!isEmptyText, ivCheckoutDeliveryTimeMore);
        // A background id of 0 clears the background, and a null listener makes the row untappable
        // until a slot exists. The arrow is hidden in the same case.
        layerCheckoutDeliveryTime.setBackgroundResource(isEmptyText ? 0 : R.drawable.corner_grey_light_round);
        layerCheckoutDeliveryTime.setOnClickListener(isEmptyText ? null : this);
        tvCheckoutDeliveryTimeTitle.setText(isSelfTake ? R.string.pickup_time : R.string.delivery_time);
    }

    /**
     * Computes the discount label and the payable total from the quote, the tip passed in and the
     * coupon price held by the view model.
     */
    public final void updateAmounts(CheckoutInfoBean checkoutInfoBean, double tipPrice) {
        CheckoutAmountBean checkoutAmountBean = checkoutInfoBean.getSettleInfo();

        if (checkoutAmountBean == null) {
            return;
        }

        // The small-order reminder shows only when both differenceValue and preventAmount have
        // text. If either one is blank, it is hidden.
        if (StringUtils.isNotBlank(checkoutAmountBean.getDifferenceValue())
                && StringUtils.isNotBlank(checkoutAmountBean.getPreventAmount())) {
            ViewUtils.show(tvCheckoutSmallOrderRemind);
            CharSequence builder = getViewModelInstance().buildSettleSpan(this, checkoutInfoBean);
            tvCheckoutSmallOrderRemind.setText(builder);
        } else {
            ViewUtils.hide(tvCheckoutSmallOrderRemind);
        }

        //获取优惠券价格
        double couponPrice = getViewModelInstance().getCouponPrice();
        //计算优惠价格
        getViewModelInstance().setTipAmount(MathUtils.subtract(couponPrice, checkoutInfoBean.getDiscountPrice()));
        //展示优惠券价格
        ViewUtils.setVisible(MathUtils.isGreaterThan(getViewModelInstance().getTipAmount(), 0.0), tvOrderDiscountAmount);
        tvOrderDiscountAmount.setText(getString(R.string.fmt_couponDiscountAmount,
                PriceFormatter.formatPrice(getViewModelInstance().getTipAmount(), checkoutInfoBean.getCurrency())));
        //计算应付价格
        double orderAmount = MathUtils.subtract(MathUtils.add(tipPrice, checkoutAmountBean.getOrderAmount()),
                getViewModelInstance().getCouponPrice());
        //展示应付金额
        tvOrderAmount.setText(PriceFormatter.formatPrice(Math.max(0.01, orderAmount), checkoutInfoBean.getCurrency()));
    }

    public final void onAmountItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        //展示结算费用提示弹窗
        showNormalPrompt(amountAdapter.getItem(position).getShowPrompt());
    }

    public final void showShortStockPrompt(List<ShortStockGoodsBean> shortStockGoodsList) {
        // The short-stock list is shown under its title with a single button. The dialog reports
        // to CheckoutReloadResult.
        CartPromptViewParams viewParams = new CartPromptViewParams(shortStockGoodsList);
        viewParams.setTitleStringRes(R.string.prompt_cart_shortStockTitle);
        viewParams.setOnlyShowOneBtn(true);
        getProgressHost().showFragmentWithCallback("/app/ui/account/cart/prompt/CartPromptDialogFragment", viewParams, dialogFragment ->
                dialogFragment.showWithCallback(getSupportFragmentManager(), new CheckoutReloadResult(this), (short) 1));
    }

    public final void showErrorPrompt(String message) {
        NormalPromptViewParams viewParams = new NormalPromptViewParams();
        // The dialog cannot be cancelled, so it is closed through its confirm button. It reports
        // to CheckoutRefreshResult.
        viewParams.setPromptTitle(message).setCancelable(false)
                .setPositiveBtnText(getString(R.string.text_confirm));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams, dialogFragment ->
                dialogFragment.showWithCallback(getSupportFragmentManager(), new CheckoutRefreshResult(this), (short) 1));
    }

    public final void showNormalPrompt(String content) {
        // A null or empty content string opens no dialog.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        NormalPromptViewParams viewParams = new NormalPromptViewParams();
        viewParams
                .setPromptTitle(getString(R.string.title_prompt))
                .setPromptContent(content)
                .setPositiveBtnText(getString(R.string.text_iKnow));
        getProgressHost().showFragmentWithCallback("/app/ui/other/prompt/NormalPromptDialogFragment", viewParams,
                fragment -> fragment.showWithCallback(getSupportFragmentManager(), new CheckoutNoopResult(this), (short) 1));
    }

    public final void showGoodsNamePrompt(List<String> goodsNameList) {
        // The removed goods are listed in a non-cancellable dialog with one confirm button. It
        // reports to CheckoutRetryResult.
        CheckoutPromptViewParams viewParams = new CheckoutPromptViewParams().setPromptTitle(getString(R.string.prompt_checkout_removedGoods))
                .setPromptList(goodsNameList)
                .setPositiveBtnText(getString(R.string.text_confirm))
                .setPositiveBtnTextColorRes(R.color.panda_color_primary)
                .setCancelable(false);
        getProgressHost().showFragmentWithCallback("/app/ui/order/check/prompt/CheckoutPromptDialogFragment", viewParams, fragment ->
                fragment.showWithCallback(getSupportFragmentManager(), new CheckoutRetryResult(this), (short) 1));
    }

    public final void showAddressPrompt(List<String> goodsNameList, AddressBean addressBean) {
        // The dialog offers cancel and change address. CheckoutAddressResult receives the address
        // the quote was built for.
        CheckoutPromptViewParams viewParams = new CheckoutPromptViewParams().setPromptTitle(getString(R.string.prompt_cludeGoodsTitle))
                .setPromptList(goodsNameList)
                .setNegativeBtnText(getString(R.string.cancel))
                .setPositiveBtnText(getString(R.string.text_changeAddress))
                .setCancelable(false);
        getProgressHost().showFragmentWithCallback("/app/ui/order/check/prompt/CheckoutPromptDialogFragment", viewParams, fragment ->
                fragment.showWithCallback(getSupportFragmentManager(), new CheckoutAddressResult(this, addressBean), (short) 1));
    }

    public final void openDeliveryTimeDialog() {
        CheckoutInfoModel checkoutInfoModel = getViewModelInstance().getCheckoutInfo().getValue();
        // Without a quote there is nothing to build slot choices from, so the dialog stays closed.
        // The chosen slot is handled by CheckoutSlotResult.
        if (checkoutInfoModel == null) {
            return;
        }
        getProgressHost().showFragmentWithCallback("/app/ui/order/check/delivery/DeliveryTimeDialogFragment",
                getViewModelInstance().buildDeliveryTimeParams(), dialogFragment ->
                        dialogFragment.showWithCallback(getSupportFragmentManager(), new CheckoutSlotResult(this), (short) 1000));
    }

    public final void applyCouponResult(Intent intent) {
        if (intent == null) {
            return;
        }
        // Reads the chosen coupon and the valid-coupon count, a long that defaults to 0 when
        // absent. The labels follow the same one-visible rule as applyCoupon.
        CheckoutValidCouponBean couponBean = intent.getParcelableExtra("key_checkout_coupon");
        long queryCouponCount = intent.getLongExtra("key_checkout_valid_coupon_count", 0L);
        ViewUtils.setVisible(couponBean == null && queryCouponCount > 0, tvCheckoutCouponCount);
        ViewUtils.setVisible(couponBean != null || queryCouponCount == 0, tvCheckoutCoupon);
        if (couponBean == null) {
            if (queryCouponCount == 0) {
                tvCheckoutCouponCount.setText(null);
            } else {
                tvCheckoutCouponCount.setText(getString(R.string.fmt_usableCouponCount, queryCouponCount));
            }
            // Storing the coupon, or null, in the view model lets applyCoupon keep the same choice
            // when a later quote arrives.
            getViewModelInstance().setValidCoupon(null);
            getViewModelInstance().getRequestParams().setRedPacketUserId(null);
        } else {
            getViewModelInstance().setValidCoupon(couponBean);
            tvCheckoutCoupon.setText("- " + PriceFormatter.formatPrice(couponBean.getRedPacketPrice(), couponBean.getCurrency()));
            getViewModelInstance().getRequestParams().setRedPacketUserId(couponBean.getRedPacketUserId());
        }

        //更新下单金额
        CheckoutInfoModel checkoutInfoModel = getViewModelInstance().getCheckoutInfo().getValue();
        if (checkoutInfoModel != null) {
            // The total is recomputed with the tip held in request params, not with calculateTips.
            // This happens only when a quote is already loaded.
            double tipPrice = NumberUtils.toDouble(getViewModelInstance().getRequestParams().getTips());
            updateAmounts(checkoutInfoModel.getCheckoutInfoBean(), tipPrice);
        }
    }

    @Override
    public String getTitle2() {
        return "确认订单页";
    }
}
