/*
 * Binds R.layout.update_app_dialog_fragment, a ConstraintLayout root with three ImageViews and
 * three TextViews. inflate creates it, and bind resolves the six children by id before storing
 * them in final fields.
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
 * Binding class for the triple image layout.
 */
public final class TripleImageBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageView imageOne;
    public final ImageView imageTwo;
    public final ImageView imageThree;
    public final TextView textOne;
    public final TextView textTwo;
    public final TextView textThree;

    /**
     * Stores the views as given; only bind ensures that none of them is null.
     */
    public TripleImageBinding(ConstraintLayout root, ImageView imageOne, ImageView imageTwo,
            ImageView imageThree, TextView textOne, TextView textTwo, TextView textThree) {
        this.root = root;
        this.imageOne = imageOne;
        this.imageTwo = imageTwo;
        this.imageThree = imageThree;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.textThree = textThree;
    }

    /**
     * Images are looked up before texts, in the order imageOne, imageTwo, imageThree, textOne,
     * textTwo, textThree. R.id.imageOne is also used by ImagePairBinding and PhotoRowBinding, but
     * findViewById searches only under the view passed in, so sharing an id across layouts does
     * not mix up their views. If textTwo is missing, four lookups succeed and the message names
     * textTwo.
     */
    public static TripleImageBinding bind(View view) {
        int id = R.id.imageOne;
        ImageView one = view.findViewById(id);
        if (one != null) {
            id = R.id.imageTwo;
            ImageView two = view.findViewById(id);
            if (two != null) {
                id = R.id.imageThree;
                ImageView three = view.findViewById(id);
                if (three != null) {
                    id = R.id.textOne;
                    TextView tv1 = view.findViewById(id);
                    if (tv1 != null) {
                        id = R.id.textTwo;
                        TextView tv2 = view.findViewById(id);
                        if (tv2 != null) {
                            id = R.id.textThree;
                            TextView tv3 = view.findViewById(id);
                            if (tv3 != null) {
                                return new TripleImageBinding((ConstraintLayout) view, one, two,
                                        three, tv1, tv2, tv3);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static TripleImageBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The dialog root is inflated without attaching, so bind receives it rather than parent.
        // The attach step, if requested, runs before bind, so a missing child throws after the
        // view has already been added to parent.
        View root = inflater.inflate(R.layout.update_app_dialog_fragment, parent, false);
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
