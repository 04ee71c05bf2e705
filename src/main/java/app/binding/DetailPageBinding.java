/*
 * Holds typed references to the views of an already inflated detail page whose root is a
 * ConstraintLayout. The static bind method looks each child up by resource ID in a fixed order. It
 * stops at the first one not found and throws a NullPointerException that names that ID; otherwise
 * it hands every view to the constructor, which only stores them. The class offers no inflate
 * method, so callers inflate the layout themselves and pass its root to bind.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.MapCardView;

public final class DetailPageBinding implements ViewBinding {
  /**
   * This is the root passed to bind, cast to ConstraintLayout; getRoot returns it.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout bottomLayout;

  public final ConstraintLayout middleLayout;

  public final ConstraintLayout topLayout;

  /**
   * These are ConstraintLayout Group helpers: a Group applies its visibility to the views it
   * references, and those views are listed in the layout XML, not here.
   */
  public final Group groupA;

  public final Group groupB;

  public final Group groupC;

  public final ImageView imageA;

  public final ImageView imageB;

  /**
   * This is a widget type from the app's own package, and bind requires one under the map_card ID.
   */
  public final MapCardView mapCard;

  /**
   * These are three RecyclerViews; whoever uses the binding sets their adapters and layout
   * managers, since bind only finds the views.
   */
  public final RecyclerView storeC;

  public final RecyclerView storeD;

  public final RecyclerView storeE;

  public final TextView countText;

  public final TextView descText;

  public final TextView discountText;

  public final TextView feeText;

  public final TextView nameText;

  public final TextView oldPriceText;

  public final TextView priceText;

  public final TextView ratingText;

  public final TextView remarkText;

  public final TextView reviewB;

  public final TextView reviewC;

  public final TextView reviewD;

  public final TextView shippingText;

  public final TextView statusText;

  public final TextView storeB;

  public final TextView stockText;

  public final TextView tagText;

  public final TextView timeText;

  public final TextView totalText;

  /**
   * These are plain View references, so only the View API is available and callers that need a
   * subtype must cast.
   */
  public final View reviewA;

  public final View reviewE;

  public final View reviewF;

  public final View storeA;

  public final View dividerView;

  public final View lineView;

  /**
   * Stores each argument in its matching field with no null checks; bind guarantees non-null
   * values, but a direct caller must supply them itself.
   */
  public DetailPageBinding(ConstraintLayout rootView,
      ConstraintLayout bottomLayout, ConstraintLayout middleLayout,
      ConstraintLayout topLayout, Group groupA, Group groupB, Group groupC,
      ImageView imageA, ImageView imageB, MapCardView mapCard,
      RecyclerView storeC, RecyclerView storeD, RecyclerView storeE,
      TextView countText, TextView descText, TextView discountText, TextView feeText,
      TextView nameText, TextView oldPriceText, TextView priceText, TextView ratingText,
      TextView remarkText, TextView reviewB, TextView reviewC, TextView reviewD,
      TextView shippingText, TextView statusText, TextView storeB, TextView stockText,
      TextView tagText, TextView timeText, TextView totalText, View reviewA,
      View reviewE, View reviewF, View storeA, View dividerView, View lineView) {
    this.rootView = rootView;
    this.bottomLayout = bottomLayout;
    this.middleLayout = middleLayout;
    this.topLayout = topLayout;
    this.groupA = groupA;
    this.groupB = groupB;
    this.groupC = groupC;
    this.imageA = imageA;
    this.imageB = imageB;
    this.mapCard = mapCard;
    this.storeC = storeC;
    this.storeD = storeD;
    this.storeE = storeE;
    this.countText = countText;
    this.descText = descText;
    this.discountText = discountText;
    this.feeText = feeText;
    this.nameText = nameText;
    this.oldPriceText = oldPriceText;
    this.priceText = priceText;
    this.ratingText = ratingText;
    this.remarkText = remarkText;
    this.reviewB = reviewB;
    this.reviewC = reviewC;
    this.reviewD = reviewD;
    this.shippingText = shippingText;
    this.statusText = statusText;
    this.storeB = storeB;
    this.stockText = stockText;
    this.tagText = tagText;
    this.timeText = timeText;
    this.totalText = totalText;
    this.reviewA = reviewA;
    this.reviewE = reviewE;
    this.reviewF = reviewF;
    this.storeA = storeA;
    this.dividerView = dividerView;
    this.lineView = lineView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Resolves the 37 child views under rootView one after another and either returns a complete
   * binding or throws; it never returns a partial one.
   */
  public static DetailPageBinding bind(View rootView) {
    // Holds the ID of the lookup in progress, so that after a break it still names the view that
    // was not found.
    int id;
    // This is a labeled block: any break skips the return and falls through to the throw below.
    // Java treats id as definitely assigned there because every break follows an assignment to it.
    missingId: {
      id = R.id.bottom_layout;
      // findViewById searches rootView and all its descendants, so the view may be nested at any
      // depth. The assignment casts to the declared type, so a view of another class under this ID
      // fails with ClassCastException.
      ConstraintLayout bottomLayout = rootView.findViewById(id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.middle_layout;
      ConstraintLayout middleLayout = rootView.findViewById(id);
      if (middleLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      ConstraintLayout topLayout = rootView.findViewById(id);
      if (topLayout == null) {
        break missingId;
      }

      // Groups are looked up like any other view, so a layout without one of them fails to bind
      // even though a Group draws nothing.
      id = R.id.group_a;
      Group groupA = rootView.findViewById(id);
      if (groupA == null) {
        break missingId;
      }

      id = R.id.group_b;
      Group groupB = rootView.findViewById(id);
      if (groupB == null) {
        break missingId;
      }

      id = R.id.group_c;
      Group groupC = rootView.findViewById(id);
      if (groupC == null) {
        break missingId;
      }

      id = R.id.image_a;
      ImageView imageA = rootView.findViewById(id);
      if (imageA == null) {
        break missingId;
      }

      id = R.id.image_b;
      ImageView imageB = rootView.findViewById(id);
      if (imageB == null) {
        break missingId;
      }

      id = R.id.map_card;
      MapCardView mapCard = rootView.findViewById(id);
      if (mapCard == null) {
        break missingId;
      }

      id = R.id.store_c;
      RecyclerView storeC = rootView.findViewById(id);
      if (storeC == null) {
        break missingId;
      }

      id = R.id.store_d;
      RecyclerView storeD = rootView.findViewById(id);
      if (storeD == null) {
        break missingId;
      }

      id = R.id.store_e;
      RecyclerView storeE = rootView.findViewById(id);
      if (storeE == null) {
        break missingId;
      }

      // The lookup order decides which ID is reported: if both count_text and line_view are
      // absent, the exception names count_text because its check runs first.
      id = R.id.count_text;
      TextView countText = rootView.findViewById(id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.discount_text;
      TextView discountText = rootView.findViewById(id);
      if (discountText == null) {
        break missingId;
      }

      id = R.id.fee_text;
      TextView feeText = rootView.findViewById(id);
      if (feeText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.old_price_text;
      TextView oldPriceText = rootView.findViewById(id);
      if (oldPriceText == null) {
        break missingId;
      }

      id = R.id.price_text;
      TextView priceText = rootView.findViewById(id);
      if (priceText == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = rootView.findViewById(id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.remark_text;
      TextView remarkText = rootView.findViewById(id);
      if (remarkText == null) {
        break missingId;
      }

      id = R.id.review_b;
      TextView reviewB = rootView.findViewById(id);
      if (reviewB == null) {
        break missingId;
      }

      id = R.id.review_c;
      TextView reviewC = rootView.findViewById(id);
      if (reviewC == null) {
        break missingId;
      }

      id = R.id.review_d;
      TextView reviewD = rootView.findViewById(id);
      if (reviewD == null) {
        break missingId;
      }

      id = R.id.shipping_text;
      TextView shippingText = rootView.findViewById(id);
      if (shippingText == null) {
        break missingId;
      }

      id = R.id.status_text;
      TextView statusText = rootView.findViewById(id);
      if (statusText == null) {
        break missingId;
      }

      id = R.id.store_b;
      TextView storeB = rootView.findViewById(id);
      if (storeB == null) {
        break missingId;
      }

      id = R.id.stock_text;
      TextView stockText = rootView.findViewById(id);
      if (stockText == null) {
        break missingId;
      }

      id = R.id.tag_text;
      TextView tagText = rootView.findViewById(id);
      if (tagText == null) {
        break missingId;
      }

      id = R.id.time_text;
      TextView timeText = rootView.findViewById(id);
      if (timeText == null) {
        break missingId;
      }

      id = R.id.total_text;
      TextView totalText = rootView.findViewById(id);
      if (totalText == null) {
        break missingId;
      }

      // This lookup and the following ones are typed as plain View, so any widget class under
      // these IDs satisfies them.
      id = R.id.review_a;
      View reviewA = rootView.findViewById(id);
      if (reviewA == null) {
        break missingId;
      }

      id = R.id.review_e;
      View reviewE = rootView.findViewById(id);
      if (reviewE == null) {
        break missingId;
      }

      id = R.id.review_f;
      View reviewF = rootView.findViewById(id);
      if (reviewF == null) {
        break missingId;
      }

      id = R.id.store_a;
      View storeA = rootView.findViewById(id);
      if (storeA == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = rootView.findViewById(id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.line_view;
      View lineView = rootView.findViewById(id);
      if (lineView == null) {
        break missingId;
      }

      // This is reached only after all 37 lookups have succeeded. The root itself is cast to
      // ConstraintLayout, so a root of another class throws ClassCastException here instead of the
      // missing-view error.
      return new DetailPageBinding((ConstraintLayout) rootView, bottomLayout, middleLayout,
          topLayout, groupA, groupB, groupC, imageA, imageB, mapCard, storeC, storeD, storeE,
          countText, descText, discountText, feeText, nameText, oldPriceText, priceText,
          ratingText, remarkText, reviewB, reviewC, reviewD, shippingText, statusText, storeB,
          stockText, tagText, timeText, totalText, reviewA, reviewE, reviewF, storeA,
          dividerView, lineView);
    }
    // getResourceName turns the failed ID into its package:type/entry form, so an absent
    // price_text is reported as <package>:id/price_text.
    String missingId = rootView.getResources().getResourceName(id);
    // An absent view throws at bind time, so the failure shows up here and not at some later use
    // of a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
