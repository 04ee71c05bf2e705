/*
 * Shows the app update prompt described by UpdateAppViewParams: the update text goes into textOne,
 * imageOne closes the dialog and textTwo opens the app market. A forced update makes the dialog
 * non-cancelable and hides the close image. Any dismissal posts true to
 * UpdateAppHelper.dismissLiveData, so observers learn that the update prompt is finished. The
 * binding exists only between onCreateView and onDestroyView, and every view access goes through
 * it nullably, so hooks run outside that span do nothing.
 */
package app.update.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TripleImageBinding
import app.dialog.CommonDialogFragment
import app.util.PhoneUtils
import app.util.ViewUtils
import com.ixrotix.panda.market.R
import com.ixrotix.panda.market.ui.main.update.entity.UpdateAppViewParams

class UpdateAppDialog : CommonDialogFragment<UpdateAppViewParams, UpdateAppViewModel>() {
    private var binding: TripleImageBinding? = null

    override fun getViewModelClass() = UpdateAppViewModel::class.java

    override fun onInitData(argsBundle: Bundle) {
        // Wraps the window to its content, makes its background transparent and centers it, so
        // only the inflated layout shows.
        dialog?.window?.let {
            it.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            it.setBackgroundDrawableResource(R.color.transparent)
            it.attributes?.gravity = Gravity.CENTER
        }
    }

    override fun onSaveState(argsBundle: Bundle) {
        // Routes clicks on the close image and the market button to onViewClick.
        setClickListeners(binding?.imageOne, binding?.textTwo)
    }

    override fun onShow(argsBundle: Bundle) {
        binding?.textOne?.text = params.updateFunction
        // A forced update can't be dismissed
        isCancelable = !params.isForceUpdate
        ViewUtils.setVisible(isCancelable, binding?.imageOne)
    }

    override fun onHide(argsBundle: Bundle) {
        onShow(argsBundle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TripleImageBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // Drops the view references once the view is gone; later binding?.… calls then do nothing.
        binding = null
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // postValue lets this signal be sent from any thread.
        UpdateAppHelper.dismissLiveData.postValue(true)
    }

    override fun onViewClick(v: View?) {
        when (v?.id) {
            R.id.imageOne -> dismiss()
            R.id.textTwo -> {
                // openAppMarket returns false when no market could be opened, and a toast then
                // reports this.
                if (!PhoneUtils.openAppMarket(context2, "com.ixrotix.panda.market")) {
                    progressDelegate.showToastRes(R.string.error_not_install_market)
                }
            }
        }
    }
}
