/*
 * Shows an Integer list entry as the coupon count row by passing the number as the format argument
 * of a string resource into tvCouponCount.
 */
package checkout.coupon.adapter;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;

public class CouponCountProvider extends QuickItemBinder<Integer> {
    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer count) {
        baseViewHolder.setText(R.id.tvCouponCount, getContext().getString(R.string.string_str_coupon_count, count));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_checkout_coupon_count;
    }
}
