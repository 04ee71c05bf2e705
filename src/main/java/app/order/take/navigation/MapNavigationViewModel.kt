/*
 * Gives MapNavigationDialogFragment a ParamsViewModel typed to MapNavigationViewParams, with no
 * members.
 */
package app.order.take.navigation

import app.base.viewmodel.ParamsViewModel
import com.ixrotix.panda.market.ui.order.details.take.navigation.entity.MapNavigationViewParams

class MapNavigationViewModel: ParamsViewModel<MapNavigationViewParams>() {
}
