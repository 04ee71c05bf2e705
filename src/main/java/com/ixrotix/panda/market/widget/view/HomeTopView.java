/*
 * Scrolls its own content vertically with an OverScroller, using the scroller's final Y as the
 * current position so that repeated deltas add up, while computeScroll applies the scroller's
 * position on each frame.
 */
package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.RelativeLayout;

//首页顶部滚动视图
public class HomeTopView extends RelativeLayout {

    public OverScroller scroller;

    public HomeTopView(Context context) {
        this(context,null);

    }

    public HomeTopView(Context context, AttributeSet attrs) {
        super(context, attrs);

        scroller = new OverScroller(context);

    }

    public void smoothScrollByDelta(int deltaY) {

        // Clamps at zero: with a final Y of 30 and a delta of -50 the sum is -20, so it calls
        // smoothScrollToY(0), which comes back with a delta of -30 and stops at 0.
        if (scroller.getFinalY() + deltaY < 0){
            smoothScrollToY(0);
            return;
        }

        // The duration is 0, so the next computeScroll lands directly on the target.
        scroller.startScroll(scroller.getFinalX(), scroller.getFinalY(), 0, deltaY, 0);
        invalidate();
    }

    public void smoothScrollToY(int y) {
        smoothScrollByDelta(y - scroller.getFinalY());
    }


    @Override
    public void computeScroll() {
        if (scroller.isFinished()) {
            return;
        }

        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }

        super.computeScroll();
    }
}
