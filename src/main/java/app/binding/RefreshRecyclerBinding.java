/*
 * Binds R.layout.search_hot_list, a ConstraintLayout root with a RecyclerView and a
 * SmartRefreshLayout. inflate builds the tree, and bind resolves both children before constructing
 * the binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding class for the refresh recycler layout.
 */
public final class RefreshRecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public RefreshRecyclerBinding(ConstraintLayout root, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    /**
     * The RecyclerView is checked before the refresh layout, so if both are missing the exception
     * names hot_recycler. If only hot_refresh is missing, id has already moved on and the message
     * names hot_refresh.
     */
    public static RefreshRecyclerBinding bind(View view) {
        int id = R.id.hot_recycler;
        RecyclerView recyclerView = view.findViewById(id);
        if (recyclerView != null) {
            id = R.id.hot_refresh;
            SmartRefreshLayout refreshLayout = view.findViewById(id);
            if (refreshLayout != null) {
                // Both children are found by id anywhere under the root, so the list need not be a
                // direct child of the refresh layout for bind to succeed.
                return new RefreshRecyclerBinding((ConstraintLayout) view, recyclerView,
                        refreshLayout);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // parent may be null only when attachToParent is false, since the attach branch calls
        // parent.addView.
        View root = inflater.inflate(R.layout.search_hot_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public ConstraintLayout getRoot() {
        return root;
    }
}
