/*
 * Inflates or wraps the search_empty_row layout and holds its image and text. The inflate
 * overloads differ only in parent and attachment, and both finish in bind.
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

public final class ImageTextRowBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final TextView text;

    public ImageTextRowBinding(ConstraintLayout rootLayout, ImageView image, TextView text) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.text = text;
    }

    /**
     * Returns a detached root, for callers that add it to a parent later.
     */
    public static ImageTextRowBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ImageTextRowBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Passing false here and adding the view below keeps the inflated layout, not the
        // container, as the view that gets bound.
        View binding = inflater.inflate(R.layout.search_empty_row, container, false);
        if (attachToRoot) {
            container.addView(binding);
        }
        return bind(binding);
    }

    /**
     * Searches for iv_image, then tv_text. On failure, id names whichever of the two was not
     * found, and the root cast is skipped.
     */
    public static ImageTextRowBinding bind(View binding) {
        int id = R.id.iv_image;
        ImageView imageView = (ImageView) binding.findViewById(id);
        if (imageView != null) {
            id = R.id.tv_text;
            TextView textView = (TextView) binding.findViewById(id);
            if (textView != null) {
                return new ImageTextRowBinding((ConstraintLayout) binding, imageView, textView);
            }
        }
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
