/*
 * Gives the home advert screen a view model that carries HomeAdvertViewParams and adds nothing to
 * ParamsViewModel.
 */
package home.advert;

import com.ixrotix.panda.market.ui.sale.home.advert.entity.HomeAdvertViewParams;

import app.base.viewmodel.ParamsViewModel;

public class HomeAdvertViewModel extends ParamsViewModel<HomeAdvertViewParams> {
}
