/*
 * Draws an Integer list element as a single full-width text row, formatting the number into the
 * invalid-goods count string.
 */
package app.ui.emptylist;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.chad.library.adapter.base.binder.QuickItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;

public class CountProvider extends QuickItemBinder<Integer> {

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        //在瀑布流中占满整行
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        // Only a staggered grid gives these params; under other layout managers the row keeps its
        // default width.
        if (params instanceof StaggeredGridLayoutManager.LayoutParams) {
            ((StaggeredGridLayoutManager.LayoutParams) params).setFullSpan(true);
        }
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, Integer data) {
        // The Integer fills the string's format argument, so an element of 3 shows the count text
        // with 3 in it.
        holder.setText(R.id.tv_title, getContext().getString(R.string.cart_invalid_goods_count,data));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_cart_invalid_count;
    }
}
