/*
 * Holds the checkout screen's state and its server calls. Pre-order info is loaded into
 * checkoutInfoLive, and one lazily created CheckoutRequestParams is read and written by every
 * setter and validator before submitOrder sends it to create the order. Delivery method 2 sends
 * date and time to the pickup (takes) fields and other values to the delivery fields, and
 * saveDeliveryMethod clears the other group. The class also builds spans and small views for the
 * screen, and refreshes the saved portal when an address is picked. Results for the view go out
 * through postResult.
 */
package app.checkout.result;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.DynamicDrawableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import cn.jpush.android.api.JPushInterface;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.entity.params.DefaultViewParams;
import com.ixrotix.panda.market.ui.account.address.list.entity.AddressBean;
import com.ixrotix.panda.market.ui.account.address.location.switches.entity.RefreshPortalModel;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutCouponViewParams;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutValidCouponBean;
import com.ixrotix.panda.market.ui.order.check.delivery.entity.DeliveryTimeViewParams;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutAmountBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutInfoBean;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutInfoModel;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutRequestParams;
import com.ixrotix.panda.market.ui.order.check.main.entity.CheckoutResultBean;
import com.ixrotix.panda.market.ui.order.check.tips.entity.TipsPercentBean;
import com.ixrotix.panda.market.ui.sale.home.main.entity.PortalBean;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;

import app.util.DensityUtils;
import app.util.JsonUtils;
import app.util.ListUtils;
import app.util.MathUtils;
import app.util.NumberUtils;
import app.util.StringUtils;
import app.activity.LiveDataBus;
import app.base.viewmodel.LiveDataParamsViewModel;
import app.address.config.AddressConfig;
import app.address.tag.AddressTagHelper;
import app.http.callback.ToastAction;
import app.net.request.BeanRequest;
import app.net.subscriber.BaseObserver;
import app.net.subscriber.BaseSubscriber;
import app.network.request.RequestLauncher;
import app.order.api.OrderApi;
import app.sale.api.HomeRequests;
import app.tracking.AppsFlyerTracker;
import app.tracking.TrackEvents;
import app.ui.goods.cart.GoodsCartHelper;
import app.ui.span.GradientTextSpan;
import app.util2.AppHelper;
import home.discount.DiscountLoader;

import java.util.List;

/**
 * 结算ViewModel
 */
public class CheckoutViewModel extends LiveDataParamsViewModel<DefaultViewParams> {
    /**
     * Latest pre-order info, paired with the address it was loaded for. submitOrder,
     * buildCouponParams and buildDeliveryTimeParams read it and skip their dependent work while it
     * is still null.
     */
    public final MutableLiveData<CheckoutInfoModel> checkoutInfoLive = new MutableLiveData<>();
    /**
     * Can be null until first use; read it through getRequestParams, which creates it on demand.
     */
    public CheckoutRequestParams requestParams;
    /**
     * Null when no coupon is chosen; getCouponPrice then reports 0.
     */
    public CheckoutValidCouponBean validCoupon;
    /**
     * Only setTipAmount writes this; submitOrder passes it to purchase tracking, and it stays 0.0
     * if never set.
     */
    public double tipAmount;

    public CheckoutViewModel(SavedStateHandle savedStateHandle) {
        super(savedStateHandle);
    }

