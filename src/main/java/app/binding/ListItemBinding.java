/*
 * Binds the list_item layout, which has an icon, a RecyclerView, a title and a divider inside a
 * ConstraintLayout root. inflate builds the tree from R.layout.list_item. bind then looks up the
 * four children in turn and throws a NullPointerException with the resource name of the first one
 * not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;

public final class ListItemBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final View dividerView;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  public final TextView titleText;

  /**
   * The parameters come in a different order from the field declarations; a direct caller must
   * follow this parameter order, as bind does.
   */
  public ListItemBinding(ConstraintLayout rootView, ImageView iconImage,
      RecyclerView itemList, TextView titleText, View dividerView) {
    this.rootView = rootView;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.titleText = titleText;
    this.dividerView = dividerView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root proper LayoutParams while attachment stays off here. addView
    // then attaches the root only on request, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ListItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.item_list;
      RecyclerView itemList = rootView.findViewById(id);
      if (itemList == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      // The root is cast instead of looked up, so a root that is not a ConstraintLayout fails with
      // ClassCastException.
      return new ListItemBinding((ConstraintLayout) rootView, iconImage, itemList, titleText,
          dividerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
