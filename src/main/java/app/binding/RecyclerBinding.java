/*
 * Binds R.layout.fragment_relate_goods_list, a ConstraintLayout root with one RecyclerView,
 * through the same inflate-then-bind path as the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

/**
 * Binding class for the recycler view layout.
 */
public final class RecyclerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;

    public RecyclerBinding(ConstraintLayout root, RecyclerView recyclerView) {
        this.root = root;
        this.recyclerView = recyclerView;
    }

    public static RecyclerBinding bind(View view) {
        // With only one child to find, the id is passed directly instead of being tracked in a
        // variable. The null check throws at once with that id's resource name.
        RecyclerView recyclerView = view.findViewById(R.id.rv_relate_goods);
        if (recyclerView == null) {
            throw new NullPointerException(
                    "Missing required view with ID: " + view.getResources().getResourceName(R.id.rv_relate_goods));
        }
        // The root must be a ConstraintLayout, or this cast throws ClassCastException after the
        // list was found.
        return new RecyclerBinding((ConstraintLayout) view, recyclerView);
    }

    public static RecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_relate_goods_list, parent, false);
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
