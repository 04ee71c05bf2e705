/*
 * Shows the details of a self-pickup order and handles its actions: copying the order number,
 * opening the pickup barcode, map navigation, the order-progress timeline, cancelling, paying and
 * contacting customer service. onRestoreState builds the three list adapters, and onShow then
 * feeds params.orderDetailBean through bindOrderDetail, which fills the status, pickup, amount and
 * discount sections in turn. While the order is in status 1, a countdown held in the shared
 * CountdownManager under one fixed key refreshes the status text, and when it expires the order
 * detail is reloaded through orderDetailViewModel. The view binding lives only between
 * onCreateView and onDestroyView, and the adapters are lateinit, so they must be created before
 * any bind runs.
 */
package app.order.details.take

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.barcode.ClipboardHelper
import app.tracking.PriceFormatter
import app.tracking.RouterHelper
import app.dialog.callback.ActivityResultListener
import app.util2.AppHelper
import app.binding.*
import app.util3.CommonUtils
import app.order.details.viewmodel.PaymentPromptHelper
import app.order.details.adapter.OrderAmountAdapter
import app.order.details.adapter.OrderDiscountAdapter
import app.order.details.adapter.OrderGoodsAdapter
import app.order.details.adapter.OrderProgressAdapter
import app.order.details.base.BaseOrderDetailsFragment
import app.ui.goods.cart.GoodsCartHelper
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.order.check.map.entity.SelfTakeMapViewParams
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderDetailBean
import com.ixrotix.panda.market.ui.order.details.entity.bean.OrderProgressBean
import com.ixrotix.panda.market.ui.order.details.take.barcode.entity.TakeBarcodeViewParams
import com.ixrotix.panda.market.ui.order.details.take.entity.SelfTakeOrderDetailsViewParams
import com.ixrotix.panda.market.ui.order.details.take.navigation.entity.MapNavigationViewParams
import com.ixrotix.panda.market.ui.order.pay.payment.entity.PaymentViewParams
import com.ixrotix.panda.market.ui.other.prompt.entity.NormalPromptViewParams
import com.ixrotix.panda.market.ui.sale.goods.details.entity.GoodsDetailsViewParams
import app.countdown.CountdownManager
import app.util.ListUtils
import app.util.NumberUtils
import app.util.StringUtils
import app.util.ViewUtils

class SelfTakeOrderDetailsFragment : BaseOrderDetailsFragment<SelfTakeOrderDetailsViewParams, SelfTakeOrderViewModel>() {

    /**
     * Set in onCreateView and cleared in onDestroyView; the binding getter below throws on !! if
     * it is read outside that window.
     */
    private var _binding: NestedScrollBinding? = null
    private val binding get() = _binding!!
    private lateinit var orderGoodsAdapter: OrderGoodsAdapter
    private lateinit var orderAmountAdapter: OrderAmountAdapter
    private lateinit var orderDiscountAdapter: OrderDiscountAdapter
    /**
     * Created only on first use, when a pay status of 2 or 3 needs the payment prompt.
     */
    private val payHelper by lazy { PaymentPromptHelper() }
    /**
     * Caches the order number of the last bound bean so the copy action can use it; it stays empty
     * until bindOrderDetail runs.
     */
    private var orderSn: String = ""

    override fun getContainerViewResId(): Int = 20050

    override fun getViewModelClass(): Class<SelfTakeOrderViewModel> {
        return SelfTakeOrderViewModel::class.java
    }

    override fun onInitData(argsBundle: Bundle) {
        // Sets the currency symbol once, from whatever resource PriceFormatter reports for the
        // current currency.
        binding.clOrderDetail.tvCurrencySymbol.setText(PriceFormatter.getCurrencyResId())
    }

    /**
     * Creates the goods, amount and discount adapters; bindOrderDetail touches all three lateinit
     * fields, so this has to run first.
     */
    override fun onRestoreState(bundle: Bundle) {
        initGoodsList()
        initAmountList()
        initDiscountList()
    }

