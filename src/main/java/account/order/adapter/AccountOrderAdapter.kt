/*
 * Binds each order bean into a list row: the status text, a cover image loaded into ivCover
 * through the shared request factory, and a delivery-time line whose string resource and source
 * field depend on the delivery method.
 */
package account.order.adapter

import android.widget.ImageView
import app.image.request.DefaultRequestFactory
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.account.main.entity.AccountOrderBean

class AccountOrderAdapter : BaseQuickAdapter<AccountOrderBean, BaseViewHolder>(R.layout.account_order_item_1) {

    override fun convert(holder: BaseViewHolder, item: AccountOrderBean) {
        holder.setText(R.id.tvOrderStatus, item.orderStatusString)
        DefaultRequestFactory.getInstance()
                .withContext(context)
                .load(item.primaryPic)
                .build()
                .into(holder.getView<ImageView>(R.id.ivCover))


        // Delivery method 2 is self pickup
        holder.setGone(R.id.txtPin, 2 != item.deliveryMethod)
        // For self pickup the pin stays visible and estimatedTakesTimeStr fills pikup_in; for any
        // other value, e.g. deliveryMethod 1, the pin is hidden and estimatedArrivalTimeStr fills
        // total_cost.
        if (2 == item.deliveryMethod) {
            holder.setText(R.id.tvDeliveryTime, context.getString(R.string.pikup_in, item.estimatedTakesTimeStr))
        } else {
            holder.setText(R.id.tvDeliveryTime, context.getString(R.string.total_cost, item.estimatedArrivalTimeStr))
        }
    }

}
