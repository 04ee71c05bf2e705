/*
 * Shows the checkout sections in one list, picking the normal or pre-sell binder by the item's
 * class; both binders read the currency set here.
 */
package app.cart.checkout.adapter

import com.chad.library.adapter.base.BaseBinderAdapter
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalCartSettleBean
import com.ixrotix.panda.market.ui.account.cart.entity.bean.PreSellGoodsListBean

class CheckoutSectionAdapter : BaseBinderAdapter() {

    var currency: String = ""

    init {
        this.addItemBinder(NormalCartSettleBean::class.java, NormalSettleProvider())
        this.addItemBinder(PreSellGoodsListBean::class.java, PreSellSettleProvider())
    }
}
