/*
 * Holds the update dialog's UpdateAppViewParams via ParamsViewModel, adding nothing.
 */
package app.update.dialog

import app.base.viewmodel.ParamsViewModel
import com.ixrotix.panda.market.ui.main.update.entity.UpdateAppViewParams

class UpdateAppViewModel : ParamsViewModel<UpdateAppViewParams>() {
}
