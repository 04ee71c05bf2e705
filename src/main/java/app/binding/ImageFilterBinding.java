/*
 * Binds the cell_topic_goods layout, which inflate places directly into a given parent, and
 * exposes a filtered picture, two goods images and four texts. The root it records is the parent
 * passed in, not a view produced by inflation. bind accepts any View type as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

public final class ImageFilterBinding implements ViewBinding {
    public final ImageView image;
    public final ImageView secondImage;
    public final ImageFilterView filterImage;
    public final View rootView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView detailText;
    public final TextView footerText;

    public ImageFilterBinding(View rootView, ImageFilterView filterImage, ImageView image,
            ImageView secondImage, TextView titleText, TextView subtitleText, TextView detailText,
            TextView footerText) {
        this.rootView = rootView;
        this.filterImage = filterImage;
        this.image = image;
        this.secondImage = secondImage;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.detailText = detailText;
        this.footerText = footerText;
    }

    /**
     * The parent is required, because the layout is inflated straight into it and the parent
     * itself is then bound. A null parent throws a NullPointerException with the message "parent".
     */
    public static ImageFilterBinding inflate(LayoutInflater inflater, ViewGroup container) {
        if (container != null) {
            // The two-argument inflate attaches the inflated views to container, so lookups that
            // start from container can find them.
            inflater.inflate(R.layout.cell_topic_goods, container);
            return bind(container);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Requires seven children, checked in order from iv_topic_pic to tv_topic_title. Each lookup
     * runs only if the previous one succeeded.
     */
    public static ImageFilterBinding bind(View binding) {
        int id;
        id = R.id.iv_topic_pic;
        ImageFilterView filterImage = (ImageFilterView) binding.findViewById(id);
        if (filterImage != null) {
            id = R.id.iv_topic_goods_first;
            ImageView image = (ImageView) binding.findViewById(id);
            if (image != null) {
                id = R.id.iv_topic_goods_second;
                ImageView secondImage = (ImageView) binding.findViewById(id);
                if (secondImage != null) {
                    id = R.id.tv_topic_goods_first_price;
                    TextView titleText = (TextView) binding.findViewById(id);
                    if (titleText != null) {
                        id = R.id.tv_topic_goods_second_price;
                        TextView subtitleText = (TextView) binding.findViewById(id);
                        if (subtitleText != null) {
                            id = R.id.tv_topic_sub_title;
                            TextView detailText = (TextView) binding.findViewById(id);
                            if (detailText != null) {
                                id = R.id.tv_topic_title;
                                TextView footerText = (TextView) binding.findViewById(id);
                                if (footerText != null) {
                                    // The field names do not follow the ids. The two price texts
                                    // become titleText and subtitleText, the sub title becomes
                                    // detailText, and the title becomes footerText.
                                    return new ImageFilterBinding(
                                            binding, filterImage, image, secondImage, titleText,
                                            subtitleText, detailText, footerText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the first id whose lookup returned null, so the message names exactly
        // that child.
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
