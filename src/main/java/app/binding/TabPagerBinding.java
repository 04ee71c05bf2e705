/*
 * Binds R.layout.fragment_relate_goods, a ConstraintLayout root holding a Barrier, three
 * TabLayouts, a TextView and an AutoHeightViewPager. inflate creates the tree, and bind resolves
 * all six children in order. It returns a binding only when all are present and otherwise throws
 * with the first missing id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.widget.view.AutoHeightViewPager;

/**
 * Binding class for the tab pager layout.
 */
public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    /**
     * A Barrier is a ConstraintLayout helper, yet it is still a View found by id, so bind fails if
     * the layout omits it, as with any other child.
     */
    public final Barrier barrier;
    /**
     * tabOne, tabTwo and tabThree come from tl_collocation_goods_indicator, tl_goods_relate and
     * tl_similar_goods_indicator, in that order.
     */
    public final TabLayout tabOne;
    public final TabLayout tabTwo;
    public final TabLayout tabThree;
    public final TextView titleText;
    /**
     * The cast to AutoHeightViewPager happens at assignment in bind, so a view of another class
     * under vp_goods_relate throws ClassCastException rather than the missing-view message.
     */
    public final AutoHeightViewPager viewPager;

    public TabPagerBinding(ConstraintLayout root, Barrier barrier, TabLayout tabOne,
            TabLayout tabTwo, TabLayout tabThree, TextView titleText,
            AutoHeightViewPager viewPager) {
        this.root = root;
        this.barrier = barrier;
        this.tabOne = tabOne;
        this.tabTwo = tabTwo;
        this.tabThree = tabThree;
        this.titleText = titleText;
        this.viewPager = viewPager;
    }

    /**
     * The checks run barrier, the three tabs, the title, and then the pager. If tl_goods_relate is
     * missing, two lookups succeed and the message names tl_goods_relate.
     */
    public static TabPagerBinding bind(View view) {
        int id = R.id.barrier_relate_title;
        Barrier barrier = view.findViewById(id);
        if (barrier != null) {
            id = R.id.tl_collocation_goods_indicator;
            TabLayout one = view.findViewById(id);
            if (one != null) {
                id = R.id.tl_goods_relate;
                TabLayout two = view.findViewById(id);
                if (two != null) {
                    id = R.id.tl_similar_goods_indicator;
                    TabLayout three = view.findViewById(id);
                    if (three != null) {
                        id = R.id.tv_relate_goods_type;
                        TextView title = view.findViewById(id);
                        if (title != null) {
                            id = R.id.vp_goods_relate;
                            AutoHeightViewPager pager = view.findViewById(id);
                            if (pager != null) {
                                return new TabPagerBinding((ConstraintLayout) view, barrier, one,
                                        two, three, title, pager);
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException(
                "Missing required view with ID: " + view.getResources().getResourceName(id));
    }

    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.fragment_relate_goods, parent, false);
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