    /**
     * Each adapter gets the currency before its new data, so rows are drawn with the right symbol.
     * The tip text is the currency followed by tipPriceStr, for example "$" and "2.00" give
     * "$2.00".
     */
    private fun updateAmounts(orderDetailBean: OrderDetailBean) {
        orderGoodsAdapter.setCurrency(orderDetailBean.orderCurrency)
        orderGoodsAdapter.setNewInstance(orderDetailBean.goods)
        binding.tvOrderStatus.text = orderDetailBean.orderStatusStringNew
        binding.clOrderDetail.tvPrompt.text = orderDetailBean.info
        orderAmountAdapter.setCurrency(orderDetailBean.orderCurrency)
        orderAmountAdapter.setNewInstance(orderDetailBean.orderFieldColumnList)
        binding.clOrderDetail.tvTip.text = String.format("%s%s", orderDetailBean.orderCurrency, orderDetailBean.tipPriceStr)
        // The saved-amount label is shown only when discountPrice is non-empty and parses above
        // zero; a value of "0" leaves the view as it was.
        if (StringUtils.isNotEmpty(orderDetailBean.discountPrice) && NumberUtils.parseDouble(orderDetailBean.discountPrice) > 0) {
            ViewUtils.show(binding.clOrderDetail.tvDiscountPrice)
            binding.clOrderDetail.tvDiscountPrice.text = getString(R.string.save_amount, orderDetailBean.orderCurrency + orderDetailBean.discountPrice)
        }
        binding.clOrderDetail.tvActuallyTotalPrice.text = PriceFormatter.buildPriceSpan(orderDetailBean.fixedPrice, orderDetailBean.orderCurrency)
        binding.clOrderDetail.tvOrderSn.text = orderDetailBean.orderSn
        binding.clOrderDetail.tvOrderTime.text = orderDetailBean.createTimeStr
        binding.tvPay.text = getString(R.string.order_text_actually_paid, PriceFormatter.buildPriceSpan(orderDetailBean.fixedPrice, orderDetailBean.orderCurrency))
    }

    override fun onShow(argsBundle: Bundle) {
        // The progress sheet opens only after loadProgress delivers a non-null result with a
        // non-empty timeline.
        viewModelInstance.progressLiveData.observe(this) { statusBean ->
            if (statusBean != null && ListUtils.isNotEmpty(statusBean.result)) {
                showProgressSheet(statusBean.result)
            }
        }
        bindOrderDetail(params.orderDetailBean)
    }

    /**
     * Held as a lambda property and run in a fixed order: cache orderSn, then status and
     * countdown, then pickup info (which also attaches the map), then amounts, then discounts.
     */
    private var bindOrderDetail = { orderDetailBean: OrderDetailBean ->
        orderSn = orderDetailBean.orderSn
        updateStatusDesc(orderDetailBean)
        updateTakeInfo(orderDetailBean)
        updateAmounts(orderDetailBean)
        updateDiscountSection(orderDetailBean)
    }

    /**
     * Hides or fills the discount list and the coupon row separately, then shows the divider if
     * either of them has content.
     */
    private fun updateDiscountSection(orderDetailBean: OrderDetailBean) {
        val discountList = orderDetailBean.discountListNew
        if (discountList.isNullOrEmpty()) {
            ViewUtils.hide(binding.clOrderDetail.rvDiscount)
        } else {
            ViewUtils.show(binding.clOrderDetail.rvDiscount)
            orderDiscountAdapter.setCurrency(orderDetailBean.orderCurrency)
            orderDiscountAdapter.setNewInstance(orderDetailBean.discountListNew)
        }
        val redDiscount = orderDetailBean.redDiscount
        if (redDiscount == null) {
            ViewUtils.hide(binding.clOrderDetail.layoutCouponFee)
        } else {
            ViewUtils.show(binding.clOrderDetail.layoutCouponFee)
            // For example, currency "$" with a discountAmount of 5 reads "-$5".
            binding.clOrderDetail.tvCouponFee.text = String.format("%s%s", "-" + orderDetailBean.orderCurrency, redDiscount.discountAmount)
        }
        val visible = ListUtils.isNotEmpty(orderDetailBean.discountListNew) || redDiscount != null
        ViewUtils.setVisible(visible, binding.clOrderDetail.viewDiscountDivider)
    }

