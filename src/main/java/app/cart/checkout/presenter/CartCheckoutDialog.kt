/*
 * Shows a bottom-sheet list of checkout sections, one for general goods and one per presale group,
 * where each section can be settled on its own. A settle tap sends that section's goods to the
 * presenter. The presenter's settle result, observed from onShow, either opens a short-stock
 * prompt or moves on to checkout. Window setup runs in onInitData, list wiring in onRestoreState
 * and loading in onShow.
 */
package app.cart.checkout.presenter

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.ListItemBinding
import app.cart.checkout.adapter.CheckoutSectionAdapter
import app.dialog.CommonDialogFragment
import app.dialog.callback.ActivityResultListener
import app.tracking.AppsFlyerTracker
import app.tracking.TrackEvents
import app.util.DensityUtils
import app.util.ListUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.account.cart.entity.bean.NormalCartSettleBean
import com.ixrotix.panda.market.ui.account.cart.entity.bean.PreSellGoodsListBean
import com.ixrotix.panda.market.ui.account.cart.entity.model.CartSettleModel
import com.ixrotix.panda.market.ui.account.cart.part.entity.CartPartCheckoutViewParams
import com.ixrotix.panda.market.ui.account.cart.prompt.entity.CartPromptViewParams

class CartCheckoutDialog : CommonDialogFragment<CartPartCheckoutViewParams, CartCheckoutPresenter>() {

    private var _binding: ListItemBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView clears the backing field.
     */
    private val binding get() = _binding!!

    /**
     * Created lazily once per dialog instance, so a recreated view reattaches the same adapter in
     * onRestoreState.
     */
    private val adapter by lazy {
        CheckoutSectionAdapter()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = ListItemBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onInitData(argsBundle: Bundle) {
        dialog?.window?.run {
            // The sheet fills the width and has a fixed 456 dp height converted to pixels. It is
            // anchored to the bottom with the background dimmed to 0.6.
            setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                DensityUtils.dp2px(456F)
            )
            attributes.dimAmount = 0.6F
            setBackgroundDrawableResource(R.drawable.ui_bottom_sheet_radius)
            attributes?.gravity = Gravity.BOTTOM or Gravity.FILL_HORIZONTAL
            attributes?.windowAnimations = R.style.BaseViewBottomSheetAnim
        }
    }

    override fun onRestoreState(argsBundle: Bundle) {
        val recycler = binding.itemList
        recycler.layoutManager = LinearLayoutManager(context2)
        recycler.adapter = adapter
        // Only the settle button is registered, so taps elsewhere on a row do nothing.
        adapter.addChildClickViewIds(R.id.btn_settle)
        adapter.setOnItemChildClickListener(this::onItemChildClick)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A row is either the general-goods bean or a presale bean, and each sends only its own
        // goods list. Settling one section therefore never includes items from another.
        val item = adapter.getItem(position)
        if (item is NormalCartSettleBean) {
            if (view.id == R.id.btn_settle) {
                viewModelInstance.submitSettle(item.generalGoodsList)
            }
        }
        if (item is PreSellGoodsListBean) {
            if (view.id == R.id.btn_settle) {
                viewModelInstance.submitSettle(item.preSellGoodsList)
            }
        }
    }

    override fun onSaveState(argsBundle: Bundle) {
        setClickListeners(binding.iconImage)
    }

    override fun onShow(argsBundle: Bundle) {
        viewModelInstance.getSettleResult().observe(this) {
            handleSettleModel(it)
        }
        refreshGoodsList()
    }

    private fun handleSettleModel(model: CartSettleModel) {
        // Any short-stock goods in the result block navigation and open the prompt instead. With
        // none, checkout opens, the dialog closes and the checkout events are tracked.
        if (ListUtils.isNotEmpty(model.cartSettleBean.shortStockGoods)) {
            showShortStockPrompt(model)
        } else {
            progressHost.navigateTo("/app/ui/order/check/main/CheckoutActivity")
            dismiss()
            AppsFlyerTracker.trackCheckoutInitiated(model)
            TrackEvents.trackCheckoutClick(model.normalShopCartList)
        }
    }

    private fun showShortStockPrompt(model: CartSettleModel) {
        progressHost.showFragmentWithCallback(
            "/app/ui/account/cart/prompt/CartPromptDialogFragment", CartPromptViewParams(model.cartSettleBean.shortStockGoods)
        ) {
            it.showWithCallback(
                childFragmentManager, object : ActivityResultListener {
                    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        // Result code 102 from the prompt hands the same model to
                        // applyStockAndSettle. Any other code closes this dialog with result 1002.
                        if (resultCode == 102) {
                            viewModelInstance.applyStockAndSettle(model)
                        }
                        else {
                            dismissWithResult(1002, null)
                        }
                    }
                }, 1.toShort()
            )
        }
    }

    private fun refreshGoodsList() {
        val params = getParams()
        val cartSettleTipBean = params.cartSettleTipBean
        val data = mutableListOf<Any>()
        // The general-goods row is added only when it exists and has at least one item, and it
        // always comes first. Presale rows follow in their given order.
        if (cartSettleTipBean.generalGoods != null && ListUtils.isNotEmpty(cartSettleTipBean.generalGoods.generalGoodsList)) {
            data.add(cartSettleTipBean.generalGoods)
        }
        data.addAll(cartSettleTipBean.preSellGoodsList)
        // Currency is set before the new list so rows bound by setNewInstance can already read it.
        adapter.currency = cartSettleTipBean.currency
        adapter.setNewInstance(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun getViewModelClass(): Class<CartCheckoutPresenter> {
        return CartCheckoutPresenter::class.java
    }

    /**
     * A back press or outside tap only dispatches 1002, because the dialog is already closing.
     */
    override fun onCancel(dialog: DialogInterface) {
        dispatchResult(1002, null)
    }

    override fun onViewClick(view: View?) {
        when(view?.id) {
            R.id.icon_image -> {
                dismissWithResult(1002, null)
            }
        }
    }
}
