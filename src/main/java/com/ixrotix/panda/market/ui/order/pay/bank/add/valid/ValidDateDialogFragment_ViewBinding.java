/*
 * Wires the dialog's close icon, year and month lists and confirm text onto the fragment's fields
 * by view id, and clears them again on unbind.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.add.valid;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class ValidDateDialogFragment_ViewBinding implements Unbinder {
    public ValidDateDialogFragment target;

    /**
     * Each lookup fails with an exception naming the field if the id is missing from the inflated
     * layout or the view is of the wrong type.
     */
    public ValidDateDialogFragment_ViewBinding(ValidDateDialogFragment target, View source) {
        this.target = target;

        target.ivValidDateClose = Utils.findRequiredViewAsType(source, R.id.iv_valid_date_close, "field 'ivValidDateClose'", ImageView.class);
        target.rvValidYear = Utils.findRequiredViewAsType(source, R.id.rv_valid_year, "field 'rvValidYear'", RecyclerView.class);
        target.rvValidMonth = Utils.findRequiredViewAsType(source, R.id.rv_valid_month, "field 'rvValidMonth'", RecyclerView.class);
        target.tvConfirmValidDate = Utils.findRequiredViewAsType(source, R.id.tv_confirm_valid_date, "field 'tvConfirmValidDate'", TextView.class);
    }

    /**
     * Clears every bound field so the fragment no longer holds its views. The binding can be
     * undone only once; a second call finds target already null and throws.
     */
    @Override
    public void unbind() {
        ValidDateDialogFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivValidDateClose = null;
        target.rvValidYear = null;
        target.rvValidMonth = null;
        target.tvConfirmValidDate = null;
    }
}