    private fun updateTakeInfo(orderDetailBean: OrderDetailBean) {
        updateStatusVisibility(orderDetailBean)
        // The date and time are joined with one space, so two empty values still leave a single
        // space.
        binding.clOrderDetail.tvTakeTime.text = String.format("%s %s", orderDetailBean.takesDate, orderDetailBean.takesTime)
        ViewUtils.setVisible(StringUtils.isNotEmpty(orderDetailBean.remark), binding.clOrderDetail.layoutRemark)
        if (StringUtils.isNotEmpty(orderDetailBean.remark)) {
            binding.clOrderDetail.tvRemark.text = orderDetailBean.remark
        }
        val latitude = orderDetailBean.addressLatitude
        val longitude = orderDetailBean.addressLongitude
        // Coordinates are passed on as strings, exactly as the bean holds them.
        showMapFragment(latitude, longitude)
        binding.clOrderDetail.tvTakeAddress.text = orderDetailBean.consigneeFullAddress
    }

    private fun updateStatusVisibility(orderDetailBean: OrderDetailBean) {
        // Status 6 shows both the pickup layout and the pickup action. For status 1 or 2, the next
        // step shows the action again while the layout stays hidden; any other status hides both.
        ViewUtils.setVisible(6 == orderDetailBean.orderStatusNew, binding.clOrderDetail.layoutPickup, binding.clOrderDetail.tvPickupAction)
        if (1 == orderDetailBean.orderStatusNew || 2 == orderDetailBean.orderStatusNew) {
            ViewUtils.show(binding.clOrderDetail.tvPickupAction)
        }
    }

    private fun updateStatusDesc(orderDetailBean: OrderDetailBean) {
        // The countdown runs only for status 1 with time left. countDownTime is scaled by 1000
        // before it is passed on, so 90 becomes 90000. Otherwise the static status description is
        // shown.
        if (1 == orderDetailBean.orderStatusNew && orderDetailBean.countDownTime > 0) {
            ViewUtils.show(binding.layoutCountdown)
            startCountdown(orderDetailBean.countDownTime * 1000L)
        } else {
            ViewUtils.hide(binding.layoutCountdown)
            binding.tvOrderStatusDesc.text = orderDetailBean.orderStatusDescNew
        }
    }

    private fun startCountdown(duration: Long) {
        // The same key is removed in onCountdownUpdate and onDestroyView. The LiveData is observed
        // with this fragment as the lifecycle owner.
        CountdownManager.getInstance()
            .startCountdown("key_order_detail_time", duration)
            .observe(this) { onCountdownUpdate(it) }
    }

    /**
     * While time is above zero it redraws the remaining-time sentence; at zero or below it drops
     * the countdown, hides the status area and reloads the order.
     */
    private fun onCountdownUpdate(time: Long) {
        if (time > 0L) {
            showRemainTimeText(formatRemainTime(time))
        } else {
            // Countdown finished: stop it and reload the order detail
            CountdownManager.getInstance().remove("key_order_detail_time")
            ViewUtils.hide(binding.tvOrderStatusDesc, binding.layoutCountdown)
            orderDetailViewModel.loadOrderDetail(params.orderDetailBean.orderId)
        }
    }

    private fun formatRemainTime(remainingTime: Long): String {
        // The milliseconds are divided by 1000 before conversion, so 125000 becomes 125.
        val remainTimeArray = CommonUtils.secondsToMinutesAndSeconds(remainingTime / 1000)
        // If the first element is positive, all elements are joined with the minute label between
        // them and the second label is appended; an array of [2, 5] gives "2", the minute label,
        // "5", then the second label. Otherwise only the second element and the second label are
        // shown.
        return if (remainTimeArray[0] > 0) {
            remainTimeArray.joinToString(getString(R.string.text_minute)) + getString(R.string.unit_second)
        } else {
            remainTimeArray[1].toString() + getString(R.string.unit_second)
        }
    }

