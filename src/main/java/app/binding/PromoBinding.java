/*
 * Binds the promo layout: three ConstraintLayout sections, an included sub-layout exposed as its
 * own ButtonImageTextBinding, two lists, a ViewPager2, a discount view and several texts. inflate
 * builds the tree, and bind looks up each ID in order. bind returns a complete binding or throws a
 * NullPointerException that names the first ID not found.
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
import androidx.viewpager2.widget.ViewPager2;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.MaxHeightRecyclerView;
import com.ixrotix.panda.market.widget.view.promo.DynamicDiscountView;

public final class PromoBinding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout middleLayout;

  /**
   * This is a nested binding, not a view, created from the included layout's root; its children
   * are reached through this object.
   */
  public final ButtonImageTextBinding includedView;

  public final ConstraintLayout topLayout;

  public final DynamicDiscountView discountView;

  public final ImageView iconImage;

  public final RecyclerView itemList;

  /**
   * The assignment in bind casts to MaxHeightRecyclerView, so a plain RecyclerView under my_list
   * would throw ClassCastException.
   */
  public final MaxHeightRecyclerView myList;

  public final TextView subtitleText;

  public final TextView tagText;

  public final TextView titleText;

  public final View dividerView;

  public final ViewPager2 pager;

  public PromoBinding(ConstraintLayout rootView, ConstraintLayout bottomLayout,
      ConstraintLayout middleLayout, ButtonImageTextBinding includedView,
      ConstraintLayout topLayout, DynamicDiscountView discountView,
      ImageView iconImage, RecyclerView itemList, MaxHeightRecyclerView myList,
      TextView subtitleText, TextView tagText, TextView titleText,
      View dividerView, ViewPager2 pager) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.includedView = includedView;
    this.topLayout = topLayout;
    this.discountView = discountView;
    this.iconImage = iconImage;
    this.itemList = itemList;
    this.myList = myList;
    this.subtitleText = subtitleText;
    this.tagText = tagText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.pager = pager;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PromoBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.promo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PromoBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_layout;
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.included_view;
      // It is found as a plain View because only its ID belongs to this layout;
      // ButtonImageTextBinding gives its contents their types.
      View includedView = rootView.findViewById(id);
      if (includedView == null) {
        break missingId;
      }
      // Delegates to ButtonImageTextBinding.bind, which resolves the included layout's own
      // children. This runs before top_layout is checked, so any error raised in that bind shows
      // up ahead of the later lookups here.
      ButtonImageTextBinding binding_includedView = ButtonImageTextBinding.bind(includedView);

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      id = R.id.discount_view;
      // As with every typed lookup here, the assignment casts, so a view of a different class
      // under discount_view throws ClassCastException.
      DynamicDiscountView discountView = rootView.findViewById(id);
      if (discountView == null) {
        break missingId;
      }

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

      id = R.id.my_list;
      MaxHeightRecyclerView myList = rootView.findViewById(id);
      if (myList == null) {
        break missingId;
      }

      id = R.id.subtitle_text;
      TextView subtitleText = rootView.findViewById(id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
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

      id = R.id.pager;
      // This is the last check; an absent pager is reported only when all earlier IDs were found,
      // because the first absent ID ends the block.
      ViewPager2 pager = rootView.findViewById(id);
      if (pager == null) {
        break missingId;
      }

      // Every child is non-null at this point; the cast means the promo root must be a
      // ConstraintLayout.
      return new PromoBinding((ConstraintLayout) rootView, bottomLayout, middleLayout,
          binding_includedView, topLayout, discountView, iconImage, itemList, myList,
          subtitleText, tagText, titleText, dividerView, pager);
    }
    // id still holds the ID of the failed lookup, and getResourceName turns it into a
    // package:type/entry string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
