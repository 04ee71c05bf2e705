package app.sale.label

/**
 * 商品状态工具类
 * 提供商品相关状态判断的通用方法
 */
object GoodsStatusUtils {
    /**
     * 判断商品是否处于到货通知状态
     * 条件：商品状态为0且到货通知标识为1
     *
     * @param status 商品状态
     * @param arrivalNotice 到货通知标识
     * @return 是否处于到货通知状态
     */
    @JvmStatic
    fun isArrivalNoticeState(status: Int, arrivalNotice: Int): Boolean = 0 == status && 1 == arrivalNotice
}
