/*
 * Decides whether pre-sell is available for a SKU from the sell mode, the activity timing flag and
 * the SKU's own pre-sell fields.
 */
package app.sale.goods.sku.util

import com.ixrotix.panda.market.ui.sale.goods.sku.entity.SkuBean

/**
 * 功能：SKU状态工具类
 */
object SkuStatusUtils {

    @JvmStatic
    fun isPreSellAvailable(sellMode: Int, activityRemainingTime: Int, skuBean: SkuBean): Boolean {
        val isPreSellForS1 = skuBean.preSellActualStatus == 1 && skuBean.preSellStock > 0
        // For example, sellMode 1 with flag 1, status 1 and stock 5 gives false, while the same
        // values with stock 0 give true.
        return activityRemainingTime == 1 && (sellMode == 0 || !isPreSellForS1)
    }
}
