/*
 * Wraps an existing view tree that holds a cart-number area, a group, two images and three texts,
 * and keeps them as public fields. There is no inflate method, so callers bind a view they already
 * have.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.ixrotix.panda.market.R;

public final class ProfileHeaderBinding implements ViewBinding {
    public final Group group;
    public final ImageView avatarImage;
    public final ImageView badgeImage;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final TextView nameText;
    public final TextView levelText;
    public final TextView infoText;

    public ProfileHeaderBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout, Group group,
            ImageView avatarImage, ImageView badgeImage, TextView nameText, TextView levelText,
            TextView infoText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.group = group;
        this.avatarImage = avatarImage;
        this.badgeImage = badgeImage;
        this.nameText = nameText;
        this.levelText = levelText;
        this.infoText = infoText;
    }

    /**
     * Seven lookups run in a fixed order, each nested inside the success of the one before. The
     * first null ends the chain and leaves id pointing at that child.
     */
    public static ProfileHeaderBinding bind(View binding) {
        int id;
        // The root is not cast until the constructor call, so a missing child is reported before
        // any ClassCastException for a root that is not a ConstraintLayout.
        id = R.id.cl_cart_num;
        ConstraintLayout contentLayout = (ConstraintLayout) binding.findViewById(id);
        if (contentLayout != null) {
            id = R.id.group_cart_num;
            Group group = (Group) binding.findViewById(id);
            if (group != null) {
                id = R.id.avatarImage;
                ImageView avatarImage = (ImageView) binding.findViewById(id);
                if (avatarImage != null) {
                    id = R.id.badgeImage;
                    ImageView badgeImage = (ImageView) binding.findViewById(id);
                    if (badgeImage != null) {
                        id = R.id.tv_cart_num_hint;
                        TextView nameText = (TextView) binding.findViewById(id);
                        if (nameText != null) {
                            id = R.id.tv_first_add_cart;
                            TextView levelText = (TextView) binding.findViewById(id);
                            if (levelText != null) {
                                id = R.id.tv_goods_num;
                                TextView infoText = (TextView) binding.findViewById(id);
                                if (infoText != null) {
                                    // tv_cart_num_hint fills nameText, tv_first_add_cart fills
                                    // levelText, and tv_goods_num fills infoText. The avatar and
                                    // badge images keep ids that match their field names.
                                    return new ProfileHeaderBinding(
                                            (ConstraintLayout) binding, contentLayout, group,
                                            avatarImage, badgeImage, nameText, levelText, infoText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. The resource name for id is placed in the
        // NullPointerException message.
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
