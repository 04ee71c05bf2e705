package app.ui.toolbar;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.ixrotix.panda.market.base.R;

/**
 * Binding for an included title bar (m_base_tb_title_container with its left container). The
 * include's root is the bar's background.
 */
public final class ToolbarBinding implements ViewBinding {
    public final View rootView;
    public final View toolbarBackground;
    public final View leftContainer;
    public final Toolbar toolbar;

    public ToolbarBinding(View rootView, View leftContainer, Toolbar toolbar) {
        this.rootView = rootView;
        this.toolbarBackground = rootView;
        this.leftContainer = leftContainer;
        this.toolbar = toolbar;
    }

    /**
     * Both children are required; the exception names the first one missing.
     */
    public static ToolbarBinding bind(View rootView) {
        int id = R.id.m_base_fl_title_left;
        View leftContainer = rootView.findViewById(id);
        if (leftContainer != null) {
            id = R.id.m_base_tb_title_container;
            Toolbar toolbar = rootView.findViewById(id);
            if (toolbar != null) {
                return new ToolbarBinding(rootView, leftContainer, toolbar);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
