/*
 * Binds the card list RecyclerView onto the activity's field by id and clears it on unbind; the
 * lookup throws if the view is missing or of the wrong type.
 */
package com.ixrotix.panda.market.ui.order.pay.bank.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class BankCardListActivity_ViewBinding implements Unbinder {
    public BankCardListActivity target;

    public BankCardListActivity_ViewBinding(BankCardListActivity target, View source) {
        this.target = target;

        target.rvBankCard = Utils.findRequiredViewAsType(source, R.id.rv_bank_card, "field 'rvBankCard'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        BankCardListActivity target = this.target;
        // A second unbind finds the target already cleared and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvBankCard = null;
    }
}
