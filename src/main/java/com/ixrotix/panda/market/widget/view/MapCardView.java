package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Card on the detail page (DetailPageBinding.mapCard) that holds the map of the pickup place.
 */
public class MapCardView extends FrameLayout {

    public MapCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MapCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MapCardView(Context context) {
        super(context);
    }
}
