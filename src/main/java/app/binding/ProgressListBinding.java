/*
 * Binds a FrameLayout-rooted layout that holds a ProgressBar and an InnerRecyclerView. inflate
 * creates R.layout.progress_list, and bind checks the progress bar first and then the list,
 * throwing with the name of the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.recycler.InnerRecyclerView;

/**
 * Binding class for the progress list layout.
 */
public final class ProgressListBinding implements ViewBinding {
    public final FrameLayout root;
    public final ProgressBar progressBar;
    public final InnerRecyclerView recyclerView;

    public ProgressListBinding(FrameLayout root, ProgressBar progressBar,
            InnerRecyclerView recyclerView) {
        this.root = root;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }

    public static ProgressListBinding bind(View view) {
        int id = R.id.pb_loading;
        ProgressBar progressBar = view.findViewById(id);
        if (progressBar != null) {
            id = R.id.rv_progress_list;
            // findViewById is generic, so the assignment casts to InnerRecyclerView. A view with
            // this id but of another class raises ClassCastException here instead of reaching the
            // null branch and its message.
            InnerRecyclerView recyclerView = view.findViewById(id);
            if (recyclerView != null) {
                // The root itself is cast, so bind requires a FrameLayout. Any other view fails
                // here, after both child lookups have succeeded.
                return new ProgressListBinding((FrameLayout) view, progressBar, recyclerView);
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ProgressListBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.progress_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
