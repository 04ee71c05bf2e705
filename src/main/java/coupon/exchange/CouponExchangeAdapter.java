/*
 * Binds each CouponModel in the exchange list to the account_coupon_item_other layout, filling
 * price, threshold, name, validity and description from its CouponBean. The expanded state comes
 * from the model's open flag. When the description is empty, both the detail button and the
 * expandable layout are hidden.
 */
package coupon.exchange;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBean;
import com.ixrotix.panda.market.ui.account.coupon.entity.model.CouponModel;
import com.ixrotix.panda.market.widget.view.CouponDetailExpandLayout;

import app.util.StringUtils;
import coupon.util.CouponUtils;

/**
 * 优惠券兑换列表适配器
 */
public class CouponExchangeAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {


    public CouponExchangeAdapter() {
        super(R.layout.account_coupon_item_other);
    }

    @Override
    public void convert(BaseViewHolder helper, CouponModel item) {
        CouponBean itemCouponBean = item.getCouponBean();
        // The price text comes from CouponUtils.buildPriceSpan, which shrinks the currency symbol
        // and shows 0 for an empty price.
        helper.setText(R.id.tv_coupon_reduce_price, CouponUtils.buildPriceSpan(itemCouponBean.getCurrency(), itemCouponBean.getRedPacketPrice()));
        helper.setText(R.id.tv_coupon_quota, itemCouponBean.getThreshold());
        helper.setText(R.id.tv_coupon_name, itemCouponBean.getRedPacketName());
        helper.setText(R.id.tv_expired_date, itemCouponBean.getValidTime());
        helper.setText(R.id.tv_coupon_content, itemCouponBean.getRedPacketDesc());

        // The unit view is shown only when the red packet type equals 2.
        helper.setGone(R.id.tv_coupon_unit, itemCouponBean.getRedPacketType() != 2);

        CouponDetailExpandLayout couponDetailExpandLayout = helper.findView(R.id.coupon_expand);
        if (null != couponDetailExpandLayout) {
            couponDetailExpandLayout.setExpanded(item.isOpen());
            // This list uses color_text_33 for the expanded text, where CouponListAdapter uses
            // color_text_88.
            couponDetailExpandLayout.setTextContentColor(R.color.color_text_33);
        }

        // When the description is empty, setVisible hides the button but keeps its space, while
        // setGone removes the expand layout from the layout entirely.
        helper.setVisible(R.id.tv_btn_coupon_detail, StringUtils.isNotEmpty(itemCouponBean.getRedPacketDesc()));
        helper.setGone(R.id.coupon_expand, StringUtils.isEmpty(itemCouponBean.getRedPacketDesc()));
    }
}
