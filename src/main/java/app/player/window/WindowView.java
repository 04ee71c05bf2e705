/*
 * Pairs a view with the WindowManager params it is added with; DragTouchListener changes x and y
 * of these params in place while dragging.
 */
package app.player.window;

import android.view.View;
import android.view.WindowManager;

/**
 * 以window方式展示的VIEW
 */
public class WindowView {
        public View view;
        public WindowManager.LayoutParams layoutParams;

    public WindowView(View view, WindowManager.LayoutParams layoutParams) {
        this.view = view;
        this.layoutParams = layoutParams;
    }

    public View getView() {
        return view;
    }

    public WindowManager.LayoutParams getLayoutParams() {
        return layoutParams;
    }

}
