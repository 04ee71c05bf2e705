/*
 * A bottom-navigation tab that changes its own width: select animates it toward activeWidth and
 * shows the label, unselect animates it toward inactiveWidth and hides the label at once. init
 * inflates the shifting-tab layout and binds the container, label, icon and badge views before
 * calling the base init; unlike the fixed tab it binds no special icon. The width change is done
 * by the inner WidthAnimation, which rewrites this view's layout width on every animation frame.
 */
package com.ixrotix.panda.market.base.widget.bottom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixrotix.panda.market.base.R;

public class ShiftingBottomNavigationTab extends BottomNavigationTab {
    public ShiftingBottomNavigationTab(Context context) {
        super(context);
    }

    public ShiftingBottomNavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ShiftingBottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void init() {
        paddingTopActive = (int) getResources().getDimension(R.dimen.m_base_shifting_height_top_padding_active);
        paddingTopInactive = (int) getResources().getDimension(R.dimen.m_base_shifting_height_top_padding_inactive);

        View layout = LayoutInflater.from(getContext())
                .inflate(R.layout.m_base_layout_item_bottom_navigation_shifting, this, true);
        containerView = layout.findViewById(R.id.m_base_shifting_bottom_navigation_container);
        labelView = (TextView) layout.findViewById(R.id.m_base_shifting_bottom_navigation_title);
        iconView = (ImageView) layout.findViewById(R.id.m_base_shifting_bottom_navigation_icon);
        badgeView = (TextView) layout.findViewById(R.id.m_base_shifting_bottom_navigation_badge);

        super.init();
    }

    @Override
    public void select(boolean setLabelVisibility, int activeAnimationDuration) {
        // The base class runs first; the width animation and label scale then start on top of its
        // state.
        super.select(setLabelVisibility, activeAnimationDuration);

        // Starts from the tab's current width, so a tab caught mid-animation continues from where
        // it is.
        WidthAnimation anim = new WidthAnimation(this, activeWidth);
        anim.setDuration(activeAnimationDuration);
        startAnimation(anim);
        labelView.animate().scaleY(1).scaleX(1).setDuration(activeAnimationDuration).start();
    }

    @Override
    public void unselect(boolean setLabelVisibility, int inactiveAnimationDuration) {
        super.unselect(setLabelVisibility, inactiveAnimationDuration);

        WidthAnimation anim = new WidthAnimation(this, inactiveWidth);
        anim.setDuration(inactiveAnimationDuration);
        startAnimation(anim);
        // Duration 0 makes the label vanish immediately, while the width still shrinks over the
        // inactive duration.
        labelView.animate().scaleY(0).scaleX(0).setDuration(0).start();
    }


    /**
     * Animates the target view's width from its current width to the given one.
     */
    public class WidthAnimation extends Animation {
        public View target;
        public int toWidth;
        public int fromWidth;

        public WidthAnimation(View target, int toWidth) {
            this.target = target;
            this.toWidth = toWidth;
            // The starting width is captured when the animation is built, not when it starts
            // running.
            this.fromWidth = target.getWidth();
        }

        @Override
        public void applyTransformation(float interpolatedTime, Transformation t) {
            // Linear blend between the two widths; for example from 100 to 168 at interpolatedTime
            // 0.5 gives 100 + 34 = 134. The int cast truncates each step.
            target.getLayoutParams().width = (fromWidth
                    + (int) ((toWidth - fromWidth) * interpolatedTime));
            // Needed so the changed layout width is measured and applied on the next layout pass.
            target.requestLayout();
        }

        @Override
        public boolean willChangeBounds() {
            return true;
        }
    }
}
