/*
 * Binds a ConstraintLayout-rooted row holding an inner ConstraintLayout, two ImageViews and three
 * TextViews, and resolves every child in bind before any field is set. inflate uses a literal
 * layout id and passes the result to bind. Several child ids are literal integers rather than R.id
 * constants.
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
 * Binding class for the photo row layout.
 */
public final class PhotoRowBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView imageLeft;
    public final ImageView imageRight;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView priceText;

    public PhotoRowBinding(ConstraintLayout root, ConstraintLayout container,
            ImageView imageLeft, ImageView imageRight, TextView titleText,
            TextView subtitleText, TextView priceText) {
        this.root = root;
        this.container = container;
        this.imageLeft = imageLeft;
        this.imageRight = imageRight;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.priceText = priceText;
    }

    public static PhotoRowBinding bind(View view) {
        // Literal ids work with findViewById exactly like R.id constants, so the row binds only if
        // the layout contains views with these numeric ids. On failure, getResourceName turns the
        // last number tried into its resource name for the message.
        int id = 2131296507;
        ConstraintLayout container = view.findViewById(id);
        if (container != null) {
            id = R.id.imageOne;
            ImageView left = view.findViewById(id);
            if (left != null) {
                id = 2131296917;
                ImageView right = view.findViewById(id);
                if (right != null) {
                    id = 2131297652;
                    TextView title = view.findViewById(id);
                    if (title != null) {
                        id = 2131297789;
                        TextView subtitle = view.findViewById(id);
                        if (subtitle != null) {
                            id = 2131297870;
                            TextView price = view.findViewById(id);
                            if (price != null) {
                                return new PhotoRowBinding((ConstraintLayout) view,
                                        container, left, right, title, subtitle, price);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static PhotoRowBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // inflate is given parent but attachToRoot is false, so the inflater can derive layout
        // params from parent while still returning the row's own root. Inflating with attachToRoot
        // true would return parent instead, so attaching is a separate step that keeps bind
        // working on the row. A null parent with attachToParent true throws at addView.
        View root = inflater.inflate(2131492996, parent, false);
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
