package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

/**
 * frame layout that does not capture window insets
 */
public class WindowInsetsFrameLayout extends FrameLayout {

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public WindowInsetsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WindowInsetsFrameLayout(Context context) {
        super(context);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        ViewCompat.requestApplyInsets(child);
    }

    @Override
    public WindowInsets dispatchApplyWindowInsets(WindowInsets insets) {
        // The frame applies the insets to itself first, without passing them on. If the incoming
        // insets are not consumed, every child then gets those same original insets rather than a
        // sibling's leftovers. The last child's result is returned.
        WindowInsets applied = onApplyWindowInsets(insets);
        if (!insets.isConsumed()) {
            for (int i = 0; i < getChildCount(); i++) {
                applied = getChildAt(i).dispatchApplyWindowInsets(insets);
            }
        }
        return applied;
    }
}
