/*
 * Fills the row for one usable coupon and marks its checkbox when the coupon's red packet user id
 * equals selectedCouponId. The price uses CouponUtils.buildPrice rather than the span variant used
 * for unusable rows.
 */
package checkout.coupon.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.check.coupon.entity.CheckoutValidCouponBean;

import coupon.util.CouponUtils;

public class ValidCouponProvider extends QuickItemBinder<CheckoutValidCouponBean> {

    /**
     * Read on every bind, so after changing it the adapter must redraw visible rows before their
     * checkboxes reflect the new id.
     */
    public long selectedCouponId;

    public ValidCouponProvider(long selectedCouponId) {
        this.selectedCouponId = selectedCouponId;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, CheckoutValidCouponBean checkoutValidCouponBean) {
        baseViewHolder.setText(R.id.tvCouponPrice, CouponUtils.buildPrice(checkoutValidCouponBean.getCurrency(), checkoutValidCouponBean.getRedPacketPrice()));
        baseViewHolder.setText(R.id.tvTitle, checkoutValidCouponBean.getRedPacketName());
        baseViewHolder.setText(R.id.tvAmount, checkoutValidCouponBean.getThreshold());
        baseViewHolder.setText(R.id.tvTime, checkoutValidCouponBean.getValidTime());

        CheckBox checkBox = baseViewHolder.getView(R.id.box);
        // setChecked runs on every bind, checked or not, which resets a recycled checkbox that
        // last showed another coupon.
        checkBox.setChecked(selectedCouponId == checkoutValidCouponBean.getRedPacketUserId());

        // As in the unusable row, the price label stays visible only for red packet type 2.
        baseViewHolder.setGone(R.id.tvPriceLabel, checkoutValidCouponBean.getRedPacketType() != 2);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_checkout_coupon_valid;
    }
}
