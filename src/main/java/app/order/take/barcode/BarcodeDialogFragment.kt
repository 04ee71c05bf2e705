/*
 * Shows the pickup code from params as text and as a barcode image in a centered, wrap-content
 * dialog with a transparent window background. The view binding exists only from onCreateView to
 * onDestroyView, so each access uses ?. and does nothing when no view is present.
 */
package app.order.take.barcode

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.barcode.BarcodeBitmapFactory
import app.dialog.CommonDialogFragment
import app.binding.ImagePairBinding
import app.util.DensityUtils
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.order.details.take.barcode.entity.TakeBarcodeViewParams

class BarcodeDialogFragment: CommonDialogFragment<TakeBarcodeViewParams, BarcodeViewModel>() {
    override fun getViewModelClass(): Class<BarcodeViewModel> = BarcodeViewModel::class.java
    private var binding: ImagePairBinding? = null

    override fun onInitData(argsBundle: Bundle) {
        dialog?.window?.let { w ->
            w.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            w.setBackgroundDrawableResource(R.color.transparent)
            w.attributes?.gravity = Gravity.CENTER
        }
    }

    override fun onSaveState(argsBundle: Bundle) {
        // Only imageLeft gets a click listener here; its clicks are routed to onViewClick.
        setClickListeners(binding?.imageLeft)
    }

    override fun onShow(argsBundle: Bundle) {
        // Both views are filled from params.takeCode; the barcode is drawn at 248 by 100 dp,
        // converted to pixels for the current screen density.
        binding?.text?.text = params.takeCode
        //生成条形码
        binding?.imageRight?.setImageBitmap(BarcodeBitmapFactory.createBarcode(params.takeCode, DensityUtils.dp2px(activityCtx, 248f), DensityUtils.dp2px(activityCtx, 100f)))
    }

    override fun onHide(argsBundle: Bundle) {
        // Hiding re-runs onShow, so the text and barcode are rebuilt from the current params.
        onShow(argsBundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImagePairBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Cleared before the superclass call so the fragment keeps no reference to views after
        // they are destroyed.
        binding = null
        super.onDestroyView()
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.imageOne -> dismiss()
            else -> {
            }
        }
    }
}
