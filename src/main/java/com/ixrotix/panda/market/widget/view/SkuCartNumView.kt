/*
 * Cart quantity control with three modes. Single-SKU mode shows the count group when the count is
 * positive, otherwise the add button. Multi-SKU mode always shows the add button, with the count
 * in parentheses. Restocking mode turns the button into a grey sold-out notice. Clicks are routed
 * by view id and the isRestocking flag to NumChangedListener or RestockingClickListener. Each mode
 * setter resets isRestocking and the button look, so the last setter called decides the state.
 */
package com.ixrotix.panda.market.widget.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.ixrotix.panda.market.R
import app.binding.ProfileHeaderBinding
import app.util.NumberUtils
import app.util.ViewUtils

class SkuCartNumView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private var numChangedListener: NumChangedListener? = null
    private var restockingClickListener: RestockingClickListener? = null
    /**
     * Inflates the layout into this view before binding it; binding is declared above init, so it
     * is ready when listeners are attached.
     */
    private val binding: ProfileHeaderBinding = run {
        View.inflate(context, R.layout.layout_cart_num_view, this)
        ProfileHeaderBinding.bind(this)
    }
    var isRestocking = false

    init {
        bindClickListeners()
    }

    fun showRestockingState() {
        isRestocking = true
        ViewUtils.hide(binding.group)
        ViewUtils.show(binding.levelText)
        updateAddCartButton(true)
    }

    fun getCartNum(): Int {
        // Non-numeric or empty text counts as 0.
        return if (NumberUtils.isNumeric(binding.infoText.text.toString())) NumberUtils.parseInt(binding.infoText.text) else 0
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tv_first_add_cart -> {
                // In the restocking state this button goes to the restocking listener; otherwise
                // it acts as an increase.
                if (isRestocking) {
                    restockingClickListener?.onRestockingClick(v)
                } else {
                    numChangedListener?.onIncrease(getCartNum())
                }
            }

            // Increase and decrease report the count before the change; applying it is left to the
            // listener.
            R.id.avatarImage -> numChangedListener?.onIncrease(getCartNum())

            R.id.badgeImage -> numChangedListener?.onDecrease(getCartNum())
        }
    }

    fun setSingleCartNum(cartNum: String?) {
        isRestocking = false
        // Example: "3" shows the count group and hides the button; "0", "abc" or null shows the
        // add button instead.
        ViewUtils.setVisible(cartNum.isPositiveNum(), binding.group)
        ViewUtils.setVisible(!cartNum.isPositiveNum(), binding.levelText)
        updateAddCartButton(false)
        // Null is shown as empty text, which getCartNum reads back as 0.
        binding.infoText.text = cartNum ?: ""
    }

    fun setMoreSkuCartNum(cartNum: String?) {
        isRestocking = false
        ViewUtils.hide(binding.group)
        ViewUtils.show(binding.levelText)
        updateAddCartButton(false)
        // Example: "2" gives the add-to-cart text followed by "(2)"; a non-positive count gives
        // the plain text.
        if (cartNum.isPositiveNum()) binding.levelText.text = context.getString(R.string.add_to_cart) + "(" + cartNum + ")"
        else binding.levelText.text = context.getString(R.string.add_to_cart)
    }

    fun bindClickListeners() {
        ViewUtils.setOnClickListener(this, binding.levelText, binding.badgeImage, binding.avatarImage)
    }

    interface NumChangedListener {
        fun onIncrease(originCartNum: Int)

        fun onDecrease(originCartNum: Int)
    }

    interface RestockingClickListener {
        fun onRestockingClick(v: View?)
    }

    fun setOnNumChangedListener(onNumChangedListener: NumChangedListener) {
        this.numChangedListener = onNumChangedListener
    }

    fun setOnRestockingClickListener(restockingClickListener: RestockingClickListener) {
        this.restockingClickListener = restockingClickListener
    }

    fun updateAddCartButton(isRestocking: Boolean) {
        // This resets the button text, so setMoreSkuCartNum sets its own text after calling it.
        binding.levelText.setText(if (isRestocking) R.string.notify_sold_out else R.string.add_to_cart)
        binding.levelText.setBackgroundResource(if (isRestocking) R.drawable.shape_bg_medium_grey_corner else R.drawable.shape_bg_primary_corner)
    }

    fun String?.isPositiveNum(): Boolean {
        // Positive only when the text is numeric and parses above zero.
        return NumberUtils.isNumeric(this) && NumberUtils.parseInt(this) > 0
    }
}
