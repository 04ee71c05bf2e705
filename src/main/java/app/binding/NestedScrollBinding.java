/*
 * Wraps the fragment_self_take_order_details layout. It exposes a header and a toolbar area as
 * their own nested bindings, along with the content and countdown containers, a scroll view and
 * four texts. inflate creates the view tree and hands it to bind. bind looks up nine children in
 * sequence and delegates the header and toolbar subtrees to DetailPageBinding.bind and
 * ToolbarBinding.bind. The result is all or nothing: either every child was found, or a
 * NullPointerException names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import app.ui.toolbar.ToolbarBinding;
import com.ixrotix.panda.market.R;

public final class NestedScrollBinding implements ViewBinding {
    /**
     * A nested binding built from the self_take_header child rather than a direct view.
     */
    public final DetailPageBinding headerBinding;
    /**
     * A nested binding built from the self_take_toolbar child through ToolbarBinding.bind.
     */
    public final ToolbarBinding statsBinding;
    public final NestedScrollView scrollView;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout bottomLayout;
    public final TextView titleText;
    public final TextView bodyText;
    public final TextView captionText;
    public final TextView footerText;

    public NestedScrollBinding(ConstraintLayout rootLayout, DetailPageBinding headerBinding,
            ConstraintLayout contentLayout, ConstraintLayout bottomLayout, ToolbarBinding statsBinding,
            NestedScrollView scrollView, TextView titleText, TextView bodyText,
            TextView captionText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.headerBinding = headerBinding;
        this.contentLayout = contentLayout;
        this.bottomLayout = bottomLayout;
        this.statsBinding = statsBinding;
        this.scrollView = scrollView;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.captionText = captionText;
        this.footerText = footerText;
    }

    /**
     * Only this three-argument inflate is provided, so callers always name the parent and say
     * whether to attach. Attaching needs a non-null container.
     */
    public static NestedScrollBinding inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View binding = inflater.inflate(R.layout.fragment_self_take_order_details, container, false);
        if (attachToRoot) {
            container.addView(binding);
        }
        return bind(binding);
    }

    public static NestedScrollBinding bind(View binding) {
        int id;
        id = R.id.self_take_header;
        View header = binding.findViewById(id);
        if (header != null) {
            // The header subtree is bound as soon as it is found, before the remaining lookups. If
            // DetailPageBinding.bind throws, that exception leaves this method before any later id
            // is checked.
            DetailPageBinding headerBinding = DetailPageBinding.bind(header);
            id = R.id.self_take_content;
            ConstraintLayout contentLayout = (ConstraintLayout) binding.findViewById(id);
            if (contentLayout != null) {
                id = R.id.self_take_countdown;
                ConstraintLayout bottomLayout = (ConstraintLayout) binding.findViewById(id);
                if (bottomLayout != null) {
                    id = R.id.self_take_toolbar;
                    View stats = binding.findViewById(id);
                    if (stats != null) {
                        // The same pattern applies to the toolbar: its binding is created before
                        // the scroll view and the texts are looked up.
                        ToolbarBinding statsBinding = ToolbarBinding.bind(stats);
                        id = R.id.self_take_scroll;
                        NestedScrollView scrollView = (NestedScrollView) binding.findViewById(id);
                        if (scrollView != null) {
                            id = R.id.text_cancel;
                            TextView titleText = (TextView) binding.findViewById(id);
                            if (titleText != null) {
                                id = R.id.text_pay;
                                TextView bodyText = (TextView) binding.findViewById(id);
                                if (bodyText != null) {
                                    id = R.id.self_take_status_desc;
                                    TextView captionText = (TextView) binding.findViewById(id);
                                    if (captionText != null) {
                                        id = R.id.layout_self_take_details;
                                        TextView footerText = (TextView) binding.findViewById(id);
                                        if (footerText != null) {
                                            // Field mapping: text_cancel fills titleText, text_pay
                                            // fills bodyText, self_take_status_desc fills
                                            // captionText, and layout_self_take_details fills
                                            // footerText.
                                            return new NestedScrollBinding(
                                                    (ConstraintLayout) binding, headerBinding, contentLayout,
                                                    bottomLayout, statsBinding, scrollView, titleText,
                                                    bodyText, captionText, footerText);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if self_take_toolbar is absent, id was last set to R.id.self_take_toolbar, so
        // that is the name reported. The header binding already built is then discarded.
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