    private fun showRemainTimeText(remainTimeString: String) {
        val text = getString(R.string.order_text_remain_time_cancel, remainTimeString)
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(context2, R.color.order_countdown_highlight))
        // Highlight only the remaining time inside the full sentence
        val start = text.indexOf(remainTimeString)
        val end = remainTimeString.length + start
        val spannableText = SpannableString(text)
        spannableText.setSpan(colorSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        binding.tvOrderStatusDesc.text = spannableText
    }

    /**
     * Builds the amount adapter with a vertical linear layout; updateAmounts later sets its
     * currency and rows.
     */
    private fun initAmountList() {
        orderAmountAdapter = OrderAmountAdapter()
        binding.clOrderDetail.rvOrderAmount.layoutManager = LinearLayoutManager(context2)
        binding.clOrderDetail.rvOrderAmount.adapter = orderAmountAdapter
    }

    /**
     * Builds the discount adapter with a vertical linear layout; updateDiscountSection fills it
     * only when the list is non-empty.
     */
    private fun initDiscountList() {
        orderDiscountAdapter = OrderDiscountAdapter()
        binding.clOrderDetail.rvDiscount.layoutManager = LinearLayoutManager(context2)
        binding.clOrderDetail.rvDiscount.adapter = orderDiscountAdapter
    }

