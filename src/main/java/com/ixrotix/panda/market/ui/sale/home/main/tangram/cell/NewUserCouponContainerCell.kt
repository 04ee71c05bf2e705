/*
 * A Tangram cell for the new-user coupon block: a coupon list, a total amount and a receive
 * button. Clicks on the whole view and on the button go to the cell itself, while coupon item
 * clicks are routed to Tangram's SimpleClickSupport. Each bind fills the texts and the list from
 * cell params. Unless the coupons are already received, it starts a pulsing animation on the
 * button, and unbinding stops it.
 */
package com.ixrotix.panda.market.ui.sale.home.main.tangram.cell

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.animation.Animation
import android.view.animation.ScaleAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import app.util.JsonUtils
import com.ixrotix.panda.market.R
import app.tracking.PriceFormatter
import app.binding.RecyclerTextsBinding
import com.ixrotix.panda.market.ui.sale.home.main.entity.NewUserCouponBean
import com.ixrotix.panda.market.ui.sale.home.main.tangram.cell.adapter.NewUserCouponAdapter
import com.tmall.wireless.tangram.structure.BaseCell
import com.tmall.wireless.tangram.support.SimpleClickSupport

class NewUserCouponContainerCell(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes), IDefaultTangramCellLifeCycle {

    constructor(context: Context) : this(context, null, 0, 0)

    constructor(context: Context, attrs: AttributeSet) : this(context, attrs, 0, 0)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : this(context, attrs, defStyleAttr, 0)

    val viewBinding = RecyclerTextsBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Created on first use, which is the listener setup in cellInited. Creating it also attaches
     * it to the RecyclerView, so that happens once per view.
     */
    private val adapter: NewUserCouponAdapter by lazy {
        NewUserCouponAdapter().apply {
            viewBinding.recyclerView.adapter = this
        }
    }

    /**
     * Pulses the button from full size down to 90% around its centre, reversing forever with 450
     * ms per half cycle.
     */
    private val btnScaleAnim: ScaleAnimation by lazy {
        ScaleAnimation(
            1.0f, 0.9f, 1.0f, 0.9f,//缩放动画开始、结束的X、Y值
            Animation.RELATIVE_TO_SELF, 0.5f,//缩放中心点X值，相对自己0.5
            Animation.RELATIVE_TO_SELF, 0.5f//缩放中心点Y值，相对自己0.5
        ).apply {
            repeatMode = Animation.REVERSE
            repeatCount = Animation.INFINITE
            duration = 450L
        }
    }

    override fun cellInited(cell: BaseCell<*>?) {
        setOnClickListener(cell)
        viewBinding.firstText.setOnClickListener(cell)

        adapter.setOnItemClickListener { _, view, _ ->
            cell?.serviceManager?.let {
                it.getService(SimpleClickSupport::class.java).defaultClick(view, cell, 0)
            }
        }
    }

    override fun postBindView(cell: BaseCell<*>?) {
        val currencySymbol = cell?.optStringParam("currency")
        val redPacketSumPrice = cell?.optStringParam("redPacketSumPrice")
        viewBinding.thirdText.text = PriceFormatter.buildPriceSpan(redPacketSumPrice, currencySymbol)

        // Status 2 counts as received. Any other value, or no cell at all, shows the receive text
        // and starts the pulse.
        val receive = cell?.optIntParam("redPacketSumStatus") == 2

        viewBinding.firstText.setText(if (receive) R.string.home_main_health_coupon_used else R.string.front_all_receive)

        adapter.currency = cell?.optStringParam("currency") ?: ""
        val list = cell?.optStringParam("redPacketList")
        // Rebuilds the coupon list from the JSON string in redPacketList, using the same currency
        // as the total.
        adapter.setNewInstance(JsonUtils.parseArray(list, NewUserCouponBean::class.java)?.toMutableList())

        if (!receive) {
            viewBinding.firstText.startAnimation(btnScaleAnim)
        }
    }

    override fun postUnBindView(cell: BaseCell<*>?) {
        // Cancelled and cleared here so that a recycled view does not keep pulsing once it is
        // bound to a received block.
        if (btnScaleAnim.hasStarted()) {
            btnScaleAnim.cancel()
        }
        viewBinding.firstText.clearAnimation()
    }
}
