/*
 * Switches between two sets of cart controls based on the cart count, with null treated as 0. When
 * singleSkuMode is set, it shows the add button at 0 and otherwise the count layout with the
 * number, for example 3 gives "3" in moreSkuCartNumView. When it is not set, the add button is
 * always shown and the reduce button and count appear only above 0. Text is written only for
 * positive counts, so a hidden view keeps its last number.
 */
package app.home.recommend.cart

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import app.util.ViewUtils

/**
 * Description : 根据购物车数量切换加减购控件的显示
 */
class CartControlsObserver(
    clCartNumSku: ConstraintLayout,
    ivReduceCart: ImageView,
    ivAddCart: ImageView,
    tvCartNumSingle: TextView,
    tvMoreSkuCartNum: TextView,
    singleSkuMode: Boolean
) : Observer<Int?> {

    private val cartNumSkuLayout = clCartNumSku
    private val reduceCartButton = ivReduceCart
    private val addCartButton = ivAddCart
    private val singleCartNumView = tvCartNumSingle
    private val moreSkuCartNumView = tvMoreSkuCartNum
    private val singleSkuMode = singleSkuMode

    override fun onChanged(integer: Int?) {
        val cartNum = integer ?: 0
        if (singleSkuMode) {
            ViewUtils.hide(reduceCartButton, singleCartNumView)
            ViewUtils.setVisible(cartNum <= 0, addCartButton)
            ViewUtils.setVisible(cartNum > 0, cartNumSkuLayout)
            if (cartNum > 0) {
                cartNum.toString().apply {
                    ViewUtils.setText(moreSkuCartNumView, this)
                }
            }
        } else {
            ViewUtils.hide(cartNumSkuLayout)
            ViewUtils.show(addCartButton)
            ViewUtils.setVisible(cartNum > 0, reduceCartButton, singleCartNumView)
            if (cartNum > 0) {
                cartNum.toString().apply {
                    ViewUtils.setText(singleCartNumView, this)
                }
            }
        }
    }

}
