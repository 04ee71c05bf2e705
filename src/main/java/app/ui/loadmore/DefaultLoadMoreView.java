/*
 * Supplies the load-more row used by the library's BaseLoadMoreView. It inflates a layout as the
 * row's root and returns the child views the base class shows for each state: loading, load
 * complete, load end and load fail. Each of these views is found by its id inside the inflated
 * row.
 */
package app.ui.loadmore;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.ixrotix.panda.market.R;

import com.chad.library.adapter.base.loadmore.BaseLoadMoreView;

public class DefaultLoadMoreView extends BaseLoadMoreView {

    @NonNull
    @Override
    public View getRootView(@NonNull ViewGroup parent) {
        // Passing false for attachToRoot returns the inflated view without adding it to parent, so
        // the RecyclerView can add it itself.
        return LayoutInflater.from(parent.getContext())
                .inflate(R.layout.view_loading_layout_more, parent, false);
    }

    @NonNull
    @Override
    public View getLoadingView(@NonNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_loading_view);
    }

    @NonNull
    @Override
    public View getLoadComplete(@NonNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_complete_view);
    }

    @NonNull
    @Override
    public View getLoadEndView(@NonNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_end_view);
    }

    @NonNull
    @Override
    public View getLoadFailView(@NonNull BaseViewHolder holder) {
        return holder.findView(R.id.load_more_load_fail_view);
    }
}
