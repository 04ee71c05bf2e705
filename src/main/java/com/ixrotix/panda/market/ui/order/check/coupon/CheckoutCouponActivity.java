/*
 * Lets the user pick a coupon during checkout and hands the choice back to the calling page.
 * onRestoreState builds one adapter with a binder per row type: usable coupons, an Integer row for
 * the count, and unusable coupons. onShow then observes the view model's coupon list and asks it
 * to load, so data reaches the list through onCouponsLoaded. The code box in the header asks the
 * view model to redeem a code; when that answer arrives, it clears itself and starts a fresh load.
 * couponAdapter is created in onRestoreState and used by onCouponsLoaded and onCouponClick, so it
 * has to exist before coupons arrive.
 */
package com.ixrotix.panda.market.ui.order.check.coupon;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.base.activity.base.BaseAnalyticsActivity;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutCouponViewParams;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutInvalidCouponBean;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutValidCouponBean;
import com.ixrotix.panda.market.widget.view.CouponConvertInputLayout;

import java.util.List;

import app.ui.base.PresenterHooks;
import app.util.KeyboardUtils;
import app.util.NumberUtils;
import app.util2.ToolbarHelper;
import checkout.coupon.CheckoutCouponViewModel;
import checkout.coupon.adapter.CouponCountProvider;
import checkout.coupon.adapter.InvalidCouponProvider;
import checkout.coupon.adapter.ValidCouponProvider;

/**
 * 提交订单选择优惠券页面: the coupons the order can use, then the count and list of the others,
 * with a code box on top. Tapping a usable coupon returns it (tapping the checked one returns
 * none) with result code 1014, together with the number of usable coupons.
 */
public class CheckoutCouponActivity extends BaseAnalyticsActivity<CheckoutCouponViewParams, CheckoutCouponViewModel> {

    /**
     * Filled from the layout by CheckoutCouponActivity_ViewBinding.
     */
    @BindView(R.id.rv_checkout_coupon)
    public RecyclerView rvCheckoutCoupon;

    public BaseBinderAdapter couponAdapter;
    public CouponConvertInputLayout inputLayout;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_checkout_coupon;
    }

    @Override
    public Class<CheckoutCouponViewModel> getViewModelClass() {
        return CheckoutCouponViewModel.class;
    }

    @Override
    public String getTitle2() {
        return "提交订单选择优惠券页";
    }

    @Override
    public int getContainerViewResId() {
        return 20025;
    }

    @Override
    public boolean isLoginRequired() {
        return true;
    }

    @Override
    public void onCreated(Bundle savedInstanceState) {
        ToolbarHelper.setBackClick(this);
        ToolbarHelper.setTitleCenterText(this, R.string.checkout_coupon_title);
    }

    @Override
    public void onRestoreState(Bundle savedInstanceState) {
        couponAdapter = new BaseBinderAdapter();
        // Converts the checked id to a long once, here, so the provider can mark the matching row.
        // onCouponClick repeats the same conversion, and the two must agree for the checked row to
        // toggle correctly.
        couponAdapter.addItemBinder(CheckoutValidCouponBean.class,
                new ValidCouponProvider(NumberUtils.toLong(getParams().getCheckedCouponId())));
        // Integer items in the list are drawn as the count row.
        couponAdapter.addItemBinder(Integer.class, new CouponCountProvider());
        couponAdapter.addItemBinder(CheckoutInvalidCouponBean.class, new InvalidCouponProvider());
        // Every row click goes to onCouponClick, which ignores all rows except usable coupons.
        couponAdapter.setOnItemClickListener(this::onCouponClick);
        rvCheckoutCoupon.setAdapter(couponAdapter);

        // A redeemed code adds its coupon, so the list is loaded again.
        inputLayout = new CouponConvertInputLayout(this);
        inputLayout.setOnSubmitListener(value -> {
            // Attaches a new observer on each submit. The input is cleared and the list reloaded
            // only after the redeem answer arrives, not at submit time.
            getViewModelInstance().loadCouponDetail(value).observe(this, bean -> {
                inputLayout.clearInput();
                getViewModelInstance().loadCoupons();
            });
            // Hides the keyboard right after submitting, without waiting for the answer.
            KeyboardUtils.hideKeyboard(CheckoutCouponActivity.this);
        });
        // As a header, the code box stays above all rows and is not replaced when setList swaps
        // the data.
        couponAdapter.addHeaderView(inputLayout);
    }

    @Override
    public void onShow(Bundle savedInstanceState) {
        // The observer is attached before the load starts, so the result goes to onCouponsLoaded.
        getViewModelInstance().getCoupons().observe(this, this::onCouponsLoaded);
        getViewModelInstance().loadCoupons();
    }

    /**
     * A failed load (null) keeps the list shown.
     */
    public final void onCouponsLoaded(List<Object> coupons) {
        if (coupons != null) {
            // setList replaces all rows, so each successful load shows the view model's full list
            // in its own order.
            couponAdapter.setList(coupons);
        }
    }

    public final void onCouponClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Object item = adapter.getItem(position);
        // Count rows and unusable coupons return here without finishing the page.
        if (!(item instanceof CheckoutValidCouponBean)) {
            return;
        }
        CheckoutValidCouponBean coupon = (CheckoutValidCouponBean) item;
        // Example: checked id "42" and a tapped coupon with redPacketUserId 42 give isChecked
        // true, so the result carries null instead of the coupon.
        boolean isChecked = NumberUtils.toLong(getParams().getCheckedCouponId()) == coupon.getRedPacketUserId();
        // Counts usable rows only. With 3 usable coupons, one count row and 2 unusable ones, the
        // data holds 6 items and this gives 3.
        long usableCount = couponAdapter.getData().stream().filter(o -> o instanceof CheckoutValidCouponBean).count();
        Intent data = new Intent();
        data.putExtra("key_checkout_coupon", isChecked ? null : coupon);
        data.putExtra("key_checkout_valid_coupon_count", usableCount);
        // Ends the page through the progress host with result code 1014 and both extras.
        getProgressHost().finishWithResult(1014, data);
    }

    @Override
    public void onViewClick(View v) {
        PresenterHooks.onViewClick(this, v);
    }
}
