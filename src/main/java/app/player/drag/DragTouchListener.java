/*
 * Touch handler that lets the floating player window be dragged and treats short taps as clicks.
 * Each move shifts the player's WindowManager layout params by the finger's movement since the
 * previous event. The same offset goes to every linked window so they move as a group. Every event
 * it receives is consumed.
 */
package app.player.drag;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.player.window.WindowView;

import java.util.function.Consumer;

import java.util.List;

/**
 * 操作播放器，以window模式播放，触摸移动播放器窗口
 */

public class DragTouchListener implements View.OnTouchListener {
    public int lastRawX;
    public int lastRawY;
    public long pressTime;
    public WindowManager.LayoutParams layoutParams;
    public WindowManager windowManager;
    public List<WindowView> linkedWindows;
    public long lastClickTime;
    public Consumer<View> clickListener;

    public DragTouchListener(WindowManager wm,
                             WindowManager.LayoutParams layoutParams,
                             List<WindowView> linkedWindows,
                             Consumer<View> clickListener) {
        this.layoutParams = layoutParams;
        this.windowManager = wm;
        this.linkedWindows = linkedWindows;
        this.clickListener = clickListener;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves during the drag,
                // which would shift view-relative coordinates under the finger.
                lastRawX = (int) event.getRawX();
                lastRawY = (int) event.getRawY();
                pressTime = System.currentTimeMillis();
                break;
            case MotionEvent.ACTION_UP:
                long now = System.currentTimeMillis();
                long duration = now - pressTime;
                // A click needs a press under 500 ms and more than 1500 ms since the last click.
                // Example: down at 10000 and up at 10300 fires; another quick tap ending at 11000
                // is ignored because only 700 ms have passed. Distance moved is not checked.
                if (duration < 500 && (now - lastClickTime) > 1500) {
                    if (this.clickListener != null) {
                        this.clickListener.accept(v);
                    }
                    lastClickTime = now;
                }
                pressTime = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                drag(v, event);
                break;

        }

        // Returning true for ACTION_DOWN is what keeps MOVE and UP events coming to this listener.
        return true;
    }

    public final void drag(View view, MotionEvent event) {
        if (windowManager != null && layoutParams != null) {
            int currentX = (int) event.getRawX();
            int currentY = (int) event.getRawY();
            // Example: last (100, 200) and now (110, 195) give dx 10 and dy -5, and (110, 195)
            // becomes the base for the next move.
            int dx = currentX - lastRawX;
            int dy = currentY - lastRawY;
            lastRawX = currentX;
            lastRawY = currentY;
            layoutParams.x += dx;
            layoutParams.y += dy;
            windowManager.updateViewLayout(view, layoutParams);
            // Each linked window is shifted by the same delta and laid out again, keeping its
            // offset from the player.
            if (linkedWindows != null) {
                linkedWindows.stream()
                        .forEach((w) -> {
                            w.getLayoutParams().x += dx;
                            w.getLayoutParams().y += dy;
                            windowManager.updateViewLayout(w.getView(), w.getLayoutParams());
                        });

            }
        }
    }

}
