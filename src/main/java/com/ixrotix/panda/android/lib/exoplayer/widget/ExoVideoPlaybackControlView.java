package com.ixrotix.panda.android.lib.exoplayer.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

/**
 * Playback controls shown over an ExoVideoView. Each show or hide is reported to the
 * VisibilityListener.
 */
public class ExoVideoPlaybackControlView extends FrameLayout {

    /**
     * Told the new visibility (View.VISIBLE or View.GONE) whenever the controls show or hide.
     */
    public interface VisibilityListener {
        void onVisibilityChange(int visibility);
    }

    public VisibilityListener visibilityListener;

    /**
     * Bit mask of the controls to show; 0 shows none, so the controls never appear.
     */
    public int displayMode;

    public boolean showMultiWindowTimeBar;

    public ExoVideoPlaybackControlView(Context context) {
        this(context, null);
    }

    public ExoVideoPlaybackControlView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public void setVisibilityListener(VisibilityListener visibilityListener) {
        this.visibilityListener = visibilityListener;
    }

    public void setDisplayMode(int displayMode) {
        this.displayMode = displayMode;
        if (displayMode == 0) {
            hide();
        }
    }

    public void setShowMultiWindowTimeBar(boolean showMultiWindowTimeBar) {
        this.showMultiWindowTimeBar = showMultiWindowTimeBar;
    }

    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void show() {
        if (displayMode != 0 && !isShowing()) {
            setVisibility(VISIBLE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(VISIBLE);
            }
        }
    }

    public void hide() {
        if (isShowing()) {
            setVisibility(GONE);
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChange(GONE);
            }
        }
    }
}
