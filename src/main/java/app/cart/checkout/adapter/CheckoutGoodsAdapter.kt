/*
 * Binds each cart goods entry of a checkout section into a small horizontal list cell by loading
 * its picture into the cell's image view.
 */
package app.cart.checkout.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalShopCartListBean
import app.image.request.DefaultRequestFactory
import app.image.transform.RoundedCornersTransform
import app.tracking.ImageLoader
import app.util.DensityUtils

class CheckoutGoodsAdapter(data: MutableList<NormalShopCartListBean>) : BaseQuickAdapter<NormalShopCartListBean, BaseViewHolder>(R.layout.item_cart_checkout_goods_list, data) {
    override fun convert(holder: BaseViewHolder, item: NormalShopCartListBean) {
        val imageView = holder.getView<ImageView>(R.id.iv_goods)
        // The picture is cropped to 4 dp rounded corners, converted to pixels for the current
        // screen, and the same default square drawable is shown for both the fallback and error
        // cases.
        DefaultRequestFactory.getInstance().withContext(context).load(item.goodsPic)
                .placeholder(ImageLoader.loadPlaceholderImage(context, 4))
                .transform(RoundedCornersTransform(DensityUtils.dp2px(4f)))
                .fallback(R.drawable.ic_default_square)
                .error(R.drawable.ic_default_square)
                .into(imageView)
    }
}
