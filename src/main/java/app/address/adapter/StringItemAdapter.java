/*
 * Binds a plain String list item into the single text view of item_string_item. MultiTypeAdapter
 * uses it for every String entry in its data.
 */
package app.address.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import com.chad.library.adapter.base.binder.BaseItemBinder;
import com.ixrotix.panda.market.R;

public class StringItemAdapter extends BaseItemBinder<String, BaseViewHolder> {

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new BaseViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_string_item, parent, false));
    }

    @Override
    public void convert(BaseViewHolder holder, String item) {
        holder.setText(R.id.text_view_string_item, item);
    }
}
