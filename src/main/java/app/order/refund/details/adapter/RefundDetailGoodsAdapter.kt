package app.order.refund.details.adapter

import com.ixrotix.panda.market.ui.order.refund.details.entity.ExchangeGoodsInfoBean
import com.ixrotix.panda.market.ui.order.refund.details.entity.RefundOrderGoodsBean
import i.f.a.a.a.a

class RefundDetailGoodsAdapter: a() {

    /**
     * RefundGoodsProvider puts this directly before every goods price, so prices show with no
     * symbol until it is set.
     */
    var currency = ""

    init {
        g(RefundOrderGoodsBean::class.java,RefundGoodsProvider())
        g(ExchangeGoodsInfoBean::class.java, ExchangeGoodsProvider())
    }

}
