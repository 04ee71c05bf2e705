/*
 * Typed params holder paired with ClipboardResultDialog through getViewModelClass; it declares no
 * members of its own.
 */
package app.clipboard.dialog

import com.ixrotix.panda.market.ui.other.clipboard.dialog.entity.ClipboardResultViewParams
import app.base.viewmodel.ParamsViewModel

class ClipboardResultViewModel : ParamsViewModel<ClipboardResultViewParams>()
