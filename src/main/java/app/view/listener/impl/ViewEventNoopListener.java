/*
 * Event listener whose onViewEvent has an empty body. Its constructor forwards the config to the
 * base class, which stores nothing.
 */
package app.view.listener.impl;

import android.view.View;

import app.event.NavigationConfig;

/**
 * 空页面事件类
 *
 */

public class ViewEventNoopListener extends BaseViewEventListener {
    public ViewEventNoopListener(NavigationConfig viewEvent) {
        super(viewEvent);
    }

    @Override
    public void onViewEvent(View view, NavigationConfig viewEvent) {
    }
}
