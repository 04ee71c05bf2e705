/*
 * Looks up the action button, image and text inside a view tree that already exists and keeps them
 * as public fields, so callers reach each child without repeated findViewById calls. The class has
 * no inflate method, so bind is its only entry point.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

public final class ButtonImageTextBinding implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final Button button;
    public final ConstraintLayout rootLayout;
    public final ImageView image;
    public final TextView text;

    public ButtonImageTextBinding(ConstraintLayout rootLayout, Button button, ConstraintLayout contentLayout,
            ImageView image, TextView text) {
        this.rootLayout = rootLayout;
        this.button = button;
        this.contentLayout = contentLayout;
        this.image = image;
        this.text = text;
    }

    /**
     * Checks the children in a fixed order: button, then image, then text. It stops at the first
     * one that is absent and leaves id set to that child, so the thrown message names it.
     */
    public static ButtonImageTextBinding bind(View binding) {
        int id = R.id.btn_action;
        Button button = (Button) binding.findViewById(id);
        if (button != null) {
            // The root is cast only after the button is found, and it is reused as both rootLayout
            // and contentLayout. A root that is not a ConstraintLayout fails here with a
            // ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) binding;
            id = R.id.iv_image;
            ImageView imageView = (ImageView) binding.findViewById(id);
            if (imageView != null) {
                id = R.id.tv_text;
                TextView textView = (TextView) binding.findViewById(id);
                if (textView != null) {
                    return new ButtonImageTextBinding(
                            rootLayout, button, rootLayout, imageView, textView);
                }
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
