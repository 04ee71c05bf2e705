/*
 * Binds the cell_normal_topic layout, which inflate puts straight into a required parent, and
 * exposes a picture and a goods RecyclerView. The parent serves as the root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

public final class ImageRecyclerBinding implements ViewBinding {
    public final ImageView image;
    public final RecyclerView recyclerView;
    public final View rootView;

    public ImageRecyclerBinding(View rootView, ImageView image, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.image = image;
        this.recyclerView = recyclerView;
    }

    /**
     * A null container throws a NullPointerException with the message "parent" before any
     * inflation. Otherwise the layout is attached to the container and the container is bound.
     */
    public static ImageRecyclerBinding inflate(LayoutInflater inflater, ViewGroup container) {
        if (container != null) {
            inflater.inflate(R.layout.cell_normal_topic, container);
            return bind(container);
        }
        throw new NullPointerException("parent");
    }

    /**
     * Checks the image before the recycler. If the image is missing, the recycler is never looked
     * up and id names the image.
     */
    public static ImageRecyclerBinding bind(View binding) {
        int id = R.id.iv_topic_pic;
        ImageView imageView = (ImageView) binding.findViewById(id);
        if (imageView != null) {
            id = R.id.rv_topic_goods;
            RecyclerView recyclerView = (RecyclerView) binding.findViewById(id);
            if (recyclerView != null) {
                return new ImageRecyclerBinding(binding, imageView, recyclerView);
            }
        }
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
