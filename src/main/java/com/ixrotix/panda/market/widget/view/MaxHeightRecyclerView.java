/*
 * Caps the RecyclerView's height at the maxHeight attribute by replacing the parent's height spec
 * in onMeasure, and every constructor reads that attribute.
 */
package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.ixrotix.panda.market.R;

/**
 * Max height of the view. Support XML settable max_height.
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * Max height of the view.
     */
    public int maxHeight = 0;

    public MaxHeightRecyclerView(Context context) {
        super(context);
        initAttributes(context, null);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(context, attrs);

    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAttributes(context, attrs);
    }

    public final void initAttributes(Context context, AttributeSet attrs) {

        // Obtained with no default style, so when the attribute has no value the field keeps 0 and
        // no cap applies.
        TypedArray array = context.getTheme().obtainStyledAttributes(
                attrs, R.styleable.max_height_recycler_view, 0, 0);

        // match_parent and wrap_content come back negative, so onMeasure ignores them.
        maxHeight = array.getLayoutDimension(R.styleable.max_height_recycler_view_maxHeight, maxHeight);

        array.recycle();
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With maxHeight 600, a parent offering EXACTLY 1000 is replaced by AT_MOST 600, so the
        // list is at most 600 pixels tall; a value of 0 or less passes the parent's spec through
        // unchanged.
        super.onMeasure(widthMeasureSpec, maxHeight > 0
                ? MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST)
                : heightMeasureSpec);
    }
}
