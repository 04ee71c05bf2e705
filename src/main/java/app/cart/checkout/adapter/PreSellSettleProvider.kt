/*
 * Binds a pre-sell checkout section the same way as the normal one, adding the delivery date text
 * and drawing its goods from the pre-sell list.
 */
package app.cart.checkout.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean
import com.ixrotix.panda.market.ui.account.cart.entity.bean.PreSellGoodsListBean
import app.tracking.PriceFormatter

class PreSellSettleProvider : QuickItemBinder<PreSellGoodsListBean>() {

    override fun getLayoutId(): Int {
        return R.layout.item_cart_checkout_list
    }

    override fun convert(holder: BaseViewHolder, data: PreSellGoodsListBean) {
        val parent = adapter as CheckoutSectionAdapter
        holder.setText(R.id.tv_section_header, R.string.cart_pay_preSell_title)

        // The layout is shared with NormalSettleProvider, which never touches this view, so
        // visibility is set here before the date is written.
        holder.setVisible(R.id.tv_presell_deliver_date, true)
        holder.setText(R.id.tv_presell_deliver_date, data.preSellDeliveryDateStr)
        holder.setText(R.id.tv_cart_goods_count, context.getString(R.string.cart_total_count, data.totalCount))
        holder.setText(R.id.tv_total, PriceFormatter.buildPriceSpan(data.totalAmount, parent.currency))
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_goods_horizontal_list)
        val preSellGoodsList = data.preSellGoodsList
        bindGoodsList(recyclerView, preSellGoodsList)
        // Hides the divider only for the last section, when the binding position equals the
        // parent's item count minus one.
        holder.setGone(R.id.order_divider, holder.bindingAdapterPosition == parent.data.size - 1)

    }

    fun bindGoodsList(view: RecyclerView, list: List<NormalShopCartListBean>) {
        // Each bind replaces the nested list's layout manager and adapter, so recycled cells never
        // keep another section's goods.
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = CheckoutGoodsAdapter(list as MutableList<NormalShopCartListBean>)
    }

}
