package com.ixrotix.panda.market.widget.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * One row of a vertical timeline: a marker with a line above it and a line below it. The first
 * row has no line above, the last row none below, and a single row has neither.
 */
public class TimelineView extends View {

    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_START = 1;
    public static final int TYPE_END = 2;
    public static final int TYPE_ONLY_ONE = 3;

    public Drawable marker;
    public boolean drawStartLine = true;
    public boolean drawEndLine = true;
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public TimelineView(Context context) {
        this(context, null);
    }

    public TimelineView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /**
     * The view type of the row at position in a list of total rows.
     */
    public static int getTimelineViewType(int position, int total) {
        if (total == 1) {
            return TYPE_ONLY_ONE;
        } else if (position == 0) {
            return TYPE_START;
        } else if (position == total - 1) {
            return TYPE_END;
        }
        return TYPE_NORMAL;
    }

    /**
     * Shows or hides the lines above and below the marker for a getTimelineViewType value.
     */
    public void initLine(int viewType) {
        drawStartLine = viewType != TYPE_START && viewType != TYPE_ONLY_ONE;
        drawEndLine = viewType != TYPE_END && viewType != TYPE_ONLY_ONE;
        invalidate();
    }

    public void setMarker(Drawable marker) {
        this.marker = marker;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        int size = marker != null ? Math.min(width, Math.max(marker.getIntrinsicWidth(), 0)) : 0;
        float centerX = getPaddingLeft() + width / 2f;
        int markerTop = getPaddingTop();
        int markerBottom = markerTop + size;
        if (drawStartLine) {
            canvas.drawLine(centerX, 0, centerX, markerTop, linePaint);
        }
        if (drawEndLine) {
            canvas.drawLine(centerX, markerBottom, centerX, getHeight(), linePaint);
        }
        if (marker != null) {
            int left = (int) (centerX - size / 2f);
            marker.setBounds(left, markerTop, left + size, markerBottom);
            marker.draw(canvas);
        }
    }
}
