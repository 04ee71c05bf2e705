/*
 * Shows the cart count as a badge when it is above 0; for null, 0 or negative counts it clears the
 * text and uses a transparent background.
 */
package app.home.recommend.cart

import android.widget.TextView
import androidx.lifecycle.Observer
import com.ixrotix.panda.market.R

/**
 * Description : 根据购物车数量显示角标
 */
class CartNumBadgeObserver(tvCartNum: TextView) : Observer<Int?> {

    private val badgeView = tvCartNum

    override fun onChanged(integer: Int?) {
        if ((integer ?: 0) > 0) {
            badgeView.setBackgroundResource(R.drawable.banner_ic_cart_badge_dots)
            // The count is positive here, so a value of 5 shows "5" on the badge drawable.
            badgeView.text = integer.toString()
        } else {
            badgeView.setBackgroundResource(R.drawable.shape_transparent)
            badgeView.text = ""
        }
    }

}
