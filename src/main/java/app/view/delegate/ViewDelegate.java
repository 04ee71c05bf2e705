/*
 * Hooks that a page hands its view lifecycle to: building the view, setting up once it exists, and
 * cleanup when the view is destroyed.
 */
package app.view.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.ui.base.BaseView;

public interface ViewDelegate {
    View createView(BaseView<?> target, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    void onViewCreated(BaseView<?> target, Bundle intentExtras, Bundle arguments);
    void onDestroyView();
}
