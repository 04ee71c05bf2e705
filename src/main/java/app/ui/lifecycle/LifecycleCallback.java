/*
 * Single entry point through which a page's creation steps are dispatched; ActivityPresenter
 * implements it.
 */
package app.ui.lifecycle;

import android.os.Bundle;

import app.ui.base.BaseView;

/**
 * 界面生命周期分发
 */
public interface LifecycleCallback {
    void dispatch(BaseView<?> view, Bundle savedInstanceState, Bundle outPersistentState);
}
