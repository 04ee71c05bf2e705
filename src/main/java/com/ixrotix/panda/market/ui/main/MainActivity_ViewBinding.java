/*
 * Binds MainActivity's bottomNavBar field to the required view under source and nulls it on
 * unbind. findRequiredViewAsType fails if the view is missing or is not a BottomNavigationBar.
 */
package com.ixrotix.panda.market.ui.main;

import android.view.View;

import butterknife.Unbinder;

import com.ixrotix.panda.market.R;
import com.ixrotix.panda.market.base.widget.bottom.BottomNavigationBar;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
    public MainActivity target;

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;

        target.bottomNavBar = Utils.findRequiredViewAsType(source, R.id.bottom_nav_bar, "field 'bottomNavBar'", BottomNavigationBar.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes a second unbind call throw IllegalStateException.
        this.target = null;

        target.bottomNavBar = null;
    }
}
