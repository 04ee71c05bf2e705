/*
 * Links a HomeTopView header to vertical nested scrolling inside a CoordinatorLayout.
 * CoordinatorLayout first calls onStartNestedScroll, and only when it returns true does it send
 * onNestedPreScroll, which hands each vertical delta to the header before the scrolling view
 * moves, and onNestedScroll, which returns the header to offset 0 when a RecyclerView has upward
 * distance left over.
 */
package com.ixrotix.panda.market.ui.sale.home.main.behavior;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.widget.view.HomeTopView;

public class SampleHeaderBehavior extends CoordinatorLayout.Behavior<HomeTopView> {
    public SampleHeaderBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, HomeTopView child, int layoutDirection) {
        // The base Behavior returns false here, so CoordinatorLayout lays out the header in its
        // default way.
        return super.onLayoutChild(parent, child, layoutDirection);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, HomeTopView child, View target, int dx, int dy, int[] consumed, int type) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type);
        // Nothing is written into consumed, so the scrolling view still receives the full
        // distance. For example, dy = 30 is passed to the header and the list also sees all 30.
        child.smoothScrollByDelta(dy);
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, HomeTopView child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
        super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumed);
        if (target instanceof RecyclerView && dyUnconsumed < 0) {
            // The list has upward scroll left over; reset the header position.
            child.smoothScrollToY(0);
        }
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, HomeTopView child, View directTargetChild, View target, int axes, int type) {
        // Tests the vertical bit of the axes mask. Vertical alone, or vertical plus horizontal,
        // returns true; horizontal alone returns false, so horizontal swipes never reach the
        // scroll callbacks.
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
