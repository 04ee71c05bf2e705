/*
 * Binds each CouponModel in the user's coupon list to the account_coupon_item layout. It fills the
 * same fields as CouponExchangeAdapter plus a status text from the CouponBean. The detail button
 * and expandable description are shown only when the description is non-empty.
 */
package coupon.list;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.account.coupon.entity.CouponBean;
import com.ixrotix.panda.market.ui.account.coupon.entity.model.CouponModel;
import com.ixrotix.panda.market.widget.view.CouponDetailExpandLayout;

import app.util.StringUtils;
import coupon.util.CouponUtils;

/**
 * 优惠券列表适配器
 */
public class CouponListAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {

    public CouponListAdapter() {
        super(R.layout.account_coupon_item);
    }


    @Override
    public void convert(BaseViewHolder helper, CouponModel item) {
        CouponBean itemCouponBean = item.getCouponBean();
        // buildPriceSpan shrinks the currency symbol to half size and bolds the price, showing 0
        // when the price string is empty.
        helper.setText(R.id.tv_coupon_reduce_price, CouponUtils.buildPriceSpan(itemCouponBean.getCurrency(), itemCouponBean.getRedPacketPrice()));
        helper.setText(R.id.tv_coupon_quota, itemCouponBean.getThreshold());
        helper.setText(R.id.tv_coupon_name, itemCouponBean.getRedPacketName());
        helper.setText(R.id.tv_expired_date, itemCouponBean.getValidTime());
        helper.setText(R.id.tv_coupon_content, itemCouponBean.getRedPacketDesc());
        helper.setText(R.id.tv_coupon_status, itemCouponBean.getRedPacketUserStatusString());

        helper.setGone(R.id.tv_coupon_unit, itemCouponBean.getRedPacketType() != 2);

        // findView can return null for a layout without coupon_expand, so the expanded state and
        // text colour are applied only when the view exists.
        CouponDetailExpandLayout couponDetailExpandLayout = helper.findView(R.id.coupon_expand);
        if (null != couponDetailExpandLayout) {
            couponDetailExpandLayout.setExpanded(item.isOpen());
            couponDetailExpandLayout.setTextContentColor(R.color.color_text_88);
        }

        helper.setVisible(R.id.tv_btn_coupon_detail, StringUtils.isNotEmpty(itemCouponBean.getRedPacketDesc()));
        helper.setGone(R.id.coupon_expand, StringUtils.isEmpty(itemCouponBean.getRedPacketDesc()));
    }
}
