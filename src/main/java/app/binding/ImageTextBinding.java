/*
 * Binds the image_text layout to an icon ImageView and a title TextView; its ConstraintLayout root
 * also serves as bodyLayout. inflate creates the view tree, and bind resolves the two children or
 * throws, naming the first one not found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;

public final class ImageTextBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind assigns the cast root to both fields.
   */
  public final ConstraintLayout bodyLayout;

  public final ImageView iconImage;

  public final TextView titleText;

  public ImageTextBinding(ConstraintLayout rootView,
      ConstraintLayout bodyLayout, ImageView iconImage,
      TextView titleText) {
    this.rootView = rootView;
    this.bodyLayout = bodyLayout;
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static ImageTextBinding inflate(LayoutInflater inflater) {
    // Inflates with no parent, so the layout_* attributes on the XML root produce no LayoutParams
    // until the view is added somewhere.
    return inflate(inflater, null, false);
  }

  public static ImageTextBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the inflater build LayoutParams for that
    // parent. The addView below does the attaching, and it needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.image_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ImageTextBinding bind(View rootView) {
    int id;
    missingId: {
      ConstraintLayout bodyLayout = (ConstraintLayout) rootView;
      id = R.id.icon_image;
      ImageView iconImage = rootView.findViewById(id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      return new ImageTextBinding((ConstraintLayout) rootView, bodyLayout, iconImage, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
