/*
 * Inflates or wraps the item_more_goods_footer layout and exposes its image and text. inflate
 * always routes through bind, which throws when either child is missing.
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

public final class ImageTextItemBinding implements ViewBinding {
    public final ImageView image;
    public final ConstraintLayout rootLayout;
    public final TextView text;

    public ImageTextItemBinding(ConstraintLayout rootLayout, ImageView image, TextView text) {
        this.rootLayout = rootLayout;
        this.image = image;
        this.text = text;
    }

    public static ImageTextItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * container may be null only when attachToRoot is false. In that case it is used only for
     * layout params and never receives the view from this method.
     */
    public static ImageTextItemBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View binding = inflater.inflate(R.layout.item_more_goods_footer, container, false);
        if (attachToRoot) {
            container.addView(binding);
        }
        return bind(binding);
    }

    public static ImageTextItemBinding bind(View binding) {
        int id = R.id.iv_more_goods;
        ImageView imageView = (ImageView) binding.findViewById(id);
        if (imageView != null) {
            id = R.id.tv_more_goods;
            TextView textView = (TextView) binding.findViewById(id);
            if (textView != null) {
                // The root is cast to ConstraintLayout only after both children are found. So a
                // missing child is reported before a wrong root type would be.
                return new ImageTextItemBinding((ConstraintLayout) binding, imageView, textView);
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
