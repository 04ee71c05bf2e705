/*
 * Binds R.layout.dialog_goods_share, a ConstraintLayout-rooted tree with an inner
 * ConstraintLayout, an ImageView, three RadioButtons, a RadioGroup, nine TextViews and a divider
 * View. bind performs sixteen lookups in a fixed nested order and builds the binding only after
 * all of them succeed, so a partly found layout yields no object at all. Field names do not follow
 * the view ids, so the field-to-id mapping in bind is the reference for which view each field
 * holds. inflate creates the tree and delegates to bind, and getRoot returns that same root as a
 * ConstraintLayout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

/**
 * Binding class for the radio filter layout.
 */
public final class RadioFilterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout container;
    public final ImageView image;
    /**
     * radioOne, radioTwo and radioThree come from text8_radio1, text8_radio2 and text8_radio3
     * respectively.
     */
    public final RadioButton radioOne;
    public final RadioButton radioTwo;
    public final RadioButton radioThree;
    /**
     * Looked up separately from the three buttons. bind does not check that the buttons are
     * children of this group, only that each id exists somewhere under the root.
     */
    public final RadioGroup radioGroup;
    /**
     * text1 is bound from text1_image, text2 from tv_share_goods_name, text3 from tv_share_amount,
     * text4 from text4_layout, text5 from tv_share_title, text6 from text6, text7 from
     * tv_share_desc, text8 from text2_layout and text9 from text9_layout. The digit in a field
     * name can therefore differ from the one in its id, as with text8 and text2_layout.
     */
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final TextView text4;
    public final TextView text5;
    public final TextView text6;
    public final TextView text7;
    public final TextView text8;
    public final TextView text9;
    /**
     * Declared as a plain View, so a view of any type with the id v_share_divider satisfies bind.
     */
    public final View divider;

    /**
     * The constructor stores its arguments as given, with no null checks; only bind guarantees
     * that every field is non-null.
     */
    public RadioFilterBinding(ConstraintLayout root, ConstraintLayout container,
            ImageView image, RadioButton radioOne, RadioButton radioTwo, RadioButton radioThree,
            RadioGroup radioGroup, TextView text1, TextView text2, TextView text3, TextView text4,
            TextView text5, TextView text6, TextView text7, TextView text8, TextView text9,
            View divider) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.radioOne = radioOne;
        this.radioTwo = radioTwo;
        this.radioThree = radioThree;
        this.radioGroup = radioGroup;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.text4 = text4;
        this.text5 = text5;
        this.text6 = text6;
        this.text7 = text7;
        this.text8 = text8;
        this.text9 = text9;
        this.divider = divider;
    }

    /**
     * The lookup order is the container, the image, the three radio buttons, the group, text1
     * through text9, and then the divider, with id reassigned at each step. If text4_layout is
     * missing, the first nine lookups succeed and the tenth returns null. Every enclosing if then
     * falls through, and the exception names text4_layout without any later view being searched.
     */
    public static RadioFilterBinding bind(View view) {
        int id = R.id.cl_share_goods;
        ConstraintLayout container = view.findViewById(id);
        if (container != null) {
            id = R.id.iv_share_goods;
            ImageView image = view.findViewById(id);
            if (image != null) {
                id = R.id.text8_radio1;
                RadioButton radioOne = view.findViewById(id);
                if (radioOne != null) {
                    id = R.id.text8_radio2;
                    RadioButton radioTwo = view.findViewById(id);
                    if (radioTwo != null) {
                        id = R.id.text8_radio3;
                        RadioButton radioThree = view.findViewById(id);
                        if (radioThree != null) {
                            id = R.id.rg_share_language;
                            RadioGroup radioGroup = view.findViewById(id);
                            if (radioGroup != null) {
                                id = R.id.text1_image;
                                TextView text1 = view.findViewById(id);
                                if (text1 != null) {
                                    id = R.id.tv_share_goods_name;
                                    TextView text2 = view.findViewById(id);
                                    if (text2 != null) {
                                        id = R.id.tv_share_amount;
                                        TextView text3 = view.findViewById(id);
                                        if (text3 != null) {
                                            id = R.id.text4_layout;
                                            TextView text4 = view.findViewById(id);
                                            if (text4 != null) {
                                                id = R.id.tv_share_title;
                                                TextView text5 = view.findViewById(id);
                                                if (text5 != null) {
                                                    id = R.id.text6;
                                                    TextView text6 = view.findViewById(id);
                                                    if (text6 != null) {
                                                        id = R.id.tv_share_desc;
                                                        TextView text7 = view.findViewById(id);
                                                        if (text7 != null) {
                                                            id = R.id.text2_layout;
                                                            TextView text8 = view.findViewById(id);
                                                            if (text8 != null) {
                                                                id = R.id.text9_layout;
                                                                TextView text9 = view.findViewById(id);
                                                                if (text9 != null) {
                                                                    id = R.id.v_share_divider;
                                                                    View divider = view.findViewById(id);
                                                                    if (divider != null) {
                                                                        // Reached only when all sixteen lookups returned
                                                                        // non-null. The cast of view to ConstraintLayout is
                                                                        // the last check and throws ClassCastException for
                                                                        // any other root type.
                                                                        return new RadioFilterBinding(
                                                                                (ConstraintLayout) view,
                                                                                container, image,
                                                                                radioOne, radioTwo,
                                                                                radioThree,
                                                                                radioGroup, text1,
                                                                                text2, text3,
                                                                                text4, text5,
                                                                                text6, text7,
                                                                                text8, text9,
                                                                                divider);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName resolves the integer id held in id into its resource name for the
        // message. This throw is the only exit besides the successful return above.
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static RadioFilterBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false, so the returned view is the dialog's own root rather than parent.
        // When attachToParent is true, the root is added to parent afterwards, before bind runs.
        View root = inflater.inflate(R.layout.dialog_goods_share, parent, false);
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
