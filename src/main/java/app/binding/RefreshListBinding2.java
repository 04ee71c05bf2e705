/*
 * Binds R.layout.category_goods_list: a ConstraintLayout root holding a SmartRefreshLayout with
 * its ClassicsHeader and ClassicsFooter, two RecyclerViews, two nested ConstraintLayouts, an
 * ImageView, three TextViews and a divider. bind resolves twelve children in a fixed order and
 * builds the binding only when every one is present; otherwise it throws with the first missing
 * id. Several field names differ from their view ids, so the mapping in bind decides which view a
 * field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.R;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.ClassicsHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Binding class for the second refresh list layout.
 */
public final class RefreshListBinding2 implements ViewBinding {
    public final ConstraintLayout root;
    public final ClassicsFooter footer;
    public final ClassicsHeader header;
    public final ConstraintLayout container;
    /**
     * content is bound from category_price_layout, and image from sort_image.
     */
    public final ConstraintLayout content;
    public final ImageView image;
    public final RecyclerView recyclerView;
    /**
     * recyclerView comes from category_goods_recycler and secondaryRecyclerView from
     * category_second_recycler. Both are plain RecyclerViews found independently of the refresh
     * layout.
     */
    public final RecyclerView secondaryRecyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * titleText is bound from price_text, subtitleText from title_text and emptyText from
     * subtitle_text, so each of these field names differs from the id it holds.
     */
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView emptyText;
    public final View divider;

    public RefreshListBinding2(ConstraintLayout root, ClassicsFooter footer,
            ClassicsHeader header, ConstraintLayout container, ConstraintLayout content,
            ImageView image, RecyclerView recyclerView, RecyclerView secondaryRecyclerView,
            SmartRefreshLayout refreshLayout, TextView titleText, TextView subtitleText,
            TextView emptyText, View divider) {
        this.root = root;
        this.footer = footer;
        this.header = header;
        this.container = container;
        this.content = content;
        this.image = image;
        this.recyclerView = recyclerView;
        this.secondaryRecyclerView = secondaryRecyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.divider = divider;
    }

    /**
     * The order is footer, header, container, content, image, the two lists, the refresh layout,
     * the three texts, and then the divider. The header and footer are looked up by their own ids
     * anywhere under the root, so bind does not check that they sit inside category_refresh. For
     * example, if title_text is absent, nine lookups succeed, the tenth returns null, and the
     * message names title_text.
     */
    public static RefreshListBinding2 bind(View view) {
        int id = R.id.category_footer;
        ClassicsFooter footer = view.findViewById(id);
        if (footer != null) {
            id = R.id.category_header;
            ClassicsHeader header = view.findViewById(id);
            if (header != null) {
                id = R.id.category_container;
                ConstraintLayout container = view.findViewById(id);
                if (container != null) {
                    id = R.id.category_price_layout;
                    ConstraintLayout content = view.findViewById(id);
                    if (content != null) {
                        id = R.id.sort_image;
                        ImageView image = view.findViewById(id);
                        if (image != null) {
                            id = R.id.category_goods_recycler;
                            RecyclerView recyclerView = view.findViewById(id);
                            if (recyclerView != null) {
                                id = R.id.category_second_recycler;
                                RecyclerView secondary = view.findViewById(id);
                                if (secondary != null) {
                                    id = R.id.category_refresh;
                                    SmartRefreshLayout refreshLayout = view.findViewById(id);
                                    if (refreshLayout != null) {
                                        id = R.id.price_text;
                                        TextView title = view.findViewById(id);
                                        if (title != null) {
                                            id = R.id.title_text;
                                            TextView subtitle = view.findViewById(id);
                                            if (subtitle != null) {
                                                id = R.id.subtitle_text;
                                                TextView empty = view.findViewById(id);
                                                if (empty != null) {
                                                    id = R.id.category_divider;
                                                    View divider = view.findViewById(id);
                                                    if (divider != null) {
                                                        // All twelve children were found. The root is cast
                                                        // to ConstraintLayout here, which throws
                                                        // ClassCastException if the inflated root is of
                                                        // another type.
                                                        return new RefreshListBinding2(
                                                                (ConstraintLayout) view, footer,
                                                                header, container, content, image,
                                                                recyclerView, secondary, refreshLayout,
                                                                title, subtitle, empty, divider);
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
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static RefreshListBinding2 inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root, which bind needs for
        // its cast. Adding the root to parent is a separate step, so the caller controls whether
        // it is attached.
        View root = inflater.inflate(R.layout.category_goods_list, parent, false);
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
