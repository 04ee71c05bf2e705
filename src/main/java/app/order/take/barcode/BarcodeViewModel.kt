/*
 * Gives BarcodeDialogFragment a ParamsViewModel typed to TakeBarcodeViewParams, adding nothing.
 */
package app.order.take.barcode

import app.base.viewmodel.ParamsViewModel
import com.ixrotix.panda.market.ui.order.details.take.barcode.entity.TakeBarcodeViewParams

class BarcodeViewModel : ParamsViewModel<TakeBarcodeViewParams>() {
}
