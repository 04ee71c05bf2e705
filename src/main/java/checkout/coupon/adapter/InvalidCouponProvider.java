/*
 * Fills the row for one unusable coupon. The price is built by CouponUtils.buildPriceSpan from
 * currency and amount, and name, threshold, validity time and description go straight into text
 * views. Unlike the usable coupon row, this row has no checkbox.
 */
package checkout.coupon.adapter;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutInvalidCouponBean;

import coupon.util.CouponUtils;

public class InvalidCouponProvider extends QuickItemBinder<CheckoutInvalidCouponBean> {

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckoutInvalidCouponBean checkoutInvalidCouponBean) {
        baseViewHolder.setText(R.id.tvCouponPrice, CouponUtils.buildPriceSpan(checkoutInvalidCouponBean.getCurrency(), checkoutInvalidCouponBean.getRedPacketPrice()));
        baseViewHolder.setText(R.id.tvTitle, checkoutInvalidCouponBean.getRedPacketName());
        baseViewHolder.setText(R.id.tvAmount, checkoutInvalidCouponBean.getThreshold());
        baseViewHolder.setText(R.id.tvTime, checkoutInvalidCouponBean.getValidTime());
        baseViewHolder.setText(R.id.tvCode, checkoutInvalidCouponBean.getRedPacketDesc());

        // The price label shows only when the red packet type is exactly 2; every other value
        // hides it, and setGone is applied on every bind, so a recycled row never keeps a stale
        // visibility.
        baseViewHolder.setGone(R.id.tvPriceLabel, checkoutInvalidCouponBean.getRedPacketType() != 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_checkout_coupon_invalid;
    }
}
