/*
 * Binds a normal-goods checkout section: header, item count, total priced in the parent adapter's
 * currency, and a nested horizontal goods list built with CheckoutGoodsAdapter.
 */
package app.cart.checkout.adapter

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.binder.QuickItemBinder
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalCartSettleBean
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean
import app.tracking.PriceFormatter

class NormalSettleProvider : QuickItemBinder<NormalCartSettleBean>() {
    override fun getLayoutId(): Int {
        return R.layout.item_cart_checkout_list
    }

    override fun convert(holder: BaseViewHolder, data: NormalCartSettleBean) {
        // The cast holds only while this binder is registered in CheckoutSectionAdapter, which
        // supplies the currency and the section count.
        val parent = adapter as CheckoutSectionAdapter
        holder.setText(R.id.tv_section_header, R.string.cart_pay_normal)

        holder.setText(R.id.tv_cart_goods_count, context.getString(R.string.cart_total_count, data.totalCount))
        holder.setText(R.id.tv_total, PriceFormatter.buildPriceSpan(data.totalAmount, parent.currency))
        val recyclerView = holder.getView<RecyclerView>(R.id.rv_goods_horizontal_list)
        val normalGoodsList = data.generalGoodsList
        bindGoodsList(recyclerView, normalGoodsList)
        // The divider is hidden only under the last section, for example at position 1 when the
        // parent holds two sections.
        holder.setGone(R.id.order_divider, holder.bindingAdapterPosition == parent.data.size - 1)
    }

    fun bindGoodsList(view: RecyclerView, list: List<NormalShopCartListBean>) {
        // A new layout manager and adapter are set on each bind, so a reused cell shows this
        // section's goods.
        view.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        view.adapter = CheckoutGoodsAdapter(list as MutableList<NormalShopCartListBean>)
    }
}
