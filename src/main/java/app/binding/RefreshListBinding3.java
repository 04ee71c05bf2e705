/*
 * Inflates or wraps the search_result_list layout and exposes a sort group and image, a filter
 * container, a result RecyclerView, a SmartRefreshLayout and three texts. inflate only creates the
 * view and optionally attaches it. bind does all the lookups and is the only place the binding is
 * built. A binding is returned only when all eight children exist; otherwise the
 * NullPointerException names the first one missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListBinding3 implements ViewBinding {
    public final ConstraintLayout contentLayout;
    public final Group group;
    public final ImageView image;
    public final LinearLayout linearLayout;
    public final RecyclerView recyclerView;
    public final ConstraintLayout rootLayout;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView footerText;

    public RefreshListBinding3(ConstraintLayout rootLayout, ConstraintLayout contentLayout,
            Group group, ImageView image, LinearLayout linearLayout, RecyclerView recyclerView,
            SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText, TextView footerText) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.group = group;
        this.image = image;
        this.linearLayout = linearLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
    }

    /**
     * With attachToRoot true, the view is added to container before binding. So if bind then
     * throws, the view is still attached.
     */
    public static RefreshListBinding3 inflate(LayoutInflater inflater, ViewGroup container, boolean attachToRoot) {
        View binding = inflater.inflate(R.layout.search_result_list, container, false);
        if (attachToRoot) {
            container.addView(binding);
        }
        return bind(binding);
    }

    /**
     * Lookup order is sort_group, sort_image, tv_filter, result_recycler, result_refresh,
     * title_text, subtitle_text, footer_text. Each step runs only if all earlier steps found a
     * view.
     */
    public static RefreshListBinding3 bind(View binding) {
        ConstraintLayout rootLayout = (ConstraintLayout) binding;
        int id;
        id = R.id.sort_group;
        Group group = (Group) binding.findViewById(id);
        if (group != null) {
            id = R.id.sort_image;
            ImageView imageView = (ImageView) binding.findViewById(id);
            if (imageView != null) {
                id = R.id.tv_filter;
                // If the view with this id is some other class, this cast throws a
                // ClassCastException instead of the missing-view error.
                LinearLayout linearLayout = (LinearLayout) binding.findViewById(id);
                if (linearLayout != null) {
                    id = R.id.result_recycler;
                    RecyclerView recyclerView = (RecyclerView) binding.findViewById(id);
                    if (recyclerView != null) {
                        id = R.id.result_refresh;
                        // Only the presence of the refresh layout is checked here. No refresh
                        // behaviour is set up.
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) binding.findViewById(id);
                        if (smartRefreshLayout != null) {
                            id = R.id.title_text;
                            TextView titleText = (TextView) binding.findViewById(id);
                            if (titleText != null) {
                                id = R.id.subtitle_text;
                                TextView subtitleText = (TextView) binding.findViewById(id);
                                if (subtitleText != null) {
                                    id = R.id.footer_text;
                                    TextView footerText = (TextView) binding.findViewById(id);
                                    if (footerText != null) {
                                        // rootLayout is passed twice, so the root view fills both
                                        // rootLayout and contentLayout.
                                        return new RefreshListBinding3(
                                                rootLayout, rootLayout, group, imageView,
                                                linearLayout, recyclerView, smartRefreshLayout,
                                                titleText, subtitleText, footerText);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: a layout lacking only footer_text passes seven checks and arrives here with id
        // equal to R.id.footer_text.
        String missingId = binding.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
