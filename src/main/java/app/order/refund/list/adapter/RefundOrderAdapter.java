/*
 * Binds each after-sales order to a list row: creation time, status text and colour, goods count
 * and refund amount, a horizontal list of goods images, and a type label. Type 2 orders get the
 * yellow cash label and show the compensation amount, and other types get the blue label and the
 * total refund amount. Exchange orders, meaning type 2 with exchange type 1, hide the amount.
 * Tapping a goods image opens the refund detail screen for the order when the context is a
 * BaseView.
 */
package app.order.refund.list.adapter;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderDetailViewParams;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundOrderBean;
import com.ixrotix.panda.market.ui.order.refund.list.entity.RefundSimpleGoodsBean;

import app.ui.base.BaseView;
import app.util3.CommonUtils;

import java.math.BigDecimal;
import java.util.List;

/**
 * 售后单列表adapter
 */

public class RefundOrderAdapter extends BaseQuickAdapter<RefundOrderBean, BaseViewHolder> {

    public RefundOrderAdapter() {
        super(R.layout.order_list_order_item);
    }

    @Override
    public void convert(BaseViewHolder holder, RefundOrderBean item) {
        // 创建时间
        holder.setText(R.id.tv_order_number, item.getCreateTimeStr());
        // 订单状态
        holder.setText(R.id.tv_order_status, CommonUtils.getOrderStatusTextSimple(item.getSpecialOrderStatus()
                , item.getExchangeGoodsType()));
        // 状态颜色
        holder.setTextColorRes(R.id.tv_order_status, getStatusColor(item.getSpecialOrderStatus(), item.getExchangeGoodsType()));

        // 商品数量和总价
        bindGoodsCount(holder, item);

        // 商品列表
        RecyclerView recyclerView = holder.getView(R.id.recycler_view);
        // A new layout manager and goods adapter are set on every bind, so a recycled row shows
        // this order's goods instead of the previous one's.
        setupGoodsList(recyclerView, item.getSpecialOrderId(), item.getSpecialOrderGoodsDetails());

        // 类型标签
        bindTypeLabel(holder, item);
    }

    public final String formatAmount(String amount) {
        // Null shows as "0"; other values lose trailing zeros, e.g. "12.50" gives "12.5" and
        // "100.00" gives "100". A string that is not a number makes BigDecimal throw
        // NumberFormatException.
        if (amount == null) return "0";
        return new BigDecimal(amount).stripTrailingZeros().toPlainString();
    }

    public final String getRefundAmount(RefundOrderBean item) {
        // Type 2 uses the compensation amount and every other type the total refund amount.
        return 2 == item.getSpecialOrderType()
                ? item.getCompensationAmount()
                : item.getTotalRefundAmount();
    }

    public final void setupGoodsList(RecyclerView recyclerView, long orderId, List<RefundSimpleGoodsBean> goodsList) {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        BaseQuickAdapter adapter = new RefundGoodsAdapter(goodsList);
        // The same order detail opens whichever image position is tapped.
        adapter.setOnItemClickListener(((adapter1, view, position) -> {
            // 点击跳转售后详情
            if(getContext() instanceof BaseView){
                BaseView baseView = (BaseView) getContext();
                RefundOrderDetailViewParams detailViewParams = new RefundOrderDetailViewParams(orderId);
                baseView.getProgressHost().navigateWithParams("/app/ui/order/refund/details/RefundOrderDetailActivity",detailViewParams);
            }
        }));
        recyclerView.setAdapter(adapter);
    }

    public final boolean isExchangeOrder(RefundOrderBean item) {
        // Both conditions are needed: order type 2 with exchange type 1.
        return 2 == item.getSpecialOrderType() && 1 == item.getExchangeGoodsType();
    }

    public final void bindGoodsCount(BaseViewHolder holder, RefundOrderBean item) {
        // The amount view is gone for exchange orders and visible for all others.
        holder.setGone(R.id.tv_pay, isExchangeOrder(item));
        if (isExchangeOrder(item)) {
            // Exchange orders show only the goods count, passed through formatAmount.
            holder.setText(R.id.tv_goods_count, getContext().getString(R.string.key_goods_count_simple, formatAmount(item.getSpecialOrderGoodsCount())));
        } else {
            holder.setText(R.id.tv_goods_count, String.format("%s %s",
                    getContext().getString(R.string.key_goods_count_simple, formatAmount(item.getSpecialOrderGoodsCount())),
                    getContext().getString(R.string.key_order_count_price_label)));
            // The currency is prefixed with no space, and the amount string is shown as the server
            // sent it.
            holder.setText(R.id.tv_pay, item.getCurrency() + getRefundAmount(item));
        }
    }

    public final void bindTypeLabel(BaseViewHolder holder, RefundOrderBean item) {
        // Type 2 uses the cash text, yellow colour and yellow background; all other types use the
        // blue set.
        holder.setText(R.id.tv_lab, getContext().getString(2 == item.getSpecialOrderType()
                ? R.string.key_refund_cash_type
                : R.string.key_refund_inner_type));
        holder.setTextColorRes(R.id.tv_lab, 2 == item.getSpecialOrderType()
                ? R.color.app_delivery_yellow_text
                : R.color.app_delivery_blue_text);
        holder.setBackgroundResource(R.id.tv_lab, 2 == item.getSpecialOrderType()
                ? R.drawable.order_list_lab_yellow_bg
                : R.drawable.order_list_lab_blue_bg);
    }

    public final int getStatusColor(int status, int exchangeType) {
        // Status 3, or status 6 with exchange type 1, uses the primary colour, and status 5 the
        // waiting colour; e.g. status 6 with exchange type 0 falls through to black.
        if (3 == status || (6 == status && 1 == exchangeType)) {
            return R.color.app_primary_color;
        } else if (5 == status) {
            return R.color.order_waiting_status_color;
        }
        return R.color.text_black;
    }
}
