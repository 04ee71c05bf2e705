/*
 * Base for page event listeners. The constructor takes a NavigationConfig but keeps nothing from
 * it.
 */
package app.view.listener.impl;

import app.event.NavigationConfig;
import app.view.listener.ViewEventListener;

/**
 * 页面事件监听基类
 *
 */
public abstract class BaseViewEventListener implements ViewEventListener {

    public BaseViewEventListener(NavigationConfig viewEvent) {
    }
}
