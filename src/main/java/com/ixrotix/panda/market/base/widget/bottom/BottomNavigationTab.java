package com.ixrotix.panda.market.base.widget.bottom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.widget.badge.BadgeItem;
import app.widget.badge.TabItemBuilder;

/**
 * 底部导航栏的 Tab
 * <p>
 * Subclasses inflate their layout in init(), assign the views and top paddings below, then call
 * super.init(). BottomNavigationBar gives the tab its item and its widths, and calls select and
 * unselect.
 */
public abstract class BottomNavigationTab extends FrameLayout {

    // Top padding of containerView while selected / not selected
    public int paddingTopActive;
    public int paddingTopInactive;
    // Widths the bar computed for this tab; shifting tabs animate between them
    public int activeWidth;
    public int inactiveWidth;

    public View containerView;
    public TextView labelView;
    public ImageView iconView;
    public TextView badgeView;
    /**
     * Shows the item's title drawable while selected; only some layouts have it, otherwise null.
     */
    public ImageView specialIconView;

    public TabItemBuilder item;
    /**
     * Set by BadgeManager.attach; null until then.
     */
    public BadgeItem badgeItem;

    public BottomNavigationTab(Context context) {
        super(context);
        init();
    }

    public BottomNavigationTab(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BottomNavigationTab(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Starts the tab at the unselected top padding.
     */
    public void init() {
        containerView.setPadding(containerView.getPaddingLeft(), paddingTopInactive,
                containerView.getPaddingRight(), containerView.getPaddingBottom());
    }

    /**
     * Shows the item's label; the bar calls unselect right after to apply icon and colour.
     */
    public void setItem(TabItemBuilder item) {
        this.item = item;
        labelView.setText(item.labelRes);
    }

    public BadgeItem getBadgeItem() {
        return badgeItem;
    }

    /**
     * Shows or hides the badge view directly, for tabs that show a plain mark without a BadgeItem.
     */
    public void setBadgeVisible(boolean visible) {
        badgeView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * @param setLabelVisibility    whether the label shows; an item with a title drawable shows
     *                              only that drawable while selected
     * @param activeAnimationDuration duration of the padding animation in ms
     */
    public void select(boolean setLabelVisibility, int activeAnimationDuration) {
        animatePaddingTop(paddingTopActive, activeAnimationDuration);
        labelView.setTextColor(ContextCompat.getColor(getContext(), item.selectedColor));

        if (item.titleRes != 0 && specialIconView != null) {
            specialIconView.setImageResource(item.titleRes);
            specialIconView.setVisibility(View.VISIBLE);
            iconView.setVisibility(View.GONE);
            labelView.setVisibility(View.GONE);
        } else {
            iconView.setImageResource(item.selectedIcon);
            labelView.setVisibility(setLabelVisibility ? View.VISIBLE : View.GONE);
        }
    }

    public void unselect(boolean setLabelVisibility, int inactiveAnimationDuration) {
        animatePaddingTop(paddingTopInactive, inactiveAnimationDuration);
        labelView.setTextColor(ContextCompat.getColor(getContext(), item.normalColor));

        if (specialIconView != null) {
            specialIconView.setVisibility(View.GONE);
        }
        iconView.setImageResource(item.normalIcon);
        iconView.setVisibility(View.VISIBLE);
        labelView.setVisibility(setLabelVisibility ? View.VISIBLE : View.GONE);
    }

    /**
     * Moves the content up or down by animating the container's top padding from its current
     * value.
     */
    public void animatePaddingTop(int paddingTop, int duration) {
        ValueAnimator animator = ValueAnimator.ofInt(containerView.getPaddingTop(), paddingTop);
        animator.addUpdateListener(animation -> containerView.setPadding(containerView.getPaddingLeft(),
                (Integer) animation.getAnimatedValue(), containerView.getPaddingRight(),
                containerView.getPaddingBottom()));
        animator.setDuration(duration);
        animator.start();
    }
}
