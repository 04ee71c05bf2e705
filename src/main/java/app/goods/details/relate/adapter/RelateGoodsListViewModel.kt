/*
 * Holds one page of related goods as its params and adds no behaviour.
 */
package app.goods.details.relate.adapter

import app.base.viewmodel.ParamsViewModel
import com.ixrotix.panda.market.ui.sale.goods.details.relate.list.entity.RelateGoodsListViewParams

class RelateGoodsListViewModel : ParamsViewModel<RelateGoodsListViewParams>()
