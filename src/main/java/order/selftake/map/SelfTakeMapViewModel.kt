/*
 * Holds the map screen's SelfTakeMapViewParams via ParamsViewModel, adding nothing.
 */
package order.selftake.map

import app.base.viewmodel.ParamsViewModel
import com.ixrotix.panda.market.ui.order.check.map.entity.SelfTakeMapViewParams

class SelfTakeMapViewModel() : ParamsViewModel<SelfTakeMapViewParams>() {

}
