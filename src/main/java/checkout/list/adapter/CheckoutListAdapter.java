/*
 * Dispatches mixed list entries by their class. Integer entries become count rows and
 * CheckoutGoodsBean entries become goods rows; no binder is registered here for any other class.
 */
package checkout.list.adapter;

import com.chad.library.adapter.base.BaseBinderAdapter;
import com.ixrotix.panda.market.ui.order.check.list.entity.CheckoutGoodsBean;

import java.util.List;

public class CheckoutListAdapter extends BaseBinderAdapter {

    public CheckoutListAdapter(List<Object> data) {
        super(data);

        addItemBinder(Integer.class, new CheckoutCountProvider());
        addItemBinder(CheckoutGoodsBean.class, new CheckoutGoodsProvider());
    }
}
