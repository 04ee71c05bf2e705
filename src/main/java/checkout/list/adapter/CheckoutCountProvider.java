/*
 * Shows an Integer entry of the checkout list as the total item count row. It inflates its own
 * layout in onCreateViewHolder and formats the count into a string resource; CheckoutListAdapter
 * registers it for every Integer entry.
 */
package checkout.list.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;

public class CheckoutCountProvider extends BaseItemBinder<Integer, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemType) {
        return new BaseViewHolder(LayoutInflater.from(getContext()).inflate(R.layout.item_checkout_goods_count, viewGroup, false));
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, Integer count) {
        baseViewHolder.setText(R.id.tvTotalCount, getContext().getString(R.string.string_total_item, count));

    }
}
