/*
 * Refund-detail goods list that sends each item to a binder by its class: RefundOrderGoodsBean to
 * RefundGoodsProvider, ExchangeGoodsInfoBean to ExchangeGoodsProvider.
 */
package app.order.refund.details.adapter

import com.ixrotix.panda.market.ui.order.refund.details.entity.ExchangeGoodsInfoBean
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderGoodsBean
import com.chad.library.adapter.base.BaseBinderAdapter

class RefundDetailGoodsAdapter: BaseBinderAdapter() {

    /**
     * Price prefix read by RefundGoodsProvider; while empty, prices show bare.
     */
    var currency = ""

    init {
        addItemBinder(RefundOrderGoodsBean::class.java,RefundGoodsProvider())
        addItemBinder(ExchangeGoodsInfoBean::class.java, ExchangeGoodsProvider())
    }

}
