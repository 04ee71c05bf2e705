/*
 * Shows a centered popup that cannot be cancelled and compares a product's original price with its
 * activity price, both taken from params.clipboardResultBean, with the product image beside them.
 * onCreateView inflates the binding, onInitData sizes and dims the window, and onShow loads the
 * image and fills in the price text. Every later access to the binding goes through a safe call,
 * so nothing is bound before inflation. Tapping btn_jump reports cutPriceUrl and dismisses, while
 * iv_close only dismisses.
 */
package app.clipboard.dialog

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import app.activity.ScreenInfo
import app.barcode.ReportHelper
import app.binding.DialogClipboardresultDialogBinding
import app.dialog.CommonDialogFragment
import app.image.request.DefaultRequestFactory
import app.tracking.ImageLoader
import app.util.DensityUtils
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.other.clipboard.dialog.entity.ClipboardResultViewParams

class ClipboardResultDialog :
    CommonDialogFragment<ClipboardResultViewParams, ClipboardResultViewModel>() {

    /**
     * Null until onCreateView inflates the layout, then kept so the show and click code can reach
     * the views.
     */
    var binding: DialogClipboardresultDialogBinding? = null

    override fun getViewModelClass(): Class<ClipboardResultViewModel> {
        return ClipboardResultViewModel::class.java
    }

    override fun onInitData(argsBundle: Bundle) {
        val window = dialog?.window
        if (window != null) {
            window.attributes.gravity = Gravity.CENTER
            // Width is the screen width minus 75dp, e.g. a 1080px screen at density 3 gives 1080 -
            // 225 = 855px, which leaves side margins; height follows the content.
            window.setLayout(
                ScreenInfo.getInstance().width - DensityUtils.dp2px(75.0f),
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            window.attributes.dimAmount = 0.6f
            window.setBackgroundDrawableResource(R.color.c_000000)
        }
        // With cancelling turned off, the back key and touches outside the dialog leave it open,
        // so the click handlers below are what dismiss it.
        isCancelable = false
    }

    override fun onSaveState(argsBundle: Bundle) {
        setClickListeners(binding?.ivClose, binding?.btnJump)
    }

    override fun onShow(argsBundle: Bundle) {
        binding?.let {
            DefaultRequestFactory.getInstance()
                .withFragment(this)
                .setTransitions(
                    ImageLoader.loadPlaceholderImage(
                        activityCtx,
                        DensityUtils.dp2px(6.0f)
                    )
                )
                .load(params.clipboardResultBean.goodsPicture)
                .roundedCorners(DensityUtils.dp2px(6.0f))
                .centerCrop()
                .into(it.ivGoodsImage)

            it.tvContent.text = buildPriceText()
        }
    }

    override fun onHide(argsBundle: Bundle) {
        onShow(argsBundle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogClipboardresultDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onViewClick(view: View?) {
        when (view?.id) {
            R.id.btn_jump -> {//跳转。。。
                ReportHelper.report(this, params.clipboardResultBean.cutPriceUrl)
                // dismissAllowingStateLoss avoids the IllegalStateException that dismiss() throws
                // once the host's state has already been saved.
                dismissAllowingStateLoss()
            }
            R.id.iv_close -> {
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * Prefixes both prices with the currency, formats them into clip_price_compare and colours
     * each one where it appears. For example, currency "$" with prices "20" and "15" gives "$20"
     * and "$15", and each is found with indexOf and spanned over its length. If the two strings
     * are equal, both spans land on the first occurrence.
     */
    fun buildPriceText(): SpannableStringBuilder {
        val originalPrice =
            params.clipboardResultBean.currency + params.clipboardResultBean.originalPrice
        val activityPrice =
            params.clipboardResultBean.currency + params.clipboardResultBean.activityPrice
        val text = getString(R.string.clip_price_compare, originalPrice, activityPrice)
        return SpannableStringBuilder(text).apply {
            ForegroundColorSpan(ContextCompat.getColor(activityCtx, R.color.c_ff4358)).apply {
                setSpan(this, text.indexOf(originalPrice), text.indexOf(originalPrice) + originalPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                // A span instance can cover only one range, and setting the same object again
                // would move it, so CharacterStyle.wrap creates a separate span for the second
                // price.
                setSpan(CharacterStyle.wrap(this), text.indexOf(activityPrice), text.indexOf(activityPrice) + activityPrice.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
    }

}
