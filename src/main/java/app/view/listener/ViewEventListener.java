package app.view.listener;

import android.view.View;

import app.event.NavigationConfig;

/**
 * 页面事件监听
 *
 */
public interface ViewEventListener {
    /**
     * 页面事件
     */
    void onViewEvent(View view, NavigationConfig viewEvent);
}
