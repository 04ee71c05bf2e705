/*
 * Default delegate that inflates the page's layout and binds ButterKnife fields to it. It keeps
 * the Unbinder so onDestroyView can release those bindings. onViewCreated calls the page's hooks
 * in a fixed order with the arguments bundle, then shows or hides the page.
 */
package app.view.delegate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.ui.base.BaseView;
import app.util.ActivityChecks;

public class ViewDelegateImpl implements ViewDelegate {
    public Unbinder unbinder;

    @Override
    public View createView(BaseView<?> target, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With attachToRoot false, the container only supplies layout parameters, and the caller
        // attaches the returned view.
        View view = inflater.inflate(target.getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(target, view);
        return view;
    }

    @Override
    public void onViewCreated(BaseView<?> target, Bundle intentExtras, Bundle arguments) {
        target.onPreCreate(arguments);
        target.onInitData(arguments);
        target.onCreated(arguments);
        // The save and restore hooks get the same arguments bundle here. They are not tied to
        // system state callbacks, and intentExtras reaches no hook.
        target.onSaveState(arguments);
        target.onRestoreState(arguments);
        initData(target, arguments);
    }

    public final void initData(BaseView<?> target, Bundle arguments) {
        // Shows the page only when its context is still alive; otherwise it calls the hide hook.
        if (ActivityChecks.isContextAlive(target.getContext2())) {
            target.onShow(arguments);
        } else {
            target.onHide(arguments);
        }
    }

    @Override
    public void onDestroyView() {
        // Null when createView never ran.
        if (unbinder != null) {
            unbinder.unbind();
        }
    }
}
