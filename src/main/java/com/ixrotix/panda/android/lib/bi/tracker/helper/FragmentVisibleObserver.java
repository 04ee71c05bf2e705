/*
 * Combines two inputs into one visible or invisible signal: the lifecycle's resume state and a
 * flag the owner sets. onStateChanged and setVisible each update their own input and then call
 * dispatch. dispatch tells the listener only when the combined value differs from the last one it
 * reported.
 */
package com.ixrotix.panda.android.lib.bi.tracker.helper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

/**
 * 页面可见性观察者：页面处于 RESUMED 且被标记为可见时才算可见
 */
public class FragmentVisibleObserver implements LifecycleEventObserver {

    public interface OnVisibleChangeListener {
        void onVisible();

        void onInvisible();
    }

    public OnVisibleChangeListener listener;
    // Marked by the owner (user hint, hidden state); starts visible.
    public boolean visible = true;
    public boolean resumed;
    // What the listener was last told.
    public boolean shown;

    public void setListener(OnVisibleChangeListener listener) {
        this.listener = listener;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        dispatch();
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            resumed = true;
        } else if (event == Lifecycle.Event.ON_PAUSE || event == Lifecycle.Event.ON_DESTROY) {
            resumed = false;
        }
        dispatch();
    }

    public void dispatch() {
        boolean now = resumed && visible;
        // With no listener, shown is not updated either, so a listener set later is told on the
        // next dispatch. For example, resumed and visible with shown still false gives onVisible.
        if (now == shown || listener == null) {
            return;
        }
        shown = now;
        if (now) {
            listener.onVisible();
        } else {
            listener.onInvisible();
        }
    }
}