    private fun initGoodsList() {
        orderGoodsAdapter = OrderGoodsAdapter()
        binding.clOrderDetail.rvProductList.layoutManager = LinearLayoutManager(context2)
        binding.clOrderDetail.rvProductList.adapter = orderGoodsAdapter
        // Opens goods details for the tapped row unless GoodsCartHelper marks its type as special;
        // those rows ignore taps.
        orderGoodsAdapter.setOnItemClickListener { _, _, position ->
            val goodsBean = orderGoodsAdapter.getItem(position)
            if (!GoodsCartHelper.isSpecialStatus(goodsBean.type)) {
                progressHost.navigateWithParams("/app/ui/sale/goods/details/GoodsDetailsActivity",
                    GoodsDetailsViewParams(orderGoodsAdapter.data[position].goodsId, orderGoodsAdapter.data[position].goodsName))
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, as the fragment manager adds the returned
        // root itself.
        _binding = NestedScrollBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Removing the key here stops the shared countdown from driving a view that no longer
        // exists.
        CountdownManager.getInstance().remove("key_order_detail_time")
    }

    override fun onSaveState(argsBundle: Bundle) {
        // Routes taps on these views to onViewClick.
        bindClickListeners(
            binding.tvOrderStatus,
            binding.clOrderDetail.tvPickupAction,
            binding.clOrderDetail.ivCopy,
            binding.clOrderDetail.tvRoute,
            binding.tvPay,
            binding.titleText,
            binding.statsBinding.leftContainer
        )
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.text_pay -> {
                // The result comes back through the progressLiveData observer registered in
                // onShow, which opens the progress sheet.
                viewModelInstance.loadProgress()
            }

            R.id.status_text -> {
                // Opens the barcode dialog with the pickup code taken from the order in params.
                progressHost.showFragmentWithParams(
                    "/app/ui/order/details/take/barcode/TakeBarcodeDialogFragment",
                    TakeBarcodeViewParams(params.orderDetailBean.pickupCode)
                )
            }

            R.id.m_base_fl_title_left -> {
                progressHost.back()
            }

            R.id.text_cancel -> {
                showCancelPrompt()
            }

            R.id.shipping_text -> {
                // Opens the navigation dialog with the coordinates and full address taken from the
                // order in params.
                progressHost.showFragmentWithParams(
                    "/app/ui/order/details/take/navigation/MapNavigationDialogFragment",
                    MapNavigationViewParams(
                        params.orderDetailBean.addressLatitude,
                        params.orderDetailBean.addressLongitude,
                        params.orderDetailBean.consigneeFullAddress
                    )
                )
            }

            R.id.image_a -> {
                // Copies the orderSn cached by bindOrderDetail, not the one in params.
                ClipboardHelper.copyTextAndToast(this, orderSn)
            }

            R.id.layout_self_take_details -> observePayStatus()
        }
    }

    /**
     * Each call creates a new map fragment and adds it to the fragment_map container; commit
     * schedules the transaction rather than running it at once.
     */
    private fun showMapFragment(latitude: String, longitude: String) {
        val fragmentTransaction = childFragmentManager.beginTransaction()
        val mapFragment = progressHost.createFragmentWithParams(
            "/app/ui/order/check/map/SelfTakeMapFragment",
            SelfTakeMapViewParams(latitude, longitude)
        )
        fragmentTransaction.add(R.id.fragment_map, mapFragment).commit()
    }

    private fun observePayStatus() {
        // Pay status 1, or a null result, falls through to the last branch and reloads the order
        // detail.
        viewModelInstance.loadPayStatus().observe(this) {
            val orderId = params.orderDetailBean.orderId
            // Pay status 3 or 2 goes through the payment prompt, 0 opens the payment page
            if (it?.payStatus == 3 || it?.payStatus == 2) {
                payHelper.showPaymentPrompt(orderId, this, childFragmentManager)
            } else if (it?.payStatus == 0) {
                progressHost.navigateWithParams("/app/ui/order/pay/payment/PaymentActivity", PaymentViewParams(orderId))
            } else {
                orderDetailViewModel.loadOrderDetail(params.orderDetailBean.orderId)
            }
        }
    }

    /**
     * Asks for confirmation before cancelling. Only result code 102 calls cancelOrder; any other
     * result leaves the order as it is.
     */
    private fun showCancelPrompt() {
        progressHost
            .showFragmentWithCallback(
                "/app/ui/other/prompt/NormalPromptDialogFragment",
                NormalPromptViewParams()
                    .setPromptTitle(getString(R.string.order_text_cancel))
                    .setNegativeBtnText(getString(R.string.later))
                    .setPositiveBtnText(getString(R.string.confirm))
            ) { fragment ->
                fragment.showWithCallback(childFragmentManager, object : ActivityResultListener {
                    override fun onResult(requestCode: Int, resultCode: Int, data: Intent?) {
                        if (resultCode == 102) {
                            viewModelInstance.cancelOrder()
                        }
                    }
                }, 1.toShort())
            }
    }

    private fun showProgressSheet(statusTimeline: List<OrderProgressBean>) {
        // A new bottom sheet is built for each progress result; the close icon, back and outside
        // taps all dismiss it.
        val sheetDialog = BottomSheetDialog(context2, R.style.BottomSheetDialogTheme)
        val dialogView = sheetDialog.layoutInflater.inflate(R.layout.dialog_order_progress, null)
        val ivCancel = dialogView.findViewById<View>(R.id.iv_cancel)!!
        ivCancel.setOnClickListener {
            sheetDialog.dismiss()
        }
        setupProgressList(dialogView, statusTimeline)
        sheetDialog.setCancelable(true)
        sheetDialog.setContentView(dialogView)
        sheetDialog.show()
    }

    /**
     * The timeline list is handed to the adapter at construction and shown in a vertical list.
     */
    private fun setupProgressList(dialogView: View, statusTimeline: List<OrderProgressBean>) {
        val rvProgressList = dialogView.findViewById<RecyclerView>(R.id.rv_order_progress)!!
        val orderProgressAdapter = OrderProgressAdapter(statusTimeline)
        rvProgressList.layoutManager = LinearLayoutManager(context2)
        rvProgressList.adapter = orderProgressAdapter
    }

    override fun onCreated(bundle: Bundle) {
        // The toolbar is made transparent so the curved background drawn behind it shows through.
        binding.statsBinding.toolbarBackground.setBackgroundResource(R.drawable.top_curve_bg)
        binding.statsBinding.toolbar.apply {
            setBackgroundColor(Color.TRANSPARENT)
            inflateMenu(R.menu.menu_order_details)
            // Any menu item opens a web view with the customer-service URL from the app component.
            // Returning false reports the click as not consumed.
            setOnMenuItemClickListener {
                AppHelper.getAppComponent()
                    .customerServiceUrl
                    .let { navigateCustomerService ->
                        RouterHelper.openWebViewWithTitle(this@SelfTakeOrderDetailsFragment, R.string.nav_customer_service, navigateCustomerService)
                    }
                false
            }
        }
    }

}
