/*
 * Inflates the search_hot_tags layout, or wraps an existing view of it, and exposes its two
 * flexbox tag containers, their two groups, an image and two texts as public fields. Both inflate
 * overloads end in bind, which does every lookup. bind either returns a binding with all fields
 * set or throws, so no field is ever null afterwards.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.ixrotix.panda.market.R;

public final class FlexTagsBinding implements ViewBinding {
    public final Group firstGroup;
    public final FlexboxLayout firstTags;
    public final Group secondGroup;
    public final FlexboxLayout secondTags;
    public final ImageView image;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final TextView titleText;
    public final TextView subtitleText;

    public FlexTagsBinding(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            FlexboxLayout firstTags, FlexboxLayout secondTags, Group firstGroup,
            Group secondGroup, ImageView image, TextView titleText, TextView subtitleText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.firstTags = firstTags;
        this.secondTags = secondTags;
        this.firstGroup = firstGroup;
        this.secondGroup = secondGroup;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    /**
     * Inflates with no parent, so no container supplies layout params and the root stays detached.
     */
    public static FlexTagsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FlexTagsBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        // Inflating with attachToRoot false makes inflate return the new layout root rather than
        // the container. Attaching is then done by hand just below.
        View binding = inflater.inflate(R.layout.search_hot_tags, container, false);
        // With attachToRoot true the container must be non-null, or addView throws a
        // NullPointerException.
        if (attachToRoot) {
            container.addView(binding);
        }
        return bind(binding);
    }

    /**
     * Looks up seven children in this order: first_tags, second_tags, first_group, second_group,
     * image, hot_title_text, hot_subtitle_text. For example, if both groups are present but image
     * is missing, the chain stops there with id holding R.id.image.
     */
    public static FlexTagsBinding bind(View binding) {
        // The root must be a ConstraintLayout. It is cast before any lookup and later fills both
        // rootLayout and contentLayout.
        ConstraintLayout rootLayout = (ConstraintLayout) binding;
        int id;
        id = R.id.first_tags;
        FlexboxLayout firstTags = (FlexboxLayout) binding.findViewById(id);
        if (firstTags != null) {
            id = R.id.second_tags;
            FlexboxLayout secondTags = (FlexboxLayout) binding.findViewById(id);
            if (secondTags != null) {
                id = R.id.first_group;
                Group firstGroup = (Group) binding.findViewById(id);
                if (firstGroup != null) {
                    id = R.id.second_group;
                    Group secondGroup = (Group) binding.findViewById(id);
                    if (secondGroup != null) {
                        id = R.id.image;
                        ImageView imageView = (ImageView) binding.findViewById(id);
                        if (imageView != null) {
                            id = R.id.hot_title_text;
                            TextView titleText = (TextView) binding.findViewById(id);
                            if (titleText != null) {
                                id = R.id.hot_subtitle_text;
                                TextView subtitleText = (TextView) binding.findViewById(id);
                                if (subtitleText != null) {
                                    return new FlexTagsBinding(
                                            rootLayout, rootLayout, firstTags, secondTags, firstGroup,
                                            secondGroup, imageView, titleText, subtitleText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName turns the id of that first
        // missing child into its full package:type/entry name, which goes into the exception
        // message.
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
