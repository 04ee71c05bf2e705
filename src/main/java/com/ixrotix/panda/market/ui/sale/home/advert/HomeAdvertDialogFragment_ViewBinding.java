/*
 * Wires the fragment's two ImageView fields to views found by id under the given root, and clears
 * them again on unbind.
 */
package com.ixrotix.panda.market.ui.sale.home.advert;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class HomeAdvertDialogFragment_ViewBinding implements Unbinder {
    public HomeAdvertDialogFragment target;

    public HomeAdvertDialogFragment_ViewBinding(HomeAdvertDialogFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not an ImageView, and
        // its message names the field.
        target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
        target.ivAdvertImage = Utils.findRequiredViewAsType(source, R.id.iv_advert_image, "field 'ivAdvertImage'", ImageView.class);
    }

    @Override
    public void unbind() {
        HomeAdvertDialogFragment target = this.target;
        // A second unbind call throws, because target was already set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.ivAdvertImage = null;
    }
}
