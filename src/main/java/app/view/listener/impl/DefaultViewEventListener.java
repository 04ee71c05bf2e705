/*
 * Listener whose onViewEvent ignores every event. The config passed in only reaches the base
 * constructor.
 */
package app.view.listener.impl;

import android.view.View;

import app.event.NavigationConfig;

/**
 * 默认页面事件监听
 *
 */

public class DefaultViewEventListener extends BaseViewEventListener {
    public DefaultViewEventListener(NavigationConfig viewEvent) {
        super(viewEvent);
    }

    @Override
    public void onViewEvent(View view, NavigationConfig viewEvent) {
    }
}