    /**
     * 设置选中的配送方式
     */
    public void setCheckedDeliveryMethod(RadioButton rbDelivery, RadioButton rbTakes) {
        // The delivery button's text gets a gradient span over its full length. The pickup button
        // is reset to a plain String, which drops any span an earlier call left on it.
        SpannableString string = new SpannableString(rbDelivery.getText());
        string.setSpan(new GradientTextSpan(), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        rbDelivery.setText(string, TextView.BufferType.SPANNABLE);
        rbTakes.setText(rbTakes.getText().toString());
    }

    /**
     * 加载结算信息
     */
    public void loadCheckoutInfo(AddressBean address, Integer deliveryMethod) {
        // A null address sends a null id, so the pre-order request is made without an address.
        final Long addressId = address == null ? null : address.getAddressId();
        getTriggerHelper()
                .request(OrderApi.getPreOrderInfo(addressId, deliveryMethod))
                .subscribe(new BaseSubscriber<CheckoutInfoBean>(this) {
                    @Override
                    public void onLogicError(CheckoutInfoBean response) {
                        postResult(new ToastAction(response.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(CheckoutInfoBean response) {
                        // The method is saved only after the server accepts the request, so a
                        // failed load leaves the earlier method and its date and time fields
                        // untouched.
                        saveDeliveryMethod(deliveryMethod);
                        // postValue delivers the model to observers on the main thread whatever
                        // thread the response arrives on.
                        checkoutInfoLive.postValue(new CheckoutInfoModel(response, address));
                    }
                });
    }

    /**
     * 保存配送方式到预下单参数中
     */
    public final void saveDeliveryMethod(Integer deliveryMethod) {
        getRequestParams().setDeliveryMethod(deliveryMethod);
        // deliveryMethod is unboxed here, so a null argument throws NullPointerException. Pickup
        // (2) clears delivery date, time and address id; any other value clears the pickup date
        // and time.
        if (deliveryMethod == 2) {
            getRequestParams().setDeliveryTime(null).setDeliveryDate(null).setAddressId(null);
        } else {
            getRequestParams().setTakesDate(null).setTakesTime(null);
        }
    }

    /**
     * 根据经纬度刷新商圈
     */
    public void refreshPortal(AddressBean address) {
        // address must be non-null. Its coordinates and location text form the lookup, and the
        // bean itself is attached so saveHomeLocation can store it as JSON.
        RefreshPortalModel refreshPortal = new RefreshPortalModel(address.getLatitude(), address.getLongitude(), address.getLocation());
        refreshPortal.setAddressBean(address);
        BeanRequest<PortalBean> request = HomeRequests.getPortalByLocation(refreshPortal);
        getTriggerHelper()
                .request(request)
                .doOnSubscribe(disposable -> postResult(view -> view.getProgressDelegate().showCancelable(false)))
                .doFinally(() -> postResult(view -> view.getProgressDelegate().hide()))
                .subscribe(new BaseSubscriber<PortalBean>(this) {
                    @Override
                    public void onLogicError(PortalBean response) {
                        postResult(view -> view.getProgressDelegate().showMessage(response.getSuperMessage()));
                    }

                    @Override
                    public void onSuccess(PortalBean response) {
                        // The model is read back from the request; if getFlagAs finds none,
                        // ifPresent skips every follow-up step below.
                        request.getFlagAs(RefreshPortalModel.class).ifPresent(refreshPortal -> {
                            // The portal is saved before the change is broadcast on the bus, and
                            // before the push registration, the discount reload and the screen
                            // refresh.
                            saveHomeLocation(refreshPortal, response);
                            LiveDataBus.get("key_home_location_changed", PortalBean.class).postValue(response);
                            RequestLauncher.launch(JPushInterface.getRegistrationID(AppHelper.getContext()));
                            DiscountLoader.loadDiscount();

                            postResult(view -> view.getProgressHost().refresh());
                        });
                    }
                });
    }

    /**
     * 保存商圈选项
     */
    public final void saveHomeLocation(RefreshPortalModel locationBean, PortalBean bean) {
        // Portal ids, name and age setting come from the server response, while coordinates and
        // address text come from the lookup model. apply() runs once, after all setters.
        AddressConfig config = AddressConfig.getInstance();
        config.setCityId(bean.getCityId());
        config.setPortalId(bean.getPortalId());
        config.setPortalName(bean.getPortalName());
        config.setRegionId(bean.getRegionId());
        config.setLongitude(locationBean.getLongitude());
        config.setLatitude(locationBean.getLatitude());
        config.setAddressText(locationBean.getAddressText());
        config.setConfineAge(bean.getConfineAge());
        config.setAddressBeanJson(JsonUtils.toJsonObjectString(locationBean.getAddressBean()));
        config.apply();
    }

    /**
     * 设置优惠券
     */
    public void setValidCoupon(CheckoutValidCouponBean validCoupon) {
        // Passing null clears the coupon, so getCouponPrice returns 0.
        this.validCoupon = validCoupon;
    }

    /**
     * 设置配送时间
     */
    public void setDeliverySlot(String date, String time) {
        // Pickup (2) stores into the takes fields and any other method into the delivery fields.
        // This matches the group saveDeliveryMethod keeps and the fields buildDeliveryTimeParams
        // reads back.
        if (getRequestParams().getDeliveryMethod() == 2) {
            getRequestParams().setTakesDate(date).setTakesTime(time);
        } else {
            getRequestParams().setDeliveryDate(date).setDeliveryTime(time);
        }
    }

    public void setTipAmount(double value) {
        this.tipAmount = value;
    }

    public double getTipAmount() {
        return tipAmount;
    }

    /**
     * 构建跨店差价/起送价描述文案
     */
    public SpannableString buildSettleSpan(Context context, CheckoutInfoBean infoBean) {
        CheckoutAmountBean settleInfo = infoBean.getSettleInfo();
        // Returns null when the server sent no settle info, so callers must handle a missing
        // prompt.
        if (settleInfo == null) {
            return null;
        }
        // Method 1 picks the delivery wording and any other value the pickup wording; each format
        // string gets the difference and then the minimum as its two arguments.
        boolean delivery = getRequestParams().getDeliveryMethod() == 1;
        String differencePrice = infoBean.getCurrency() + settleInfo.getDifferenceValue();
        String minimumPrice = infoBean.getCurrency() + settleInfo.getPreventAmount();
        String checkoutPrompt = context.getString(delivery ? R.string.checkout_delivery_minimum_prompt : R.string.checkout_pickup_minimum_prompt, differencePrice, minimumPrice);

        SpannableString locationSpan = new SpannableString(checkoutPrompt);
        // The difference is found with indexOf and the minimum with lastIndexOf, so two equal
        // amounts, e.g. currency + "5.0" twice, still get separate spans. If an amount is absent
        // from the text, the index is -1 and setSpan throws.
        int differenceIndex = checkoutPrompt.indexOf(differencePrice);
        int minimumIndex = checkoutPrompt.lastIndexOf(minimumPrice);

        // 设置颜色
        int color = ContextCompat.getColor(context, R.color.color_price_highlight);
        locationSpan.setSpan(new ForegroundColorSpan(color), differenceIndex, differenceIndex + differencePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        locationSpan.setSpan(new ForegroundColorSpan(color), minimumIndex, minimumIndex + minimumPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return locationSpan;
    }

    /**
     * 计算小费金额
     */
    public double calculateTips(List<TipsPercentBean> tipsPercentList, double subtotal) {
        double tips = 0;
        // With a null or empty list nothing is written to the request params and 0 is returned.
        if (ListUtils.isNotEmpty(tipsPercentList)) {
            // Only the first entry is used. The percent is divided by 100 to 2 places, multiplied
            // by the subtotal and rounded to 2 places, e.g. 15 and 40.0 give 0.15 × 40.0 = 6.0. A
            // percent like 12.5 loses its third decimal before the multiply.
            tips = MathUtils.round(MathUtils.multiply(subtotal, MathUtils.divide(tipsPercentList.get(0).getPercent(), 100.0, 2)), 2);
            getRequestParams().setTips(String.valueOf(tips));
        }
        return tips;
    }

    /**
     * 校验配送参数
     */
    public final boolean checkDeliveryFields() {
        // Checks stop at the first failure, each posting its own toast: missing address, then both
        // date and time missing, then only one of them missing.
        if (getRequestParams().getAddressId() == null) {
            postResult(new ToastAction(R.string.checkout_select_address));
            return false;
        }
        // The both-empty test must precede the either-empty test, since the latter also matches
        // that case and would hide the combined message.
        if (StringUtils.isEmpty(getRequestParams().getDeliveryDate()) && StringUtils.isEmpty(getRequestParams().getDeliveryTime())) {
            postResult(new ToastAction(R.string.checkout_select_delivery_date_time));
            return false;
        }
        if (StringUtils.isEmpty(getRequestParams().getDeliveryDate()) || StringUtils.isEmpty(getRequestParams().getDeliveryTime())) {
            postResult(new ToastAction(R.string.checkout_select_delivery_time));
            return false;
        }
        return true;
    }

    /**
     * 校验自提参数
     */
    public final boolean checkTakesFields() {
        // Same two-step date and time order as the delivery check, with no address needed for
        // pickup.
        if (StringUtils.isEmpty(getRequestParams().getTakesDate()) && StringUtils.isEmpty(getRequestParams().getTakesTime())) {
            postResult(new ToastAction(R.string.checkout_select_pickup_date_time));
            return false;
        }
        if (StringUtils.isEmpty(getRequestParams().getTakesDate()) || StringUtils.isEmpty(getRequestParams().getTakesTime())) {
            postResult(new ToastAction(R.string.checkout_select_pickup_time));
            return false;
        }
        return true;
    }

    /**
     * 校验提交参数
     */
    public boolean validateSelection() {
        // Only method 1 is validated as delivery; every other value, including 2, goes through the
        // pickup checks.
        if (getRequestParams().getDeliveryMethod() == 1) {
            return checkDeliveryFields();
        } else {
            return checkTakesFields();
        }
    }

    /**
     * 提交结算
     */
    public LiveData<CheckoutResultBean> submitOrder() {
        // Each call returns a fresh LiveData that receives both success and logic-error responses,
        // so the caller inspects the bean itself.
        final MutableLiveData<CheckoutResultBean> resultLive = new MutableLiveData<>();
        // Progress is shown before the request starts and is hidden in doFinally, whichever way
        // the request ends.
        postResult(view -> view.getProgressDelegate().showCancelable(false));
        getTriggerHelper()
                .request(OrderApi.createOrder(getRequestParams()))
                .doFinally(() -> postResult(view -> view.getProgressDelegate().hide()))
                .subscribe(new BaseObserver<CheckoutResultBean>(this) {
                    @Override
                    public void onLogicError(CheckoutResultBean response) {
                        resultLive.postValue(response);
                    }

                    @Override
                    public void onSuccess(CheckoutResultBean response) {
                        resultLive.postValue(response);

                        CheckoutInfoModel infoModel = checkoutInfoLive.getValue();
                        // Cart sync and tracking run only for a non-zero order id and only once
                        // pre-order info is loaded, because tracking reads its cart goods.
                        if (response.getOrderId() != 0 && infoModel != null) {
                            // 同步购物车数据
                            GoodsCartHelper.syncCartFromServer();

                            AppsFlyerTracker.trackPurchase(tipAmount, response, infoModel.getCheckoutInfoBean().getShopCartGoodsInfo());
                            TrackEvents.trackSubmitOrderClick(response.isFirstOrder(), getRequestParams().getDeliveryMethod(), infoModel.getCheckoutInfoBean().getShopCartGoodsInfo());
                        }
                    }
                });
        return resultLive;
    }

    public CheckoutRequestParams getRequestParams() {
        // Created on first call and then reused, so every caller shares one params object for the
        // life of this view model.
        if (requestParams == null) {
            requestParams = new CheckoutRequestParams();
        }
        return requestParams;
    }

    public CheckoutValidCouponBean getValidCoupon() {
        return validCoupon;
    }

    public double getCouponPrice() {
        return validCoupon == null ? 0 : validCoupon.getRedPacketPrice();
    }

    public LiveData<CheckoutInfoModel> getCheckoutInfo() {
        return checkoutInfoLive;
    }

    /**
     * 构建地址文本
     */
    public SpannableStringBuilder buildAddressText(Context context, AddressBean params) {
        // Text reads location, house number, " | ", postcode; string concatenation appends any
        // null part as "null".
        String addressText = params.getLocation() + " " + params.getHouseNumber() + " | " + params.getPostcode();

        SpannableStringBuilder locationSpan = new SpannableStringBuilder();
        locationSpan.append(addressText);
        // The address tag is rendered to a bitmap. When one exists, two spaces are inserted at the
        // front and the first is covered by the image, leaving one space before the address.
        Bitmap bitmap = viewToBitmap(createAddressView(context, params));
        if (bitmap != null) {
            locationSpan.insert(0, "  ");
            // ALIGN_CENTER exists only from Android Q onward, so older versions fall back to
            // baseline alignment.
            boolean builderCompat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
            locationSpan.setSpan(new ImageSpan(context, bitmap, builderCompat ? DynamicDrawableSpan.ALIGN_CENTER : ImageSpan.ALIGN_BASELINE), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return locationSpan;
    }

    /**
     * view 转 Bitmap
     */
    public final Bitmap viewToBitmap(TextView view) {
        // Size comes from the view's current layout, so the view must already be measured and laid
        // out; Bitmap.createBitmap rejects a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        if (bitmap != null) {
            Canvas canvas = new Canvas(bitmap);
            view.draw(canvas);
            canvas.setBitmap(null);
        }
        return bitmap;
    }

    /**
     * 创建地址文本
     */
    public final TextView createAddressView(Context context, AddressBean params) {
        // The text is 11sp with 4dp side padding, and bindTagView fills it from the address before
        // measuring, so the size fits the tag's content.
        TextView tvAddressTag = new TextView(context);
        tvAddressTag.setTextSize(11);
        tvAddressTag.setPadding(DensityUtils.dp2px(context, 4.0f), 0, DensityUtils.dp2px(context, 4.0f), 0);
        AddressTagHelper.bindTagView(tvAddressTag, params);
        // measure(0, 0) passes UNSPECIFIED for both dimensions, so the view takes its natural
        // size. layout then fixes that size, which viewToBitmap needs for a non-empty bitmap.
        tvAddressTag.measure(0, 0);
        tvAddressTag.layout(0, 0, tvAddressTag.getMeasuredWidth(), tvAddressTag.getMeasuredHeight());
        return tvAddressTag;
    }

    public CheckoutCouponViewParams buildCouponParams() {
        CheckoutInfoModel infoModel = getCheckoutInfo().getValue();
        // Returns null until pre-order info has loaded.
        if (infoModel == null) {
            return null;
        }
        CheckoutInfoBean infoBean = infoModel.getCheckoutInfoBean();

        CheckoutCouponViewParams couponViewParams = new CheckoutCouponViewParams();
        couponViewParams.setCheckedCouponId(NumberUtils.toSafeString(getRequestParams().getRedPacketUserId()));

        if (infoBean.getSettleInfo() != null) {
            CheckoutAmountBean settleInfoBean = infoBean.getSettleInfo();
            // Custom tax is added only when prices exclude tax, and the sum is rounded to 2
            // places, e.g. goods 20.0 plus tax "1.5" gives 21.5. Without settle info, the goods
            // amount is left unset.
            couponViewParams.setGoodsAmount(String.valueOf(MathUtils.round(MathUtils.add(settleInfoBean.getGoodsAmount(), infoBean.isIncludingTax() ? 0 : NumberUtils.parseDouble(settleInfoBean.getCustomTaxAmount())), 2)));
        }
        return couponViewParams;
    }

    /**
     * 创建水平分割线
     */
    public View createDivider(Context context) {
        View divider = new View(context);
        // Full width and 0.5dp tall, with layout params meant for a LinearLayout parent.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp2px(context, 0.5f));
        divider.setLayoutParams(layoutParams);
        divider.setBackgroundResource(R.color.checkout_divider);
        return divider;
    }

    public DeliveryTimeViewParams buildDeliveryTimeParams() {
        DeliveryTimeViewParams deliverySlotViewParams = new DeliveryTimeViewParams(getRequestParams().getDeliveryMethod());
        CheckoutInfoModel infoModel = getCheckoutInfo().getValue();
        // The pre-order flag and pre-sell date are added only once pre-order info has loaded.
        if (infoModel != null) {
            deliverySlotViewParams.setPreOrder(infoModel.getCheckoutInfoBean().isPreOrder())
                    .setPreSellDeliveryDate(infoModel.getCheckoutInfoBean().getPreSellDeliveryDate());
        }

        // Pickup (2) sends the takes date and time without an address; other methods send the
        // address id with the delivery date and time.
        if (getRequestParams().getDeliveryMethod() == 2) {
            deliverySlotViewParams.setDeliveryDate(getRequestParams().getTakesDate());
            deliverySlotViewParams.setDeliveryTime(getRequestParams().getTakesTime());
        } else {
            deliverySlotViewParams.setAddressId(getRequestParams().getAddressId());
            deliverySlotViewParams.setDeliveryDate(getRequestParams().getDeliveryDate());
            deliverySlotViewParams.setDeliveryTime(getRequestParams().getDeliveryTime());
        }
        return deliverySlotViewParams;
    }
}
