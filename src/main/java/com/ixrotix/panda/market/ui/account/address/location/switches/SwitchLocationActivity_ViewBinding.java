/*
 * Binds the three views that SwitchLocationActivity marks with BindView. Each view is looked up by
 * id under the given root, and the lookup fails when a view is missing or has the wrong type.
 * unbind later sets those fields back to null.
 */
package com.ixrotix.panda.market.ui.account.address.location.switches;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixrotix.panda.market.R;

public class SwitchLocationActivity_ViewBinding implements Unbinder {

    public SwitchLocationActivity target;

    public SwitchLocationActivity_ViewBinding(SwitchLocationActivity source, View target) {
        // The activity is kept so that unbind can clear its fields afterwards.
        this.target = source;

        source.etSearchAddress = Utils.findRequiredViewAsType(target, R.id.et_search_address, "field 'etSearchAddress'", EditText.class);
        source.rvAddressBook = Utils.findRequiredViewAsType(target, R.id.rv_address_book, "field 'rvAddressBook'", RecyclerView.class);
        source.ivSearchClear = Utils.findRequiredViewAsType(target, R.id.iv_search_clear, "field 'ivSearchClear'", ImageView.class);
    }

    @Override
    public void unbind() {
        SwitchLocationActivity target = this.target;
        // A second unbind call throws, because the first call already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etSearchAddress = null;
        target.rvAddressBook = null;
        target.ivSearchClear = null;
    }
}
