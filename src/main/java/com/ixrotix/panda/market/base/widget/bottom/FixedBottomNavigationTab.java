/*
 * A bottom-navigation tab whose label stays in place but shrinks when the tab is unselected and
 * grows back to full size when selected. init reads the padding dimensions, inflates the fixed-tab
 * layout into this view, binds the views the base class fields hold (including a special icon),
 * and computes the label scale before calling BottomNavigationTab.init. select and unselect start
 * the label scale animation first, then pass the same arguments on to the base class.
 */
package com.ixrotix.panda.market.base.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotix.panda.market.base.R;

public class FixedBottomNavigationTab extends BottomNavigationTab {

    public float scaleRatio;

    public FixedBottomNavigationTab(Context context) {
        super(context);
    }

    public FixedBottomNavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FixedBottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        paddingTopActive = (int) getResources().getDimension(R.dimen.m_base_fixed_height_top_padding_active);
        paddingTopInactive = (int) getResources().getDimension(R.dimen.m_base_fixed_height_top_padding_inactive);

        View layout = LayoutInflater.from(getContext())
                .inflate(R.layout.m_base_layout_item_bottom_navigation_fixed, this, true);
        containerView = layout.findViewById(R.id.m_base_fixed_bottom_navigation_container);
        labelView = (TextView) layout.findViewById(R.id.m_base_fixed_bottom_navigation_title);
        iconView = (ImageView) layout.findViewById(R.id.m_base_fixed_bottom_navigation_icon);
        badgeView = (TextView) layout.findViewById(R.id.m_base_fixed_bottom_navigation_badge);
        specialIconView = (ImageView) layout.findViewById(R.id.m_base_fixed_bottom_special_icon);

        // label scale used while the tab is inactive
        scaleRatio = getResources().getDimension(R.dimen.m_base_fixed_label_inactive) / getResources().getDimension
                (R.dimen.m_base_fixed_label_active);

        // Called last, after every field this subclass fills in has been assigned.
        super.init();
    }

    @Override
    public void select(boolean setLabelVisibility, int activeAnimationDuration) {
        // Scale 1 restores the label to its full active size over the active duration.
        labelView.animate().scaleX(1).scaleY(1).setDuration(activeAnimationDuration).start();
        super.select(setLabelVisibility, activeAnimationDuration);
    }

    @Override
    public void unselect(boolean setLabelVisibility, int inactiveAnimationDuration) {
        // Shrinks the label to scaleRatio over the inactive duration rather than hiding it.
        labelView.animate().scaleX(scaleRatio).scaleY(scaleRatio).setDuration(inactiveAnimationDuration).start();
        super.unselect(setLabelVisibility, inactiveAnimationDuration);
    }
}
