/*
 * Describes window-mode playback: the WindowManager that views are added to, the player window's
 * layout params, extra windows added and removed with it, and the touch listener set on the
 * player.
 */
package app.player.window;

import android.view.WindowManager;

import app.player.drag.DragTouchListener;

import java.util.List;

public class WindowConfig {

    public DragTouchListener dragListener;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    /**
     * These views are added after the player and removed after it. DragTouchListener moves only
     * the list given to its own constructor, so pass it the same list to keep them together.
     */
    public List<WindowView> windowViews;


    public DragTouchListener getDragListener() {
        return dragListener;
    }

    public List<WindowView> getWindowViews() {
        return windowViews;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

    public WindowManager getWindowManager() {
        return windowManager;
    }

    public WindowConfig setDragListener(DragTouchListener dragListener) {
        this.dragListener = dragListener;
        return this;
    }

    public WindowConfig setWindowViews(List<WindowView> windowViews) {
        this.windowViews = windowViews;
        return this;
    }

    public WindowConfig setLayoutParams(WindowManager.LayoutParams layoutParams) {
        this.layoutParams = layoutParams;
        return this;
    }

    public WindowConfig setWindowManager(WindowManager windowManager) {
        this.windowManager = windowManager;
        return this;
    }
}
