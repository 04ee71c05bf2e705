package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.ixrotix.panda.market.widget.view.AutoHeightViewPager;

/**
 * Binding class for the tab pager layout.
 */
public final class TabPagerBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final Barrier barrier;
    public final TabLayout tabOne;
    public final TabLayout tabTwo;
    public final TabLayout tabThree;
    public final TextView titleText;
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
     * Binds the barrier, three tab layouts, the title and the pager in that order. The exception
     * reports the first one missing.
     */
    public static TabPagerBinding bind(View view) {
        int id = 2131296409;
        // The barrier is required like any visible child, so removing it from the layout makes
        // bind throw.
        Barrier barrier = view.findViewById(id);
        if (barrier != null) {
            id = 2131297508;
            TabLayout one = view.findViewById(id);
            if (one != null) {
                id = 2131297511;
                TabLayout two = view.findViewById(id);
                if (two != null) {
                    id = 2131297518;
                    TabLayout three = view.findViewById(id);
                    if (three != null) {
                        id = 2131297806;
                        TextView title = view.findViewById(id);
                        if (title != null) {
                            id = 2131297973;
                            AutoHeightViewPager pager = view.findViewById(id);
                            if (pager != null) {
                                // Casting the root throws ClassCastException if it is not a
                                // ConstraintLayout.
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

    /**
     * Inflates with attachToParent false, then adds the root to parent only when requested. parent
     * must be non-null in that case.
     */
    public static TabPagerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(2131493008, parent, false);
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
