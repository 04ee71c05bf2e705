/*
 * Inflates or wraps the cell_new_user_coupons layout and exposes a coupon RecyclerView and three
 * texts, with the root also serving as the content layout. inflate hands the new view to bind,
 * which either returns a binding with every field set or throws.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

public final class RecyclerTextsBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;

    public RecyclerTextsBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            RecyclerView recyclerView, TextView firstText, TextView secondText, TextView thirdText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.recyclerView = recyclerView;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    /**
     * There is no overload without a parent. Pass a null container with attachToRoot false to get
     * a detached view.
     */
    public static RecyclerTextsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View binding = inflater.inflate(R.layout.cell_new_user_coupons, container, false);
        if (attachToRoot) {
            container.addView(binding);
        }
        return bind(binding);
    }

    public static RecyclerTextsBinding bind(View binding) {
        // The cast happens before any lookup, so a root of another type fails with a
        // ClassCastException before any child is checked. The same object later fills both
        // rootLayout and contentLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) binding;
        int id;
        id = R.id.rv_new_user_coupons;
        RecyclerView recyclerView = (RecyclerView) binding.findViewById(id);
        if (recyclerView != null) {
            id = R.id.tv_coupon_action;
            TextView firstText = (TextView) binding.findViewById(id);
            if (firstText != null) {
                id = R.id.tv_new_user_coupon_title;
                TextView secondText = (TextView) binding.findViewById(id);
                if (secondText != null) {
                    id = R.id.tv_new_user_coupon_sum;
                    TextView thirdText = (TextView) binding.findViewById(id);
                    if (thirdText != null) {
                        // tv_coupon_action fills firstText, tv_new_user_coupon_title fills
                        // secondText, and tv_new_user_coupon_sum fills thirdText.
                        return new RecyclerTextsBinding(
                                rootLayout, rootLayout, recyclerView, firstText, secondText, thirdText);
                    }
                }
            }
        }
        // For example, with the recycler and the action text present but no title text, id here is
        // R.id.tv_new_user_coupon_title.
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
