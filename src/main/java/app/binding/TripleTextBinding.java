/*
 * Binds R.layout.triple_text, a ConstraintLayout root with three TextViews, using the same
 * inflate-then-bind flow as the other bindings.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

/**
 * Binding class for the triple text layout.
 */
public final class TripleTextBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * titleText is bound from R.id.text1_image, the same id that RadioFilterBinding uses for
     * text1. subtitleText and priceText come from triple_subtitle_text and triple_price_text.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;

    public TripleTextBinding(ConstraintLayout root, TextView titleText,
            TextView subtitleText, TextView priceText) {
        this.root = root;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    /**
     * Title, subtitle and price are checked in that order. If triple_price_text is missing, two
     * lookups succeed, id holds triple_price_text, and the exception names it.
     */
    public static TripleTextBinding bind(View view) {
        int id = R.id.text1_image;
        TextView title = view.findViewById(id);
        if (title != null) {
            id = R.id.triple_subtitle_text;
            TextView subtitle = view.findViewById(id);
            if (subtitle != null) {
                id = R.id.triple_price_text;
                TextView price = view.findViewById(id);
                if (price != null) {
                    return new TripleTextBinding((ConstraintLayout) view, title, subtitle, price);
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static TripleTextBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // When attachToParent is true, the root is added to parent before bind runs, so a failed
        // bind leaves the view attached.
        View root = inflater.inflate(R.layout.triple_text, parent, false);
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
