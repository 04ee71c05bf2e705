/*
 * Wraps the view tree of R.layout.dialog_take_barcode, whose root must be a ConstraintLayout, and
 * exposes two ImageViews, a TextView and a plain View as final fields. inflate builds the tree and
 * hands its root to bind. bind looks up each child by id and either returns a populated binding or
 * throws. Callers then read the fields directly and attach the tree through getRoot.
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

/**
 * Binding class for the image pair layout.
 */
public final class ImagePairBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView text;
    public final View divider;

    public ImagePairBinding(ConstraintLayout root, ImageView imageLeft, ImageView imageRight,
            TextView text, View divider) {
        this.root = root;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.text = text;
        this.divider = divider;
    }

    /**
     * The id variable is reassigned before each lookup, so when a check fails it still holds the
     * id that was not found, and the message names that view. If barcode_code is absent, the error
     * reports barcode_code and barcode_divider is never looked up.
     */
    public static ImagePairBinding bind(View view) {
        int id = R.id.imageOne;
        ImageView left = view.findViewById(id);
        if (left != null) {
            id = R.id.barcode_image;
            ImageView right = view.findViewById(id);
            if (right != null) {
                id = R.id.barcode_code;
                TextView text = view.findViewById(id);
                if (text != null) {
                    id = R.id.barcode_divider;
                    View divider = view.findViewById(id);
                    if (divider != null) {
                        return new ImagePairBinding((ConstraintLayout) view, left, right, text,
                                divider);
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static ImagePairBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.dialog_take_barcode, parent, false);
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
