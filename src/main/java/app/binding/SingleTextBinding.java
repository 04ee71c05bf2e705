/*
 * Inflates or wraps the search_recommend_title layout, whose single required child is one
 * TextView. It returns that child together with the root, cast to a ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

public final class SingleTextBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;
    public final TextView text;

    public SingleTextBinding(ConstraintLayout rootLayout, TextView text) {
        this.rootLayout = rootLayout;
        this.text = text;
    }

    /**
     * Detached inflation: no parent supplies layout params, and nothing is attached.
     */
    public static SingleTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SingleTextBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View binding = inflater.inflate(R.layout.search_recommend_title, container, false);
        if (attachToRoot) {
            container.addView(binding);
        }
        return bind(binding);
    }

    /**
     * Performs only one lookup. When single_text is present, the root is cast and both views are
     * stored; otherwise the exception names single_text.
     */
    public static SingleTextBinding bind(View binding) {
        int id = R.id.single_text;
        TextView textView = (TextView) binding.findViewById(id);
        if (textView != null) {
            return new SingleTextBinding((ConstraintLayout) binding, textView);
        }
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
