/*
 * Binds the refresh_list layout, a RecyclerView and a SmartRefreshLayout under a ConstraintLayout
 * root. inflate builds the tree and can add it to a parent. bind resolves both children and throws
 * a NullPointerException with the resource name of the first one not found.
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

public final class RefreshListBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final RecyclerView listRecyclerView;

  public final SmartRefreshLayout smartRefreshLayout;

  public RefreshListBinding(ConstraintLayout rootView,
      RecyclerView listRecyclerView, SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.listRecyclerView = listRecyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static RefreshListBinding inflate(LayoutInflater inflater) {
    // This form has no parent, so the layout_* attributes on the root are not turned into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  public static RefreshListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.refresh_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static RefreshListBinding bind(View rootView) {
    int id;
    missingId: {
      // The list is looked up first, so if both IDs are absent the error names list_recycler_view.
      id = R.id.list_recycler_view;
      RecyclerView listRecyclerView = rootView.findViewById(id);
      if (listRecyclerView == null) {
        break missingId;
      }

      id = R.id.smart_refresh_layout;
      SmartRefreshLayout smartRefreshLayout = rootView.findViewById(id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // The root is cast, not looked up, so a root that is not a ConstraintLayout throws
      // ClassCastException.
      return new RefreshListBinding((ConstraintLayout) rootView, listRecyclerView,
          smartRefreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
